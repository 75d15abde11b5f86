/*
 * Contract the web fragment uses to start loading: one method for dynamic screens with an optional
 * subscription and query params, and one for a ready-built URL.
 */
package com.melbelia.presentation.modules.webview;

import com.melbelia.domain.bean.subscription.SubscriptionBo;

import java.util.Map;

public interface WebAppPresenter {

    void loadUrl(String urlToLoad,  SubscriptionBo subscription, Map<String, String> params);

    void loadStaticUrl(String urlToLoad);

}
