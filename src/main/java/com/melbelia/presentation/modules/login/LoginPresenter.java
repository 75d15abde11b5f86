/*
 * Actions the login screen sends to its presenter: lifecycle, credential login, fingerprint
 * preference, fingerprint check and login, and clearing fingerprint status.
 */
package com.melbelia.presentation.modules.login;

public interface LoginPresenter {

    void onCreate();

    void onDestroy();

    void validateCredentials(String user, String pass, boolean savedCredentials);

    void changeFingerprintState(boolean fingerprintSelected);

    void checkFingerPrint(String userName);

    void fingerprintLogin();

    void removeFingerprintIfNeeded();
}
