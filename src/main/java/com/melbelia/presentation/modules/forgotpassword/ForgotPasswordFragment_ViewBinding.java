/*
 * Binds the fragment's two text fields from the inflated layout and routes each of its three
 * buttons to the matching fragment method. unbind reverses all of this. Each clickable view is
 * kept in its own field so that unbind can remove its listener.
 */
package com.melbelia.presentation.modules.forgotpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  private View view2131296543;

  private View view2131296404;

  private View view2131296295;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type, so the layout must
    // contain both fields as TextInputEditText.
    target.userEditText = Utils.findRequiredViewAsType(source, R.id.user_edittext, "field 'userEditText'", TextInputEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_edittext, "field 'emailEditText'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.remember_button, "method 'rembemberPass'");
    view2131296543 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not send two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rembemberPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_email_button, "method 'forgotEmail'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.forgotEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'back'");
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userEditText = null;
    target.emailEditText = null;

    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
  }
}
