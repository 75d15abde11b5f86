/*
 * Shared keys and URLs for payment navigation; both URLs are built from AppConfig.baseUrl once,
 * when the companion object is first loaded.
 */
package app.model

import app.config.AppConfig

/**
 * Constantes de navegación de pagos.
 */
class PaymentConstants {
    companion object {
        val securePaymentUrl: String = AppConfig.baseUrl + "secure-payment"
        val promotionalBundleUrl: String = AppConfig.baseUrl + "promotional-bundle"
        val argUrlWebview: String = "ARG_URL_WEBVIEW"
        val paymentInfo: String = "PAYMENT_INFO"
        val paymentInfoPsp: String = "PAYMENT_INFO_PSP"
        val argTitlePsp: String = "ARG_TITLE_PSP"
        val bundleInfo: String = "BUNDLE_INFO"
        val webviewType: String = "WEBVIEW_TYPE"
        val webviewTitle: String = "WEBVIEW_TITLE"

        /**
         * Returns the same string as promotionalBundleUrl.
         */
        fun nativeBundlesUrl(): String = promotionalBundleUrl
    }
}
