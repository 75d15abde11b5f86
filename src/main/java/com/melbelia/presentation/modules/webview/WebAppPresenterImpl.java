/*
 * Builds the address a web view loads for the signed-in customer. loadUrl stores a base URL, an
 * optional subscription and extra query parameters in fields, then asks the session interactor for
 * the current session. When the session arrives, the callback joins the base URL, the customer id
 * and a query made of the session id, the subscription JSON and the extra parameters, then hands
 * the result to the view with both interactors. loadStaticUrl skips the session step and passes
 * its URL through unchanged.
 */
package com.melbelia.presentation.modules.webview;

import android.net.Uri;

import com.google.gson.Gson;
import com.melbelia.data.bean.subscription.mapper.SubscriptionMapper;
import com.melbelia.domain.bean.Session;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.splash.DoAutologinUseCase;
import com.melbelia.domain.interactor.webview.GetSessionData;
import com.melbelia.presentation.common.enums.ErrorDialogType;

import java.util.Iterator;
import java.util.Map;

public class WebAppPresenterImpl implements WebAppPresenter {

    private final WebAppView view;
    private final GetSessionData sessionInteractor;
    private final DoAutologinUseCase autologinInteractor;
    /**
     * baseUrl, subscription and params are written by loadUrl and read later in the callback, so
     * the callback sees whatever the most recent loadUrl call stored.
     */
    private String baseUrl;
    private SubscriptionBo subscription;
    private String currentURL;
    private Map<String, String> params;

    public WebAppPresenterImpl(WebAppView view,
                               GetSessionData sessionInteractor,
                               DoAutologinUseCase autologinInteractor) {
        this.view = view;
        this.sessionInteractor = sessionInteractor;
        this.autologinInteractor = autologinInteractor;
    }

    /**
     * Raw-typed field shared by every loadUrl call; onSuccess receives the Session that getSession
     * produces.
     */
    private final InteractorCallback callback = new InteractorCallback<Session>() {

        @Override
        public void onSuccess(Session session) {
            // With no scheme, authority or path set, the builder renders only the query, such as
            // "?sessionId=s1", and encodes each value.
            Uri.Builder builder = new Uri.Builder();
            builder.appendQueryParameter("sessionId", session.getSessionId());
            if (subscription != null) {
                // The subscription is mapped to its data form and serialized with Gson, so the
                // page receives it as a single JSON query value.
                builder.appendQueryParameter("subscription", new Gson().toJson(SubscriptionMapper.toSubscription(subscription)));
            }
            if (params != null && !params.isEmpty()) {
                // Extra parameters are consumed once appended to the query
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                    // Removing entries empties the caller's map, so the map passed to loadUrl must
                    // be mutable.
                    iterator.remove();
                }
            }

            // Example: base "B/", customer id 42, session id "s1" and no subscription or params
            // give "B/42?sessionId=s1", so the base must already end with whatever should come
            // before the customer id.
            currentURL = baseUrl + session.getCustomerId() + builder.build().toString();
            view.loadUrl(currentURL, sessionInteractor, autologinInteractor);
        }

        @Override
        public void onError(ErrorBundle error) {
            // A session failure shows the default error dialog with no title or message, and
            // nothing is loaded.
            view.showError(null, null, ErrorDialogType.DEFAULT);
        }
    };

    @Override
    public void loadUrl(String url, SubscriptionBo subscription, Map<String, String> params) {
        this.subscription = subscription;
        this.baseUrl = url;
        this.params = params;
        // The fields are set before this call because the callback reads them whenever the session
        // is ready.
        sessionInteractor.getSession(callback);
    }

    @Override
    public void loadStaticUrl(String url) {
        view.loadUrl(url, sessionInteractor, autologinInteractor);
    }


}
