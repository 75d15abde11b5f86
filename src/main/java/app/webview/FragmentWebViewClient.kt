/*
 * Base for WebView clients that belong to a WebviewFragment, for subclasses to extend. When a page
 * finishes, the WebView is made visible and the ReleaseCookies header and script are applied
 * again. Navigation either leaves the app through an ACTION_VIEW intent or is loaded in place
 * after the cookie is set. Main-frame load errors and PRO SSL errors call back into the fragment.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.auth.ReleaseCookies
import app.config.AppConfig
import app.model.EnvironmentType
import melbelia.presentation.features.webview.WebviewFragment

abstract class FragmentWebViewClient(val webviewFragment: WebviewFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)

        view?.visibility = View.VISIBLE

        try {
            CookieManager.getInstance().setCookie(url, ReleaseCookies.getCookieHeader())
            CookieManager.getInstance().flush()
            view?.evaluateJavascript(ReleaseCookies.getCookieScript(), null)
        } catch (e: Throwable) {
            /* Error al establecer cookies */
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Only main-frame failures raise the dialog, so a failing image or script leaves the page
        // alone.
        if (request?.isForMainFrame == true) {
            webviewFragment.showLoadingWithSafety()
            webviewFragment.showRechargeErrorDialog()
        }
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        if (AppConfig.getEnvironmentType() == EnvironmentType.PRO) {
            // In PRO the fragment is told first, then the base handling cancels the load;
            // elsewhere the load proceeds.
            webviewFragment.showLoadingWithSafety()
            super.onReceivedSslError(view, handler, error)
        } else {
            handler.proceed()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A missing request or URL returns false, which lets the WebView handle the navigation
        // itself.
        val url: String = request?.url?.toString() ?: return false

        // A link to another site than the page shown opens in the browser, without the app's cookie
        val otherSite = request.url.scheme in listOf("http", "https") && request.url.host != Uri.parse(view?.url.orEmpty()).host
        if (url.contains("ssmel=1") || url.startsWith("tel:") || url.startsWith("mailto:") || otherSite) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                // With no context, nothing is launched, but true is still returned, so the URL is
                // not loaded either.
                webviewFragment.context?.startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            try {
                CookieManager.getInstance().setCookie(url, ReleaseCookies.getCookieHeader())
                CookieManager.getInstance().flush()
            } catch (e: Throwable) { }
            // The URL is loaded in place after the cookie is set, and returning true stops the
            // WebView from loading it a second time.
            view?.loadUrl(url)
        }
        return true
    }
}
