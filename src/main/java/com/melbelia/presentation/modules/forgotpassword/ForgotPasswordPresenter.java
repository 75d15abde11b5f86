/*
 * Contract the forgot-password view uses to request a password reminder.
 */
package com.melbelia.presentation.modules.forgotpassword;

public interface ForgotPasswordPresenter {
  void rememberPassword(String email, String documentNumber);
}
