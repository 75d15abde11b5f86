/*
 * Handles navigation and page events for a WebView shown inside a bottom sheet. It keeps
 * ReleaseCookies applied to the WebView: they are written into CookieManager before every in-app
 * load and again when a page finishes, together with a cookie script injected into the page.
 * Phone, mail and ssmel=1 links are handed to the system through the activity. Certificate errors
 * get default handling only in the PRO environment.
 */
package app.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.auth.ReleaseCookies
import app.config.AppConfig
import app.model.EnvironmentType
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Only activity is read by the shown code, and it must be non-null when an external link is
 * opened.
 */
class BottomSheetWebViewClient(
    private var activity: Activity?,
    private var bottomSheetDialog: BottomSheetDialog?
) : WebViewClient() {

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        if(url != null) {
            try {
                // Writes the cookies for the finished URL and flushes them to persistent storage,
                // then runs the cookie script inside the loaded page; any failure is swallowed so
                // that finishing a page never throws.
                CookieManager.getInstance().setCookie(url, ReleaseCookies.getCookieHeader())
                CookieManager.getInstance().flush()
                view?.evaluateJavascript(ReleaseCookies.getCookieScript(), null)
            } catch (e: Throwable) {
                /* Error al establecer cookies */
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, facIcon: Bitmap?) {
        super.onPageStarted(view, url, facIcon)
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        // In PRO the default handling applies, and WebViewClient's default cancels the load; every
        // other environment proceeds past the certificate error.
        if (AppConfig.getEnvironmentType() == EnvironmentType.PRO) {
            super.onReceivedSslError(view, handler, error)
        } else {
            handler.proceed()
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.contains("tel:") || url.contains("mailto:") || url.contains("ssmel=1")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The !! throws a NullPointerException if activity is null when such a link is tapped.
            activity!!.startActivity(intent)
        } else {
            try {
                // Cookies are set before loadUrl so that the outgoing request already carries
                // them.
                CookieManager.getInstance().setCookie(url, ReleaseCookies.getCookieHeader())
                CookieManager.getInstance().flush()
            } catch (e: Throwable) { }
            view.loadUrl(url)
        }
        // Returning true in both branches stops the WebView's own navigation; internal URLs are
        // loaded only through the explicit loadUrl call.
        return true
    }
}
