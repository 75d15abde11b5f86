/*
 * Sends the reminder request through the use case while the view shows a loading indicator. It
 * then hides the indicator and either shows the returned message or passes the error to the base
 * class handling. The last inputs are kept so that onRetry can repeat the same request.
 */
package com.melbelia.presentation.modules.forgotpassword;

import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.forgotpassword.DoRememberPasswordUseCase;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;

public class ForgotPasswordPresenterImpl extends BasePresenter implements
    ForgotPasswordPresenter {

  /**
   * Stored by rememberPassword for onRetry; null until the first request.
   */
  private String email;
  private String documentNumber;
  private ForgotPasswordView view;
  private DoRememberPasswordUseCase doRememberPasswordUseCase;

  public ForgotPasswordPresenterImpl(ForgotPasswordView view,
      Navigator navigator, DoRememberPasswordUseCase doRememberPasswordUseCase) {
    super(view, navigator);
    this.view = view;
    this.doRememberPasswordUseCase = doRememberPasswordUseCase;
  }

  @Override public void rememberPassword(String email, String documentNumber) {
    this.email = email;
    this.documentNumber = documentNumber;
    // Shown before the call, so the callback always has an indicator to hide.
    view.showLoading(null, true);
    doRememberPasswordUseCase.rememberPassword(
        email, documentNumber, rememberPasswordCallback
    );
  }

  private final InteractorCallback<String> rememberPasswordCallback = new InteractorCallback<String>() {
    @Override
    public void onSuccess(String message) {
      view.hideLoading();
      view.showOkMessage(message);
    }

    @Override
    public void onError(ErrorBundle error) {
      view.hideLoading();
      // Showing the error is left to the base class handling.
      manageError(error, true);
    }
  };

  /**
   * Repeats the last request with the stored values. Before any request, both values are null.
   */
  @Override protected void onRetry() {
    rememberPassword(email, documentNumber);
  }
}
