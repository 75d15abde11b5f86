package com.melbelia.presentation.modules.splash;

/**
 * Splash presenter.
 */

public interface SplashPresenter {

    /**
     * Load initial config.
     */
    void loadInitialConfig();

    /**
     * Try autologin.
     */
    void tryAutologin();

}
