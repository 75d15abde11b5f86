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
  public final LottieAnimationView animationView;

  public final Button button1;

  public final EditText inputField1;

  public final EditText inputField2;

  public final EditText inputField3;

  public final EditText inputField4;

  public final EditText inputField5;

  public final EditText inputField6;

  public final ImageView imageView;

  public final LinearLayout formLayout;

  public final LinearLayout linearLayout;

  public final TextView errorTextView;

  public final TextView messageView;

  public final TextView statusTextView;

  public final TextView titleView;

  /**
   * PaymentFormBindingAltImpl assigns this from its setViewModel when N() receives id 11.
   */
  public DeliveryAddressViewModel mViewModel;

  /**
   * The six EditTexts share a type, so swapping two of them here or in a caller compiles and casts
   * fine but binds the wrong fields.
   */
  public PaymentFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, Button button1, EditText inputField1, EditText inputField2,
      EditText inputField3, EditText inputField4, EditText inputField5, EditText inputField6,
      ImageView imageView, LinearLayout formLayout, LinearLayout linearLayout, TextView errorTextView,
      TextView messageView, TextView statusTextView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.button1 = button1;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputField3 = inputField3;
    this.inputField4 = inputField4;
    this.inputField5 = inputField5;
    this.inputField6 = inputField6;
    this.imageView = imageView;
    this.formLayout = formLayout;
    this.linearLayout = linearLayout;
    this.errorTextView = errorTextView;
    this.messageView = messageView;
    this.statusTextView = statusTextView;
    this.titleView = titleView;
  }
}
