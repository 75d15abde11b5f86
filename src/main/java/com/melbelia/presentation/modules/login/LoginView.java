/*
 * Callbacks the login presenter makes on its screen: navigation, saved-credential filling,
 * checkbox states, fingerprint prompt, field validation.
 */
package com.melbelia.presentation.modules.login;

import com.melbelia.presentation.common.View;

public interface LoginView extends View {

    void navigateToHome();

    void getSavedCredentials(String user, String pass);

    void setCredentialsRemembered();

    void setFingerprintSelected();

    void showFingerprintDialog();

    void checkCredentials();
}
