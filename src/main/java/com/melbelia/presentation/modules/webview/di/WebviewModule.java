/*
 * Supplies the web view screen's view and presenter. The module keeps the view it was constructed
 * with, and providePresenter builds a new WebAppPresenterImpl from that view and the two use cases
 * on every call.
 */
package com.melbelia.presentation.modules.webview.di;

import com.melbelia.domain.interactor.splash.DoAutologinUseCase;
import com.melbelia.domain.interactor.webview.GetSessionData;
import com.melbelia.presentation.modules.webview.WebAppPresenter;
import com.melbelia.presentation.modules.webview.WebAppPresenterImpl;
import com.melbelia.presentation.modules.webview.WebAppView;

import dagger.Module;
import dagger.Provides;

@Module
public class WebviewModule {
    /**
     * Set once in the constructor; provideView returns this same instance each time.
     */
    private WebAppView view;

    public WebviewModule(WebAppView view) {
        this.view = view;
    }

    @Provides
    public WebAppView provideView() {
        return view;
    }

    @Provides
    public WebAppPresenter providePresenter(WebAppView view,
                                            GetSessionData sessionInteractor,
                                            DoAutologinUseCase autologinInteractor) {
        return new WebAppPresenterImpl(view, sessionInteractor, autologinInteractor);
    }
}
