/*
 * A WebViewClient that links a WebView's page loads to a WebAppFragment's loading indicator and
 * decides where each clicked link opens. The indicator is shown when any page starts and hidden
 * when it finishes, except for the local asset page reached with a hash. Links carrying ssmel=1 or
 * leading to another http(s) host open outside through ACTION_VIEW. tel: and mailto: links also go
 * outside, and a missing handler is ignored. Every other link loads in the same view.
 */
package com.melbelia.presentation.modules.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;


public class MelbeliaWebClient extends WebViewClient {

    private final WebAppFragment webAppFragment;

    public MelbeliaWebClient(WebAppFragment webAppFragment) {
        this.webAppFragment = webAppFragment;
    }



    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webAppFragment.showLoading(null, false);

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        //No hay que detener el loading si es la UrlLocal
        if(!url.contains("file:///android_asset/www/index_pro.html#")){
            webAppFragment.hideLoading();
        }

    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
        // This branch is tested first, so a tel: or mailto: link that also contains ssmel=1 is
        // sent here, outside the try block.
        if(urlNewString.contains("ssmel=1") || isOtherSite(view, urlNewString)) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlNewString));
            webAppFragment.getActivity().startActivity(browserIntent);
        } else if(urlNewString.contains("tel:") || urlNewString.contains("mailto:")) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlNewString));
            try {
                webAppFragment.getActivity().startActivity(browserIntent);
            } catch (ActivityNotFoundException ignored) {
            }
        } else {
            view.loadUrl(urlNewString);
        }

        // Returning true stops the WebView's own loading for every link, so in-app links load only
        // through the loadUrl call above.
        return true;
    }

    // An http(s) address on another host than the page shown: the app's own pages stay in the view
    private static boolean isOtherSite(WebView view, String url) {
        Uri uri = Uri.parse(url);
        return ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
                && !TextUtils.equals(uri.getHost(), Uri.parse(String.valueOf(view.getUrl())).getHost());
    }
}
