package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base abstracta del binding de un formulario con un campo de texto, un botón, un icono y textos
 * informativos. Guarda las referencias a las vistas del layout.
 */
public abstract class SearchFormBindingBase extends ViewDataBinding {
  public final Button confirmButton;

  /**
   * TextInputFormBinding2 passes its slot 0 root here, so in that layout formLayout is the
   * outermost view.
   */
  public final LinearLayout formLayout;

  public final TextInputEditText emailInput;

  public final ImageView iconImage;

  public final TextInputLayout inputLayout;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView helperText;

  /**
   * Guarda las vistas recibidas en los campos públicos del binding.
   */
  public SearchFormBindingBase(Object component, View root, int localeViews, Button confirmButton,
      LinearLayout formLayout, TextInputEditText emailInput, ImageView iconImage,
      TextInputLayout inputLayout, TextView titleText, TextView messageText, TextView helperText) {
    // Arguments are stored by position. The three TextViews share a type, so their order is the
    // only link to the layout.
    super(component, root, localeViews);
    this.confirmButton = confirmButton;
    this.formLayout = formLayout;
    this.emailInput = emailInput;
    this.iconImage = iconImage;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.helperText = helperText;
  }
}
