/*
 * Supplies the splash screen's view and presenter: the view given at construction is returned as
 * is, and the presenter is built from that view together with a navigator, two use cases and the
 * login status check.
 */
package com.melbelia.presentation.modules.splash.di;

import com.melbelia.domain.interactor.splash.DoAutologinUseCase;
import com.melbelia.domain.interactor.splash.GetInitialConfigUseCase;
import com.melbelia.domain.interactor.splash.GetLoginStatus;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.splash.SplashPresenter;
import com.melbelia.presentation.modules.splash.SplashPresenterImpl;
import com.melbelia.presentation.modules.splash.SplashView;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {

    /**
     * Set once by the constructor and never reassigned; it is not null-checked here.
     */
    private SplashView view;

    public SplashModule(SplashView view) {
        this.view = view;
    }

    @Provides
    public SplashView provideView() {
        return view;
    }

    @Provides
    public SplashPresenter providePresenter(SplashView view,
                                            Navigator navigator,
                                            DoAutologinUseCase doAutologinUseCase,
                                            GetInitialConfigUseCase getInitialConfigUseCase,
                                            GetLoginStatus getLoginStatus) {
        // Each call creates a new SplashPresenterImpl; the view parameter arrives through the
        // provider graph, which in DaggerSplashComponent resolves to provideView.
        return new SplashPresenterImpl(view, navigator, doAutologinUseCase, getInitialConfigUseCase, getLoginStatus);
    }
}
