package app.login2;

import melbelia.presentation.features.init.splash.SplashFragment;

/**
 * Cast target in HiltSplashFragmentBase.injectOnce; the component from generatedComponent() must implement it.
 */
public interface SplashFragmentInjector {
    void injectSplashFragment(SplashFragment splashFragment);
}
