package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one form field, its container, a separator and a submit button, all fixed once in the
 * constructor.
 */
public abstract class FormBaseBinding extends ViewDataBinding {
   public final Button submitButton;
   public final TextInputEditText inputEdit;
   public final LinearLayout fieldContainer;
   public final TextInputLayout inputLayout;
   public final View separatorView;

   /**
    * separatorView is typed as a plain View, so any view class fits that slot.
    */
   public FormBaseBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, TextInputEditText inputEdit, LinearLayout fieldContainer, TextInputLayout inputLayout, View separatorView) {
      super(bindingComponent, root, localFieldCount);
      this.submitButton = submitButton;
      this.inputEdit = inputEdit;
      this.fieldContainer = fieldContainer;
      this.inputLayout = inputLayout;
      this.separatorView = separatorView;
   }
}
