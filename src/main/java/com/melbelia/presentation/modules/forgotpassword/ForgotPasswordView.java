/*
 * Callbacks the presenter uses to show a success or error message.
 */
package com.melbelia.presentation.modules.forgotpassword;

import com.melbelia.presentation.common.View;

public interface ForgotPasswordView extends View {
  void showOkMessage(String message);
  void showErrorMessage(String message);
}
