package com.melbelia.presentation.modules.splash;

import com.melbelia.presentation.common.View;

/**
 * Splash view.
 */
public interface SplashView extends View {

    /**
     * Show update dialog by showing the message.
     */
    void showUpdateMessage(boolean isUpdateForced);


    /**
     * Navigate to login screen.
     */
    void navigateToLogin();

    /**
     * Navigate to home screen.
     */
    void navigateToHome();


}
