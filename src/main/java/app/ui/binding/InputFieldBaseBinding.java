package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one text input with its icons, clear button, helper text and error text, all fixed at
 * construction.
 */
public abstract class InputFieldBaseBinding extends ViewDataBinding {
   public final Button clearButton;
   public final TextInputEditText inputEdit;
   public final ImageView startIcon;
   public final ImageView endIcon;
   public final TextInputLayout inputLayout;
   public final TextView helperView;
   public final TextView errorView;

   /**
    * startIcon and endIcon share a type, as do helperView and errorView. Swapping either pair
    * still compiles.
    */
   public InputFieldBaseBinding(Object bindingComponent, View root, int localFieldCount, Button clearButton, TextInputEditText inputEdit, ImageView startIcon, ImageView endIcon, TextInputLayout inputLayout, TextView helperView, TextView errorView) {
      super(bindingComponent, root, localFieldCount);
      this.clearButton = clearButton;
      this.inputEdit = inputEdit;
      this.startIcon = startIcon;
      this.endIcon = endIcon;
      this.inputLayout = inputLayout;
      this.helperView = helperView;
      this.errorView = errorView;
   }
}
