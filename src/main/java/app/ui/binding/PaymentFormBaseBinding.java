package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.verification2.DeliveryAddressViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Fifteen view references assigned once; mViewModel is public, not final and null until a subclass
 * sets it.
 */
public abstract class PaymentFormBaseBinding extends ViewDataBinding {
  public final LottieAnimationView animationViewAuth;

  public final Button submitButton;

  public final EditText nameField;

  public final EditText surnameField;

  public final EditText emailField;

  public final EditText phoneField;

  public final EditText addressField;

  public final EditText cityField;

  public final ImageView ivSmsClose;

  public final LinearLayout formLayout;

  public final LinearLayout linearLayout;

  public final TextView errorTextView;

  public final TextView messageView;

  public final TextView statusTextView;

  public final TextView titleView;

  public final LinearLayout lyErrorAnimation;

  public final TextView textError;

  public final TextView textInstruction;

  /**
   * PaymentFormBindingAltImpl assigns this from its setViewModel when N() receives id 11.
   */
  public DeliveryAddressViewModel mViewModel;

  /**
   * The six EditTexts share a type, so swapping two of them here or in a caller compiles and casts
   * fine but binds the wrong fields.
   */
  public PaymentFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationViewAuth, Button submitButton, EditText nameField, EditText surnameField,
      EditText emailField, EditText phoneField, EditText addressField, EditText cityField,
      ImageView ivSmsClose, LinearLayout formLayout, LinearLayout linearLayout, TextView errorTextView,
      TextView messageView, TextView statusTextView, TextView titleView, LinearLayout lyErrorAnimation, TextView textError, TextView textInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationViewAuth = animationViewAuth;
    this.submitButton = submitButton;
    this.nameField = nameField;
    this.surnameField = surnameField;
    this.emailField = emailField;
    this.phoneField = phoneField;
    this.addressField = addressField;
    this.cityField = cityField;
    this.ivSmsClose = ivSmsClose;
    this.formLayout = formLayout;
    this.linearLayout = linearLayout;
    this.errorTextView = errorTextView;
    this.messageView = messageView;
    this.statusTextView = statusTextView;
    this.titleView = titleView;
    this.lyErrorAnimation = lyErrorAnimation;
    this.textError = textError;
    this.textInstruction = textInstruction;
  }
}
