/*
 * Exposes native actions to JavaScript running in a WebView. Each @JavascriptInterface method
 * either wraps its work in a named WebviewTask and queues it on the view model, or, for
 * navigation, posts straight to the activity's UI thread. Results go back to the page through
 * callback strings: the first '@' in the callback is replaced by a value, and the text is run as a
 * javascript: URL through loadUrl. Android calls bridge methods on a background thread, so every
 * loadUrl and back press is posted with runOnUiThread. The fragment does the real UI work and data
 * lookups, and the bridge keeps no state beyond its constructor references.
 */
package webview.bridge

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.model.MenuOption
import com.google.gson.Gson
import melbelia.entity.EnvironmentData
import melbelia.entity.InfoBundle
import melbelia.entity.PaymentMethod
import melbelia.entity.SecurePaymentInfoInvoices
import melbelia.entity.SecurePaymentInfoRecharges
import melbelia.entity.SecurePaymentInfoRechargesNotSaved
import melbelia.entity.UserInfo
import melbelia.entity.WebviewTask
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.esim.duplicate.DuplicateAddressFragmentWebview
import app.esim.duplicate.SimWebviewViewModel
import app.format.navigateToFragmentWithDefaults

/**
 * The fragment supplies mainActivity for every thread hop, as well as all the data getters;
 * webView is the target of every callback.
 */
class WebviewJsBridge(
    val context: Context?,
    @JvmField val webviewFragment: DuplicateAddressFragmentWebview,
    @JvmField val webviewViewModel: SimWebviewViewModel,
    @JvmField val webView: WebView
) {

    @JavascriptInterface
    fun autoLogin(callback: String) {
        // Nothing is sent back here; the bridge registers itself and the callback with the
        // fragment, and refreshToken uses the same registration.
        webviewViewModel.enqueueTask(WebviewTask(name = "autoLogin") {
            webviewFragment.registerMelbeliaInterface(this, callback)
        })
    }

    @JavascriptInterface
    fun showRateAppDialog(){
        webviewViewModel.enqueueTask(WebviewTask(name = "showRateAppDialog") {
            webviewFragment.showRatingDialog()
        })
    }

    @JavascriptInterface
    fun trackScreenName(screenName: String){
        webviewViewModel.enqueueTask(WebviewTask(name = "trackScreenName") {
            webviewFragment.trackScreenName2(screenName)
        })
    }

    /**
     * Both showDrawerInfo overloads are exposed, and the JavaScript bridge picks one by the number
     * of arguments the page passes: seven or three.
     */
    @JavascriptInterface
    fun showDrawerInfo(title: String, description: String, listItem: String, melbeliaPrice: String?, melbeliaPriceCost: String?, price: String?, priceCost: String?) {
        webviewViewModel.enqueueTask(WebviewTask(name = "showDrawerInfo") {
            webviewFragment.showDrawerInfo(title, description, parseListItem(listItem), melbeliaPrice, melbeliaPriceCost)
        })
    }

    @JavascriptInterface
    fun showDrawerInfo(title: String, description: String, listItem: String, ) {
        webviewViewModel.enqueueTask(WebviewTask(name = "showDrawerInfo") {
            webviewFragment.showDrawerInfo(title, description, parseListItem(listItem))
        })
    }

    // Turns a JSON-like string array such as ["a","b"] into a list of its items
    fun parseListItem(jsonList: String): ArrayList<String> {
        // Example: ["a","b"] loses the leading [" to give a","b"], then the trailing "] to give
        // a","b. Splitting on "," then yields [a, b].
        return jsonList.replace(Regex("\\[\""), "").replace(Regex("\"]"), "")
            .split("\",\"")
            .toCollection(ArrayList())
    }

    @JavascriptInterface
    fun refreshToken(callback: String) {
        webviewViewModel.enqueueTask(WebviewTask(name = "refreshToken") {
            webviewFragment.registerMelbeliaInterface(this, callback)
        })
    }

    /**
     * goBack and openScreen skip the view model queue and post directly to the UI thread, so they
     * do not wait on queued tasks.
     */
    @JavascriptInterface
    fun goBack() {
        webviewFragment.mainActivity.runOnUiThread {
            // Going through OnBackPressedDispatcher gives registered back callbacks the first
            // chance to handle the press before the activity default.
            webviewFragment.mainActivity.onBackPressedDispatcher.onBackPressed()
        }
    }

    @JavascriptInterface
    fun openScreen(screenId: String) {
        webviewFragment.mainActivity.runOnUiThread {
            webviewFragment.navigateToFragmentWithDefaults(screenId)
        }
    }

    @JavascriptInterface
    fun getAppVersionCode(callback: String) {
        webviewViewModel.enqueueTask(WebviewTask(name = "getAppVersionCode") {
            webviewFragment.mainActivity.runOnUiThread {
                val appVersionCode = webviewFragment.getCountryPrefix()
                // Example: callback "setVersion(@)" with value 42 becomes
                // "javascript:setVersion(42)". Only the first '@' is replaced.
                webView.loadUrl("javascript:${callback.replaceFirst(Regex("@"), appVersionCode)}")
            }
        })
    }

    @JavascriptInterface
    fun getUserInfo(callback: String) {
        webviewViewModel.enqueueTask(WebviewTask(name = "getUserInfo") {
            webviewFragment.mainActivity.runOnUiThread {
                // When userInfo is null, nothing is loaded and the page's callback never runs.
                webviewFragment.userInfo?.let {
                    val jsonData = Gson().toJson(it, UserInfo::class.java)
                    // escapeReplacement is needed because '$' and '\' are special in a regex
                    // replacement. Gson writes an embedded quote as \", which would otherwise lose
                    // its backslash.
                    webView.loadUrl("javascript:${callback.replaceFirst(Regex("@"), Regex.escapeReplacement(jsonData))}")
                }
            }
        })
    }

    @JavascriptInterface
    fun getEnvironmentData(callback: String) {
        webviewViewModel.enqueueTask(WebviewTask(name = "getEnvironmentData") {
            webviewFragment.mainActivity.runOnUiThread {
                // There is no null guard on this path, so the page always receives a reply.
                val jsonData = Gson().toJson(webviewFragment.getEnvironmentData(), EnvironmentData::class.java)
                webView.loadUrl("javascript:${callback.replaceFirst(Regex("@"), Regex.escapeReplacement(jsonData))}")
            }
        })
    }

    @JavascriptInterface
    fun getInfoBundle(callback: String) {
        webviewViewModel.enqueueTask(WebviewTask(name = "getInfoBundle") {
            webviewFragment.mainActivity.runOnUiThread {
                // A null bundle means no reply, as in getUserInfo.
                webviewFragment.getInfoBundle()?.let {
                    val jsonData = Gson().toJson(it, InfoBundle::class.java)
                    webView.loadUrl("javascript:${callback.replaceFirst(Regex("@"), Regex.escapeReplacement(jsonData))}")
                }
            }
        })
    }

    @JavascriptInterface
    fun getSecurePaymentData(callback: String) {
        webviewViewModel.enqueueTask(WebviewTask(name = "getSecurePaymentData") {
            webviewFragment.mainActivity.runOnUiThread {
                // When no payment info matches, the result is "", so "pay(@)" becomes "pay()".
                val data = getSecurePaymentJson()
                webView.loadUrl("javascript:${callback.replaceFirst(Regex("@"), Regex.escapeReplacement(data))}")
            }
        })
    }

    // Serialises the payment info matching the current menu option and card, or returns an empty string
    fun getSecurePaymentJson(): String {
        // The invoices branch applies only when the menu option is FACTURAS. Every other option
        // goes down the recharge branch, which depends on the current card.
        if (CurrentUserData.menuOptionId == MenuOption.FACTURAS){
            webviewFragment.getPaymentInfoInvoices()?.let {
                return Gson().toJson(it, SecurePaymentInfoInvoices::class.java)
            }
        }else {
            // The stored value must be null or a CreditCard, since any other PaymentMethod makes
            // this cast throw. A null card falls through to the empty result.
            val card = CurrentUserData.creditCard.value as PaymentMethod.CreditCard?
            if (card != null) {
                // A temporal card selects the not-saved recharge info; any other card selects the
                // saved-card recharge info.
                if (card.isTemporal) {
                    webviewFragment.getPaymentInfoRechargesNotSaved()?.let {
                        return Gson().toJson(it, SecurePaymentInfoRechargesNotSaved::class.java)
                    }
                } else {
                    webviewFragment.getPaymentInfoRecharges()?.let {
                        return Gson().toJson(it, SecurePaymentInfoRecharges::class.java)
                    }
                }
            }
        }
        // Reached when the matching getter returns null or when no card is set.
        return ""
    }

    @JavascriptInterface
    fun getCategoryFaqs(callback: String) {
        webviewViewModel.enqueueTask(WebviewTask(name = "getCategoryFaqs") {
            // The FAQ URL is read on whatever thread runs the task; only the loadUrl call moves to
            // the UI thread.
            val faqs = webviewFragment.getFaqsUrl()
            webviewFragment.mainActivity.runOnUiThread {
                webView.loadUrl("javascript:${callback.replaceFirst(Regex("@"), faqs)}")
            }
        })
    }

    @JavascriptInterface
    fun isFromMgm(callback: String) {
        webviewViewModel.enqueueTask(WebviewTask(name = "fromMgm") {
            // The Boolean is sent as text, so "onMgm(@)" becomes "onMgm(true)" or "onMgm(false)".
            // The task is named "fromMgm", not after the method.
            val mgmEsim = webviewFragment.isReturningFromEuroUse()
            webviewFragment.mainActivity.runOnUiThread {
                webView.loadUrl("javascript:${callback.replaceFirst(Regex("@"), mgmEsim.toString())}")
            }
        })
    }

    @JavascriptInterface
    fun printLog(message: String) {
        // Messages from the page are not forwarded anywhere
    }

    @JavascriptInterface
    fun showToast(message: String) {
        webviewViewModel.enqueueTask(WebviewTask(name = "showToast") {
            // The message is handed to the fragment unchanged.
            webviewFragment.showToastMessage(message)
        })
    }

    @JavascriptInterface
    fun showLoading() {
        webviewViewModel.enqueueTask(WebviewTask(name = "showLoading") {
            // The loading screen stays up until the page calls hideLoading.
            webviewFragment.showLoadingScreen()
        })
    }

    @JavascriptInterface
    fun showLoadingSecurePayment(topTitle: String, title: String, message: String) {
        webviewViewModel.enqueueTask(WebviewTask(name = "showLoadingSecurePayment") {
            // The three strings go unchanged to showTopTitleDialog. hideLoadingSecurePayment is
            // the matching call that closes it.
            webviewFragment.showTopTitleDialog(topTitle, title, message)
        })
    }

    @JavascriptInterface
    fun showDialogConfirmInvoicePayment(
        title: String,
        subtitle: String,
        message: String,
        cancelable: Boolean,
        listenerCancelableButton: String,
        buttonTitle: String,
        screenID: String
    ) {
        // The bridge passes itself together with the raw listener and screen id strings. The
        // page's strings reach the fragment without parsing.
        webviewViewModel.enqueueTask(WebviewTask(name = "showDialogConfirmInvoicePayment") {
            webviewFragment.showScreenDialog(
                this,
                title,
                subtitle,
                message,
                cancelable,
                listenerCancelableButton,
                buttonTitle,
                screenID
            )
        })
    }

    @JavascriptInterface
    fun showDialogConfirmRechargesSecurePayment(amount: String) {
        webviewViewModel.enqueueTask(WebviewTask(name = "showDialogConfirmRechargesSecurePayment") {
            // The amount stays a string, exactly as the page sent it.
            webviewFragment.showRechargeConfirmation(amount)
        })
    }

    @JavascriptInterface
    fun sendAddressEsimNew(address: String, userPin: String?, visibility: Boolean) {
        // Only the last two characters of the PIN are kept: "1234" becomes "34", a one-character
        // "7" stays "7", and null stays null.
        val pin = userPin?.let { if (userPin.length < 2) userPin else userPin.substring(userPin.length - 2) }
        webviewViewModel.enqueueTask(WebviewTask(name = "sendAddressEsim") {
            // The visibility flag is inverted before it reaches the fragment.
            webviewFragment.sendAddressEsim(address, pin, !visibility)
        })
    }

    /**
     * This single-argument overload passes a null PIN. The page selects it by calling with one
     * argument.
     */
    @JavascriptInterface
    fun showPinDialog(addressDataJson: String) {
        webviewViewModel.enqueueTask(
            WebviewTask(
                name = "showPinDialog",
            ) {
                webviewFragment.mainActivity.runOnUiThread {
                    webviewFragment.showPinDialog(addressDataJson, null)
                }
            })
    }

    @JavascriptInterface
    fun showPinDialog(addressDataJson: String, pin: String?) {
        // The PIN is trimmed to its last two characters, as in sendAddressEsimNew.
        val userPin = pin?.let { if (pin.length < 2) pin else pin.substring(pin.length - 2) }
        webviewViewModel.enqueueTask(
            WebviewTask(
                name = "showPinDialog",
            ) {
                webviewFragment.mainActivity.runOnUiThread {
                    webviewFragment.showPinDialog(addressDataJson, userPin )
                }
            })
    }

    /**
     * showDialog, showDialogGetPromotionalBundle and showErrorDialog take the same nine arguments.
     * They differ only in the fragment method they call: showMelbeliaDialog,
     * showMelbeliaInfoDialog or showMelbeliaDialogNoIcon.
     */
    @JavascriptInterface
    fun showDialog(
        title: String,
        subtitle: String,
        message: String,
        cancelable: Boolean,
        listenerCancelableButton: String,
        buttonTopTitle: String,
        listenerTopButton: String,
        buttonBottomTitle: String,
        listenerBottomButton: String
    ) {
        webviewViewModel.enqueueTask(WebviewTask(name = "showDialog") {
            webviewFragment.showMelbeliaDialog(
                this,
                title,
                subtitle,
                message,
                cancelable,
                listenerCancelableButton,
                buttonTopTitle,
                listenerTopButton,
                buttonBottomTitle,
                listenerBottomButton
            )
        })
    }

    @JavascriptInterface
    fun showDialogGetPromotionalBundle(
        title: String,
        subtitle: String,
        message: String,
        cancelable: Boolean,
        listenerCancelableButton: String,
        buttonTopTitle: String,
        listenerTopButton: String,
        buttonBottomTitle: String,
        listenerBottomButton: String
    ) {
        webviewViewModel.enqueueTask(WebviewTask(name = "showDialogGetPromotionalBundle") {
            webviewFragment.showMelbeliaInfoDialog(
                this,
                title,
                subtitle,
                message,
                cancelable,
                listenerCancelableButton,
                buttonTopTitle,
                listenerTopButton,
                buttonBottomTitle,
                listenerBottomButton
            )
        })
    }

    @JavascriptInterface
    fun showDialogSuccessShareData(amount: String, msisdn: String, listenerAceptButton: String, type: String) {
        webviewViewModel.enqueueTask(WebviewTask(name = "showDialogSuccessShareData") {
            // The type string is passed through unchecked, together with the bridge and the accept
            // listener.
            webviewFragment.showPaymentDialog(this, amount, msisdn, listenerAceptButton, type)
        })
    }

    @JavascriptInterface
    fun showErrorDialog(
        title: String,
        subtitle: String,
        message: String,
        cancelable: Boolean,
        listenerCancelableButton: String,
        buttonTopTitle: String,
        listenerTopButton: String,
        buttonBottomTitle: String,
        listenerBottomButton: String
    ) {
        webviewViewModel.enqueueTask(WebviewTask(name = "showErrorDialog") {
            webviewFragment.showMelbeliaDialogNoIcon(
                this,
                title,
                subtitle,
                message,
                cancelable,
                listenerCancelableButton,
                buttonTopTitle,
                listenerTopButton,
                buttonBottomTitle,
                listenerBottomButton
            )
        })
    }

    @JavascriptInterface
    fun hideLoading() {
        webviewViewModel.enqueueTask(WebviewTask(name = "hideLoading") {
            // This undoes showLoading.
            webviewFragment.hideLoading()
        })
    }

    @JavascriptInterface
    fun hideLoadingSecurePayment() {
        webviewViewModel.enqueueTask(WebviewTask(name = "hideLoadingSecurePayment") {
            // This closes the secure-payment loading dialog through dismissAlertDialog rather than
            // hideLoading.
            webviewFragment.dismissAlertDialog()
        })
    }

    @JavascriptInterface
    fun showDialogConfirmMobileStoreSecurePayment(message: String, textToShare: String, showShareButton: Boolean) {
        webviewViewModel.enqueueTask(WebviewTask(name = "showDialogConfirmMobileStoreSecurePayment") {
            // showShareButton is forwarded as given, along with the text to share.
            webviewFragment.showShareDialog(message, textToShare, showShareButton)
        })
    }

    fun sendTokenToCallback(token: String, callback: String) {
        // An empty token sends nothing, so the callback is not run. Example: token "abc" with
        // "setToken('@')" loads "javascript:setToken('abc')".
        if (token.isNotEmpty()){
            webviewFragment.mainActivity.runOnUiThread {
                webView.loadUrl("javascript:${callback.replaceFirst(Regex("@"), token)}")
            }
        }
    }

    /**
     * The callback runs exactly as given, with no '@' substitution.
     */
    fun invokeCallback(callback: String) {
        webviewFragment.mainActivity.runOnUiThread {
            webView.loadUrl("javascript:${callback}")
        }
    }
}
