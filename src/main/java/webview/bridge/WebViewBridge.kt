/*
 * Exposes native operations to JavaScript running in a WebView. Each @JavascriptInterface method
 * logs its arguments and, in most cases, wraps the work in a named WebviewTask handed to the view
 * model, whose lambda then calls into the fragment for dialogs, loading indicators, navigation or
 * data. Methods that return data take a callback string holding an "@" placeholder: the first "@"
 * is replaced by a value or by Gson JSON, prefixed with "javascript:" and run through
 * webView.loadUrl on the activity's UI thread, because Android calls interface methods on a
 * WebView background thread. goBack and openScreen skip the queue and post straight to the UI
 * thread. sendTokenCallback and runCallback have no annotation, so only Kotlin code can call them
 * to push results into the page.
 */
package webview.bridge

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.esim.duplicate.WebviewViewModel
import app.format.navigateToFragmentWithDefaults
import app.model.MenuOption
import app.ui.dialog.LogLevel
import com.google.gson.Gson
import melbelia.entity.EnvironmentData
import melbelia.entity.InfoBundle
import melbelia.entity.PaymentMethod
import melbelia.entity.PspNativeData
import melbelia.entity.SecurePaymentInfoInvoices
import melbelia.entity.SecurePaymentInfoRecharges
import melbelia.entity.SecurePaymentInfoRechargesNotSaved
import melbelia.entity.UserInfo
import melbelia.entity.WebviewTask
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.esim.duplicate.DuplicatePspFragment
import kotlin.text.Regex

/**
 * Keeps no mutable state of its own. Every call reads fresh data from the fragment or
 * CurrentUserData when its task lambda or UI-thread block runs, not when the page makes the call.
 */
class WebViewBridge(
    val context: Context?,
    webviewFragment: DuplicatePspFragment,
    webviewViewModel: WebviewViewModel,
    val webView: WebView
) {

    /**
     * This is the target of every task lambda: it builds the dialogs, drives the loading state,
     * navigation and data getters, and its mainActivity supplies the UI thread.
     */
    val fragment = webviewFragment
    /**
     * Receives every queued WebviewTask. When and in what order the lambdas run is decided by
     * enqueueTask, not by this class.
     */
    val viewModel = webviewViewModel

    /**
     * Short form, used when the page passes only the title, the description and the list. The list
     * arrives as a single string and is split inside the task, not on the calling thread.
     */
    @JavascriptInterface
    fun showDrawerInfo(title: String, description: String, listItem: String) {
        LogLevel.VERBOSE.i("showDrawerInfo: $title, $description, $listItem")
        viewModel.enqueueTask(WebviewTask("showDrawerInfo") {
            // parseList strips the leading [" and the trailing "] and splits on ",". For example,
            // ["a","b"] becomes a and b. An empty string gives a list holding one empty string,
            // because split always returns at least one element.
            fragment.showDrawerInfo(title, description, parseList(listItem))
        })
    }

    /**
     * Overload that also takes subtitle and footer, which may be null. The Java bridge picks an
     * overload by the number of arguments the script passes.
     */
    @JavascriptInterface
    fun showDrawerInfo(
        title: String,
        description: String,
        listItem: String,
        subtitle: String?,
        footer: String?,
        buttonTitle: String?,
        buttonAction: String?,
    ) {
        LogLevel.VERBOSE.i("showDrawerInfo: $title, $description, $listItem, $subtitle, $footer, $buttonTitle, $buttonAction")
        viewModel.enqueueTask(WebviewTask("showDrawerInfo") {
            fragment.showDrawerInfo(
                title,
                description,
                parseList(listItem),
                subtitle,
                footer
            )
        })
    }

    // Turns a JSON-style string array such as ["a","b"] into a list of its items
    fun parseList(listItem: String): ArrayList<String> = Regex("""\["""").replace(listItem, "")
        .let { Regex(""""]""").replace(it, "") }
        .split("\",\"")
        .toCollection(ArrayList())

    /**
     * Token loading is handed to the fragment together with the raw callback string.
     * sendTokenCallback in this class is the method that fills such a callback with a token.
     */
    @JavascriptInterface
    fun refreshToken(callback: String) {
        LogLevel.VERBOSE.i("refreshToken: $callback")
        viewModel.enqueueTask(WebviewTask("refreshToken") {
            fragment.loadWebviewToken(this, callback)
        })
    }

    @JavascriptInterface
    fun getUserInfo(callback: String) {
        LogLevel.VERBOSE.i("getUserInfo: $callback")
        viewModel.enqueueTask(WebviewTask("getUserInfo") {
            // loadUrl must run on the UI thread, so both the read and the script injection are
            // posted there from inside the task.
            fragment.mainActivity.runOnUiThread {
                // When getUserInfo returns null, nothing is sent and the page's callback never
                // runs.
                fragment.getUserInfo()?.let {
                    Gson().toJson(it, UserInfo::class.java).run {
                        val macro = Regex("@")
                        // escapeReplacement keeps any $ or \ in the JSON literal; without it,
                        // replaceFirst would read them as group references. For example, the
                        // callback onUser(@) with JSON {"n":1} becomes javascript:onUser({"n":1}).
                        // Only the first @ is replaced.
                        val fullCallback = "javascript:${macro.replaceFirst(callback, Regex.escapeReplacement(this!!))}"
                        webView.loadUrl(fullCallback)
                    }
                }
            }
        })
    }

    @JavascriptInterface
    fun getPspNativeData(callback: String) {
        LogLevel.VERBOSE.i("getPspNativeData: $callback")
        viewModel.enqueueTask(WebviewTask("getPspNativeData") {
            fragment.mainActivity.runOnUiThread {
                val pspNativeData = fragment.getPspNativeData()
                LogLevel.VERBOSE.i("getPspNativeData: data read")
                // Same pattern as getUserInfo: a null result leaves the page's callback uncalled.
                pspNativeData?.let {
                    Gson().toJson(it, PspNativeData::class.java).run {
                        val macro = Regex("@")
                        val fullCallback = "javascript:${macro.replaceFirst(callback, Regex.escapeReplacement(this!!))}"
                        webView.loadUrl(fullCallback)
                    }
                }
            }
        })
    }

    /**
     * Takes no arguments and returns nothing to the page. The fragment handles it through
     * onRechargeFinished.
     */
    @JavascriptInterface
    fun cardIsSavedOK() {
        LogLevel.VERBOSE.i("cardIsSavedOK")
        viewModel.enqueueTask(WebviewTask("cardIsSavedOK") {
            fragment.onRechargeFinished()
        })
    }

    /**
     * showDialog, showErrorDialog and showDialogGetPromotionalBundle take the same nine arguments
     * in the same order. They differ only in which fragment method builds the dialog.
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
        LogLevel.VERBOSE.i("showDialog: $title, $subtitle, $message, $cancelable, $listenerCancelableButton, $buttonTopTitle, $listenerTopButton, $buttonBottomTitle, $listenerBottomButton")
        viewModel.enqueueTask(WebviewTask("showDialog") {
            fragment.showDialogWithTopAndBottomButtons(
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
        LogLevel.VERBOSE.i("showErrorDialog: $title, $subtitle, $message, $cancelable, $listenerCancelableButton, $buttonTopTitle, $listenerTopButton, $buttonBottomTitle, $listenerBottomButton")
        viewModel.enqueueTask(WebviewTask("showErrorDialog") {
            fragment.showPlainDialogDeferred(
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

    /**
     * amount, msisdn, the accept-button listener string and type are forwarded unchanged to
     * showConfirmPaymentDialogOnUi.
     */
    @JavascriptInterface
    fun showDialogSuccessShareData(
        amount: String,
        msisdn: String,
        listenerAceptButton: String,
        type: String
    ) {
        LogLevel.VERBOSE.i("showDialogSuccessShareData $amount, $msisdn, $listenerAceptButton, $type")
        viewModel.enqueueTask(WebviewTask("showDialogSuccessShareData") {
            fragment.showConfirmPaymentDialogOnUi(
                this,
                amount,
                msisdn,
                listenerAceptButton,
                type
            )
        })
    }

    /**
     * Forwards only the amount, to showRechargeSuccess.
     */
    @JavascriptInterface
    fun showDialogConfirmRechargesSecurePayment(amount: String) {
        LogLevel.VERBOSE.i("showDialogConfirmRechargesSecurePayment $amount")
        viewModel.enqueueTask(WebviewTask("showDialogConfirmRechargesSecurePayment") {
            fragment.showRechargeSuccess(amount)
        })
    }

    /**
     * Takes a single button title plus a screenID, instead of the top and bottom pairs the other
     * dialogs use.
     */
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
        LogLevel.VERBOSE.i("showDialogConfirmInvoicePayment $title, $subtitle, $message, $cancelable, $listenerCancelableButton, $buttonTitle, $screenID")
        viewModel.enqueueTask(WebviewTask("showDialogConfirmInvoicePayment") {
            fragment.showTwoButtonDialogDeferred(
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
        LogLevel.VERBOSE.i("showDialogGetPromotionalBundle $title, $subtitle, $message, $cancelable, $listenerCancelableButton, $buttonTopTitle, $listenerTopButton, $buttonBottomTitle, $listenerBottomButton")
        viewModel.enqueueTask(WebviewTask("showDialogGetPromotionalBundle") {
            fragment.showWarningDialogDeferred(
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

    /**
     * The share dialog takes a message and the text to share. No listener strings are involved.
     */
    @JavascriptInterface
    fun showDialogConfirmMobileStoreSecurePayment(
        message: String,
        textToShare: String,
        cancelable: Boolean
    ) {
        LogLevel.VERBOSE.i("showDialogConfirmMobileStoreSecurePayment $message, $textToShare, $cancelable")
        viewModel.enqueueTask(WebviewTask("showDialogConfirmMobileStoreSecurePayment") {
            fragment.showShareDialogDeferred(message, textToShare, cancelable)
        })
    }

    /**
     * Loading toggles go through the same task queue as the dialogs, rather than acting at once.
     */
    @JavascriptInterface
    fun showLoading() {
        LogLevel.VERBOSE.i("showLoading")
        viewModel.enqueueTask(WebviewTask("showLoading") {

            fragment.showLoadingDeferred()
        })
    }

    @JavascriptInterface
    fun hideLoading() {
        LogLevel.VERBOSE.i("hideLoading")
        viewModel.enqueueTask(WebviewTask("hideLoading") {
            fragment.hideLoadingDeferred()
        })
    }

    /**
     * This is the only queued method that does not log its call.
     */
    @JavascriptInterface
    fun trackScreenName(screenName: String) {
        viewModel.enqueueTask(WebviewTask("trackScreenName") {
            fragment.trackScreenDeferred(screenName)
        })
    }

    /**
     * Writes the page's message to the verbose log and does nothing else; no task is queued.
     */
    @JavascriptInterface
    fun printLog(message: String) {
        LogLevel.VERBOSE.i("printLog $message")
    }

    @JavascriptInterface
    fun showRateAppDialog() {
        LogLevel.VERBOSE.i("showRateAppDialog")
        viewModel.enqueueTask(WebviewTask("showRateAppDialog") {
            fragment.showRatingDialogDeferred()
        })
    }

    /**
     * Opens a custom alert with three texts. hideLoadingSecurePayment closes it through
     * dismissAlertDialogDeferred.
     */
    @JavascriptInterface
    fun showLoadingSecurePayment(topTitle: String, title: String, message: String) {
        LogLevel.VERBOSE.i("showLoadingSecurePayment $topTitle, $title, $message")
        viewModel.enqueueTask(WebviewTask("showLoadingSecurePayment") {
            fragment.showCustomAlert(
                topTitle,
                title,
                message
            )
        })
    }

    @JavascriptInterface
    fun hideLoadingSecurePayment() {
        LogLevel.VERBOSE.i("hideLoadingSecurePayment")
        viewModel.enqueueTask(WebviewTask("hideLoadingSecurePayment") {
            fragment.dismissAlertDialogDeferred()
        })
    }

    /**
     * The task is named fromMgm, not isFromMgm, which matters when searching the logs.
     */
    @JavascriptInterface
    fun isFromMgm(callback: String) {
        LogLevel.VERBOSE.i("isFromMgm")
        viewModel.enqueueTask(WebviewTask("fromMgm") {
            // Read on the task's thread before posting. It is inserted as true or false without
            // escaping; neither word contains $ or \.
            val isFromMgm = fragment.isUsingMyEuros()
            fragment.mainActivity.runOnUiThread {
                val macro = Regex("@")
                val fullCallback =
                    "javascript:${macro.replaceFirst(callback, isFromMgm.toString())}"
                webView.loadUrl(fullCallback)
            }
        })
    }


    @JavascriptInterface
    fun getAppVersionCode(callback: String) {
        LogLevel.VERBOSE.i("getAppVersionCode")
        viewModel.enqueueTask(WebviewTask("getAppVersionCode") {
            fragment.mainActivity.runOnUiThread {
                val macro = Regex("@")
                // getOriginCode is read on the UI thread inside the posted block, and its result
                // is inserted unescaped.
                val versionCode = fragment.getOriginCode()
                LogLevel.VERBOSE.i("getAppVersionCode: $versionCode")
                val fullCallback = "javascript:${macro.replaceFirst(callback, versionCode)}"
                webView.loadUrl(fullCallback)
            }
        })
    }

    /**
     * Same body as refreshToken; only the task name differs.
     */
    @JavascriptInterface
    fun autoLogin(callback: String) {
        LogLevel.VERBOSE.i("autoLogin: $callback")
        viewModel.enqueueTask(WebviewTask("autoLogin") {
            fragment.loadWebviewToken(this, callback)
        })
    }

    @JavascriptInterface
    fun getInfoBundle(callback: String) {
        LogLevel.VERBOSE.i("getInfoBundle: $callback")
        viewModel.enqueueTask(WebviewTask("getInfoBundle") {
            fragment.mainActivity.runOnUiThread {
                // A null InfoBundle sends nothing, matching the other getters.
                fragment.getInfoBundle()?.let {
                    Gson().toJson(it, InfoBundle::class.java).run {
                        val macro = Regex("@")
                        val fullCallback = "javascript:${macro.replaceFirst(callback, Regex.escapeReplacement(this!!))}"
                        webView.loadUrl(fullCallback)
                    }
                }
            }
        })
    }

    /**
     * Forwards the flag as is to setCancelableDeferred.
     */
    @JavascriptInterface
    fun cancelableButton(cancelable: Boolean) {
        LogLevel.VERBOSE.i("cancelableButton: $cancelable")
        viewModel.enqueueTask(WebviewTask("cancelableButton") {
            fragment.setCancelableDeferred(cancelable)
        })
    }

    @JavascriptInterface
    fun getCategoryFaqs(callback: String) {
        LogLevel.VERBOSE.i("getCategoryFaqs: $callback")
        viewModel.enqueueTask(WebviewTask("getCategoryFaqs") {
            // The FAQ path is read on the task's thread; only the script injection is posted to
            // the UI thread.
            val faqsCategoryUrl =
                fragment.getFaqsPath()
            fragment.mainActivity.runOnUiThread {
                val macro = Regex("@")
                val fullCallback = "javascript:${macro.replaceFirst(callback, faqsCategoryUrl)}"
                webView.loadUrl(fullCallback)
            }
        })

    }

    @JavascriptInterface
    fun getEnvironmentData(callback: String) {
        LogLevel.VERBOSE.i("getEnvironmentData: $callback")
        viewModel.enqueueTask(WebviewTask("getEnvironmentData") {
            fragment.mainActivity.runOnUiThread {
                // let is used here without ?., so the callback is sent with whatever
                // getEnvironmentData returns.
                fragment.getEnvironmentData().let {
                    Gson().toJson(it, EnvironmentData::class.java).run {
                        LogLevel.VERBOSE.i("getEnvironmentData: data serialized")
                        val macro = Regex("@")
                        val fullCallback = "javascript:${macro.replaceFirst(callback, Regex.escapeReplacement(this!!))}"
                        webView.loadUrl(fullCallback)
                    }
                }
            }
        })
    }

    @JavascriptInterface
    fun getSecurePaymentData(callback: String) {
        LogLevel.VERBOSE.i("getSecurePaymentData: $callback")
        viewModel.enqueueTask(WebviewTask("getSecurePaymentData") {
            fragment.mainActivity.runOnUiThread {
                // Unlike the other JSON getters, this one always runs the callback. When no
                // payment info applies, the placeholder becomes an empty string, so cb(@) turns
                // into javascript:cb().
                val secureInfo = getSecurePaymentJson()
                LogLevel.VERBOSE.i("getSecurePaymentData: payment data ready")
                val macro = Regex("@")
                val fullCallback = "javascript:${macro.replaceFirst(callback, Regex.escapeReplacement(secureInfo))}"
                webView.loadUrl(fullCallback)
            }
        })
    }

    /**
     * Chooses the payload from CurrentUserData. The invoices menu option sends invoice info, and
     * any other option depends on the current credit card. Every branch turns a null from the
     * fragment into an empty string, so the result is never null.
     */
    fun getSecurePaymentJson(): String {
        return if (CurrentUserData.menuOptionId == MenuOption.FACTURAS) {
            fragment.getPaymentInfoInvoices()?.let {
                Gson().toJson(
                    it,
                    SecurePaymentInfoInvoices::class.java
                )
            } ?: ""
        } else {
            // The card value must be a PaymentMethod.CreditCard or null; any other PaymentMethod
            // subtype makes this cast throw.
            val card = CurrentUserData.creditCard.value as PaymentMethod.CreditCard?
            when {
                // With no card selected, the page receives an empty string rather than JSON.
                card == null -> ""

                // A temporal card sends the not-saved recharge info; any other card sends the
                // saved-recharge info.
                card.isTemporal -> {
                    fragment.getPaymentInfoRechargesNotSaved()?.let {
                        Gson().toJson(
                            it,
                            SecurePaymentInfoRechargesNotSaved::class.java
                        )
                    }
                        ?: ""
                }

                else -> {
                    fragment.getPaymentInfoRecharges()?.let {
                        Gson().toJson(
                            it,
                            SecurePaymentInfoRecharges::class.java
                        )
                    }
                        ?: ""
                }
            }
        }
    }

    /**
     * Runs the given string as a script just as it is. There is no @ substitution: it only adds
     * the javascript: prefix and posts the load to the UI thread.
     */
    fun runCallback(callback: String) {
        fragment.mainActivity.runOnUiThread {
            callback.let {
                val dirtyCallback =
                    "javascript:$it"
                webView.loadUrl(dirtyCallback)
            }
        }
    }

    @JavascriptInterface
    fun showToast(message: String) {
        LogLevel.VERBOSE.i("showToast: $message")
        viewModel.enqueueTask(WebviewTask("showToast") {
            fragment.showToastDeferred(message)
        })
    }

    /**
     * Bypasses the view-model queue and triggers the activity's back dispatcher directly on the UI
     * thread.
     */
    @JavascriptInterface
    fun goBack() {
        LogLevel.VERBOSE.i("goBack")
        fragment.mainActivity.runOnUiThread {
            fragment.mainActivity.onBackPressedDispatcher.onBackPressed()
        }
    }

    @JavascriptInterface
    fun openScreen(screenId: String) {
        fragment.mainActivity.runOnUiThread {
            LogLevel.VERBOSE.i("openScreen: $screenId")
            // Leaves the current screen in the parent first, then opens the screen named by
            // screenId through navigateToFragmentWithDefaults. Both steps run in that order within
            // one UI-thread block.
            fragment.navigateBackInParent()
            fragment.navigateToFragmentWithDefaults(screenId)

        }
    }

    /**
     * Fills the first @ of the callback with the token, unescaped. For example, token abc and
     * callback setToken('@') give javascript:setToken('abc'). An empty token only logs
     * onTokenNotRetrieved, so the page's callback never runs in that case.
     */
    fun sendTokenCallback(token: String, callback: String) {
        if (token.isNotEmpty()) {
            fragment.mainActivity.runOnUiThread {
                val macro = Regex("@")
                val fullCallback =
                    "javascript:${macro.replaceFirst(callback, token)}"
                webView.loadUrl(fullCallback)
            }
        } else {
            LogLevel.VERBOSE.i("onTokenNotRetrieved")
        }
    }
}
