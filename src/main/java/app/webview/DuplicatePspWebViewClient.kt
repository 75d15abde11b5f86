/*
 * Base client for the WebView of DuplicatePspFragment that subclasses must extend. When a page
 * starts, the fragment's loading indicator is turned on. When a page finishes, the view becomes
 * visible and ReleaseCookies are written, flushed and injected as script. A load error shows the
 * fragment's load-error dialog. Navigation sends phone, mail and ssmel=1 links to external apps
 * and reloads all other URLs in place with the cookies set first.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.auth.ReleaseCookies
import app.config.AppConfig
import app.model.EnvironmentType
import app.model.LoadingType
import app.ui.dialog.showLoading
import melbelia.presentation.features.esim.duplicate.DuplicatePspFragment

/**
 * Abstract, so only subclasses are instantiated; they share this cookie, loading and navigation
 * handling.
 */
abstract class DuplicatePspWebViewClient(val webviewFragment: DuplicatePspFragment) : WebViewClient() {

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, url)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)

        // Nothing in this class turns the loading indicator off; this callback only makes the view
        // visible and refreshes cookies.
        view?.visibility = View.VISIBLE

        try {
            CookieManager.getInstance().setCookie(url, ReleaseCookies.getCookieHeader())
            CookieManager.getInstance().flush()
            view?.evaluateJavascript(ReleaseCookies.getCookieScript(), null)
        } catch (e: Throwable) {
            /* Error al establecer cookies */
        }

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // The same indicator call is made with true on every navigation, including each explicit
        // loadUrl issued from shouldOverrideUrlLoading.
        webviewFragment.showLoading(true, LoadingType.DEFAULT, -1)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Triggered through the legacy error callback for any failed load reported here.
        webviewFragment.showLoadErrorDialog()
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler,
        error: SslError?
    ) {
        // In the PRO environment WebViewClient's default handling cancels the request; in all
        // other environments the load proceeds.
        if (AppConfig.getEnvironmentType() == EnvironmentType.PRO) {
            super.onReceivedSslError(view, handler, error)
        } else {
            handler.proceed()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.contains("ssmel=1") ||
            url.contains("tel:") ||
            url.contains("mailto:")
        ) {
            try {
                val context: Context
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // With no context attached, the method returns true without starting anything, so
                // the tap has no effect.
                context = webviewFragment.context ?: return true
                context.startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            try {
                // Runs before loadUrl so that the request sent next already has the cookies.
                CookieManager.getInstance().setCookie(url, ReleaseCookies.getCookieHeader())
                CookieManager.getInstance().flush()
            } catch (e: Throwable) { }
            view.loadUrl(url)
        }
        return true
    }
}
