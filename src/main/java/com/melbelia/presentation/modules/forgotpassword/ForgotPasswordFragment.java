/*
 * Shows the forgot-password form and checks its input. When the user and email fields are filled
 * and the email is valid, it hands both values to the injected presenter, which answers through
 * showOkMessage or showErrorMessage as dialogs. setupComponent builds the component with this
 * fragment as the view, so the presenter and the fragment hold each other. The host activity is
 * cached in onAttach and used by the forgot-email and back buttons.
 */
package com.melbelia.presentation.modules.forgotpassword;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.presentation.common.BaseFragment;
import com.melbelia.presentation.common.utils.StringUtils;
import com.melbelia.presentation.common.views.dialog.MelbeliaDialog;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.forgotpassword.di.DaggerForgotPasswordComponent;
import com.melbelia.presentation.modules.forgotpassword.di.ForgotPasswordModule;
import com.melbelia.presentation.modules.login.LoginActivity;

import javax.inject.Inject;

public class ForgotPasswordFragment extends BaseFragment implements
    ForgotPasswordView {

  @BindView(R.id.user_edittext) TextInputEditText userEditText;
  @BindView(R.id.email_edittext) TextInputEditText emailEditText;

  @Inject ForgotPasswordPresenter presenter;
  private Activity activity;

  /**
   * A null user leaves the fragment without arguments, so onViewCreated leaves the user field as
   * it is. Any other value, even "", is put into the field.
   */
  public static ForgotPasswordFragment newInstance(String user) {
    ForgotPasswordFragment fragment = new ForgotPasswordFragment();
    if(user != null) {
      Bundle args = new Bundle();
      args.putString("user", user);
      fragment.setArguments(args);
    }
    return fragment;
  }

  @Override
  protected int getFragmentLayout() {
    return R.layout.fragment_forgot_password;
  }

  @Override
  protected String setScreenName() {
    return "Forgot_Password";
  }

  @Override
  protected void setupComponent(ApplicationComponent applicationComponent) {
    DaggerForgotPasswordComponent.builder()
        .applicationComponent(applicationComponent)
        .forgotPasswordModule(new ForgotPasswordModule(this))
        .build()
        .inject(this);
  }

  /**
   * The version check limits this overload to pre-M devices. On M and later the field is set only
   * by the Context overload.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

      this.activity = activity;
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // A context that is not an Activity clears the field, and forgotEmail and back then do
    // nothing.
    this.activity = context instanceof Activity ? (Activity) context : null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle args = getArguments();
    if(args != null) {
      // The "" default covers arguments that lack the key.
      String user = args.getString("user", "");
      userEditText.setText(user);
    }
  }

  @OnClick(R.id.remember_button)
  public void rembemberPass() {
    // When a check fails, nothing is sent and the failing field shows its error instead. The user
    // text goes to the presenter as its second argument.
    if(checkCredentials()) {
      String email = emailEditText.getText().toString();
      String user = userEditText.getText().toString();
      presenter.rememberPassword(email, user);
    }
  }

  /**
   * Checks run in order and stop at the first failure, so each click marks at most one field. For
   * example, an empty user field together with a bad email marks only the user field.
   */
  private boolean checkCredentials() {
    if (TextUtils.isEmpty(userEditText.getText().toString())) {
      userEditText.setError(getResources().getString(R.string.error_field_required));
      return false;
    }
    if (TextUtils.isEmpty(emailEditText.getText().toString())) {
      emailEditText.setError(getResources().getString(R.string.error_field_required));
      return false;
    }
    if(!StringUtils.isValidEmailAddress(emailEditText.getText().toString())) {
      emailEditText.setError(getString(R.string.msg_email_not_valid));
      return false;
    }
    return true;
  }

  @OnClick(R.id.forgot_email_button)
  public void forgotEmail() {
    // The host must be a LoginActivity, or the cast throws ClassCastException. A null activity
    // passes the cast, and the call is skipped.
    LoginActivity loginActivity = (LoginActivity) activity;
    if(activity != null) {
      loginActivity.goToForgotEmail();
    }
  }

  @OnClick(R.id.back_button)
  public void back() {
    if(activity != null) {
      activity.onBackPressed();
    }
  }

  @Override public void showOkMessage(String message) {
    MelbeliaDialog.newCompletedDialog(
        getString(R.string.title_dialog_forgot_passord),
        message, getString(R.string.confirm_button)
    ).show(this);
  }

  @Override public void showErrorMessage(String message) {
    MelbeliaDialog.newErrorDialog(null, message, null, null)
        .show(this);
  }
}
