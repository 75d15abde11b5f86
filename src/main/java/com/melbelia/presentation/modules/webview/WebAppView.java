/*
 * View contract through which the presenter hands over a finished URL, together with the session
 * and autologin interactors it holds.
 */
package com.melbelia.presentation.modules.webview;

import com.melbelia.domain.interactor.splash.DoAutologinUseCase;
import com.melbelia.domain.interactor.webview.GetSessionData;
import com.melbelia.presentation.common.View;

public interface WebAppView extends View {
    void loadUrl(String url, GetSessionData sessionInteractor, DoAutologinUseCase autologinInteractor);
}
