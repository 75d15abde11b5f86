/*
 * Runs the WebView shown by the duplicate-address fragment: the fragment's loading indicator is
 * turned on when a page starts and off when it finishes. When a page finishes, the WebView is
 * revealed and the ReleaseCookies header is written to CookieManager and also injected by script.
 * Navigation to URLs containing ssmel=1, tel: or mailto: is handed to the system as an ACTION_VIEW
 * intent. Every other URL gets the cookie first and is then loaded in the same WebView, which
 * starts the page callbacks again. Load errors raise an alert dialog, and SSL errors are handled
 * according to the configured environment.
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
import androidx.core.content.ContextCompat
import app.auth.ReleaseCookies
import app.config.AppConfig
import app.model.EnvironmentType
import app.model.LoadingType
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.showLoading
import melbelia.R
import melbelia.presentation.features.esim.duplicate.DuplicateAddressFragmentWebview

open class DuplicateAddressWebViewClient(
    val webviewAddressFragment: DuplicateAddressFragmentWebview
) : WebViewClient() {

    /**
     * Both intercept overloads and onLoadResource only defer to the base class, so every request
     * goes to the network unchanged.
     */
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

        // This hides the indicator that onPageStarted turned on, so each page load shows and
        // clears it once.
        webviewAddressFragment.showLoading(false, LoadingType.DEFAULT, -1)
        view?.visibility = View.VISIBLE

        try {
            // The cookie is stored for the URL that just finished and then flushed to storage, and
            // the script exposes it to the page's own JavaScript; any failure is swallowed so a
            // cookie problem never blocks the page.
            CookieManager.getInstance().setCookie(url, ReleaseCookies.getCookieHeader())
            CookieManager.getInstance().flush()
            view?.evaluateJavascript(ReleaseCookies.getCookieScript(), null)
        } catch (e: Throwable) {
            /* Error al establecer cookies */
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        webviewAddressFragment.showLoading(true, LoadingType.DEFAULT, -1)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // Every error reaching this overload shows the same alert, whatever the errorCode or
        // failing URL.
        super.onReceivedError(view, errorCode, description, failingUrl)
        with(webviewAddressFragment) {
            alertDialogDefaults(
                title = getString(R.string.transfer_data),
                subtitle = getString(R.string.hubo_error_cargando_pagina_web),
                message = getString(R.string.parece_que_hubo_un_problema_al_acceder_a_la_pagina_web_solicitada),
                icon = R.drawable.error,
                iconTint = ContextCompat.getColor(requireContext(), R.color.white),
                negativeButtonTitle = getString(R.string.entendido)
            )
        }
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler,
        error: SslError?
    ) {
        // In PRO the base handling runs, which cancels the load; in every other environment
        // handler.proceed() continues loading despite the certificate error.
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
                // A fragment with no context returns true, so the URL is neither launched nor
                // loaded.
                context = webviewAddressFragment.context ?: return true
                context.startActivity(intent)
            } catch (ex: Exception) {
                // A failure such as no app handling the intent is only printed, and the method
                // still returns true.
                ex.printStackTrace()
            }
        } else {
            try {
                CookieManager.getInstance().setCookie(url, ReleaseCookies.getCookieHeader())
                CookieManager.getInstance().flush()
            } catch (e: Throwable) { }
            // Returning true after loading by hand lets the cookie be set before the request is
            // sent.
            view.loadUrl(url)
        }
        return true
    }
}
