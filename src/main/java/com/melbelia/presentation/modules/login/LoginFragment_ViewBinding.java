/*
 * Connects LoginFragment to its inflated layout. The constructor looks up each required view,
 * assigns the fragment's fields, and wires click and long-click listeners to the fragment's
 * handlers. Each view that receives a listener is also kept in its own field, so unbind can detach
 * it. unbind clears the fragment's view fields and those listeners, and it can succeed only once.
 */
package com.melbelia.presentation.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;
import com.melbelia.presentation.common.views.checkbox.MelbeliaCheckbox;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private LoginFragment target;

  /**
   * Views that hold listeners, kept only so unbind can remove those listeners.
   */
  private View view2131296619;

  private View view2131296469;

  private View view2131296405;

  private View view2131296471;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextInputEditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.password, "field 'pass'", TextInputEditText.class);
    // The required lookup fails, naming the field and method in its message, if the id is missing
    // from the layout; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'clickLogin'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    view2131296469 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap runs clickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    target.checkBoxCredentials = Utils.findRequiredViewAsType(source, R.id.save_credentials, "field 'checkBoxCredentials'", MelbeliaCheckbox.class);
    target.checkBoxFingerprint = Utils.findRequiredViewAsType(source, R.id.use_fingerprint, "field 'checkBoxFingerprint'", MelbeliaCheckbox.class);
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPasswordTextView' and method 'forgotPassword'");
    target.forgotPasswordTextView = Utils.castView(view, R.id.forgot_password, "field 'forgotPasswordTextView'", TextView.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_and_conditions, "field 'termsAndConditions' and method 'openTerms'");
    target.termsAndConditions = Utils.castView(view, R.id.terms_and_conditions, "field 'termsAndConditions'", TextView.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTerms();
      }
    });
    // The logo gets only a long-click listener and no fragment field; the result of
    // loginWithUserQR tells Android whether the press was consumed.
    view = Utils.findRequiredView(source, R.id.logo, "method 'loginWithUserQR'");
    view2131296471 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.loginWithUserQR();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user = null;
    target.pass = null;
    target.loginButton = null;
    target.checkBoxCredentials = null;
    target.checkBoxFingerprint = null;
    target.forgotPasswordTextView = null;
    target.termsAndConditions = null;

    // Listeners are removed from the kept views, so they no longer refer to the fragment.
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296471.setOnLongClickListener(null);
    view2131296471 = null;
  }
}
