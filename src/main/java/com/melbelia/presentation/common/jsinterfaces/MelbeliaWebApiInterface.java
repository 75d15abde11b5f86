/*
 * Lets scripts in a WebView ask the app for a session-signed URL, trigger an automatic re-login,
 * and show or hide the fragment's loading indicator. Results go back to the page by loading a
 * "javascript:" URL that runs a callback the page names. The session and autologin use cases come
 * in through the constructor. The fragment shows error dialogs and the loading indicator.
 */
package com.melbelia.presentation.common.jsinterfaces;

import android.app.Activity;
import android.webkit.WebView;

import com.melbelia.constants.EnvironmentConstants;
import com.melbelia.data.network.simyoapi.api.utils.CifradoUtil;
import com.melbelia.domain.bean.Session;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.splash.DoAutologinUseCase;
import com.melbelia.domain.interactor.webview.GetSessionData;
import com.melbelia.presentation.common.enums.ErrorDialogType;
import com.melbelia.presentation.modules.webview.WebAppFragment;

import okhttp3.HttpUrl;

/**
 * Javascript interface class to communicate with melbelia web api
 */
public class MelbeliaWebApiInterface extends BaseJSInterface{

    /**
     * WebView that receives the javascript: callback URLs built by signUrl and renewSession.
     */
    private WebView mWebView;
    private GetSessionData sessionDataInteractor;
    private WebAppFragment webAppFragment;
    private DoAutologinUseCase autologinInteractor;

    public MelbeliaWebApiInterface(WebAppFragment webAppFragment, WebView webView, GetSessionData getSessionDataUseCase, DoAutologinUseCase autologinUseCase) {
        super(webAppFragment, webView);
        this.webAppFragment = webAppFragment;
        this.mWebView = webView;
        this.sessionDataInteractor = getSessionDataUseCase;
        this.autologinInteractor = autologinUseCase;
    }

    @android.webkit.JavascriptInterface
    public void signUrl(final String urlStr, final String callback) {

        // The session is delivered asynchronously, so the signed URL reaches the page only from
        // inside onSuccess.
        this.sessionDataInteractor.getSession(new InteractorCallback<Session>() {
            @Override
            public void onSuccess(Session session) {
                HttpUrl url = HttpUrl.parse(urlStr);
                // An unparseable URL ends the call silently, and the page's callback is never run.
                if (url == null) {
                    return;
                }
                // publicKey and sessionId are added before signing, so the string passed to
                // getSign includes them.
                HttpUrl newUrl = url.newBuilder()
                        .addEncodedQueryParameter("publicKey", EnvironmentConstants.publicKey)
                        .addEncodedQueryParameter("sessionId", session.getSessionId())
                        .build();

                CifradoUtil cifrado = new CifradoUtil();

                String sign = null;
                try {
                    sign = cifrado.getSign(newUrl.url().toString(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // apiSig is appended after signing, so it is not part of the signed text.
                HttpUrl signedUrl = newUrl.newBuilder().addQueryParameter("apiSig", sign).build();
                // Only the first "@" in the callback snippet is replaced; for example, "done('@')"
                // becomes "javascript:done('<signed url>')".
                String callbackUrl = "javascript:" + callback.replaceFirst("@", signedUrl.url().toString());
                mWebView.loadUrl(callbackUrl);
            }

            @Override
            public void onError(ErrorBundle errorBundle) {
                // Failing to get the session shows the default error dialog instead of calling
                // back into the page.
                webAppFragment.showError(null, null, ErrorDialogType.DEFAULT);
            }
        });


    }

    @android.webkit.JavascriptInterface
    public void renewSession(final String callback, final String errorCallback) {
        this.autologinInteractor.autologin(new InteractorCallback<Void>() {
            @Override
            public void onSuccess(Void session) {
                // The callback is treated as a function name and called with no arguments; for
                // example, "onRenewed" becomes "javascript:onRenewed();".
                String callbackUrl = "javascript:" + callback + "();";

                mWebView.loadUrl(callbackUrl);
            }

            @Override
            public void onError(ErrorBundle errorBundle) {
                // Autologin failure calls errorCallback the same way, so the page always hears one
                // outcome.
                String callbackUrl = "javascript:" + errorCallback + "();";
                mWebView.loadUrl(callbackUrl);
            }
        });
    }

    @android.webkit.JavascriptInterface
    public void showLoading(final String text){
        // JavaScript interface calls arrive off the UI thread, so the UI work is posted to the
        // activity. A detached fragment has no activity, and the request is then dropped.
        Activity activity = webAppFragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                webAppFragment.showLoading(text, false);
            }
        });
    }

    @android.webkit.JavascriptInterface
    public void hideLoading(){
        // The guard and UI-thread hop are the same as in showLoading.
        Activity activity = webAppFragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                webAppFragment.hideLoading();
            }
        });
    }
}
