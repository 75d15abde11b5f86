/*
 * Exposes methods that JavaScript in a WebView page can call, and turns each call into a native
 * fragment action or into a reply script loaded back into the page. Most entry points wrap their
 * work in a named WebviewTask and hand it to the view model's queue, so the work runs whenever
 * that queue executes it. goBack and openScreen skip the queue and post straight to the activity's
 * UI thread. Replies share one pattern: the page passes a callback script containing "@", the
 * bridge puts a value or Gson JSON in place of each "@", and it loads the result as a
 * "javascript:" URL on the UI thread. sendToken and invokeCallback carry no @JavascriptInterface,
 * so the page cannot call them; they let native code push a token or a callback script into the
 * page after the fact.
 */
package webview.bridge

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.presentation.hilt.WebviewPspViewModel
import app.model.MenuOption
import app.model.ScreenId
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
import melbelia.presentation.features.psp.WebviewPspFragment
import app.format.navigateToFragmentWithDefaults

/**
 * The fragment supplies every value and UI action, viewModel owns the task queue, and webView
 * receives every reply script. JavaScript interface methods are invoked off the main thread, which
 * is why each entry point either enqueues a task or hands work to runOnUiThread instead of
 * touching views directly.
 */
class WebviewBridge(val context: Context?, val fragment: WebviewPspFragment, val viewModel: WebviewPspViewModel, val webView: WebView) {
    @JavascriptInterface
    fun showDrawerInfo(title: String, description: String, listItem: String, subtitle: String?, footer: String?,footerIshweb:String?,footerAction:String?){
        // Inside the task lambda, this is handed to the run method as the bridge, so the deferred
        // work reaches the fragment and WebView through it.
        viewModel.enqueueTask(WebviewTask("showDrawerInfo") { runShowDrawerInfoFull(this,title, description, listItem, subtitle, footer) })
    }
    @JavascriptInterface
    fun showDrawerInfo(title: String, description: String, listItem: String){
        viewModel.enqueueTask(WebviewTask("showDrawerInfo") { runShowDrawerInfo(this,title, description, listItem) })
    }

    /**
     * listItem arrives as array text such as ["a","b"] and is split by parseListItems before the
     * fragment sees it.
     */
    private fun runShowDrawerInfoFull(bridge:WebviewBridge,title: String, description: String, listItem: String, subtitle: String?, footer: String?) {
        bridge.fragment.showDrawerInfo(title, description, bridge.parseListItems(listItem), subtitle, footer)
    }

    private fun runShowDrawerInfo(bridge:WebviewBridge,title: String, description: String, listItem: String) {
        bridge.fragment.showDrawerInfo(title, description, bridge.parseListItems(listItem))
    }

    @JavascriptInterface
    fun autoLogin(callback: String) {
        viewModel.enqueueTask(WebviewTask("autoLogin") { runAutoLogin(this,callback) })
    }

    /**
     * Registers the bridge together with the callback text and loads no script here, so any reply
     * to the page depends on what the fragment later does with this pair.
     */
    private fun runAutoLogin(bridge:WebviewBridge,callback: String) {
        bridge.fragment.registerCallback(bridge,callback)
    }

    @JavascriptInterface
    fun cancelableButton(visible: Boolean) {
        viewModel.enqueueTask(WebviewTask("cancelableButton") { runCancelableButton(this,visible) })
    }

    private fun runCancelableButton(bridge:WebviewBridge,visible: Boolean) {
        bridge.fragment.setCancelableButton(visible)
    }

    @JavascriptInterface
    fun cardIsSavedOK() {
        viewModel.enqueueTask(WebviewTask("cardIsSavedOK") { runCardIsSavedOK(this) })
    }

    private fun runCardIsSavedOK(bridge:WebviewBridge) {
        bridge.fragment.onCardSavedOk()
    }

    @JavascriptInterface
    fun getAppVersionCode(callback: String) {
        viewModel.enqueueTask(WebviewTask("getAppVersionCode") { runGetAppVersionCode(this,callback) })
    }

    private fun runGetAppVersionCode(bridge:WebviewBridge, callback: String) {
        // The version value is read inside the UI-thread block, at the moment the reply is built
        // rather than when the task ran.
        bridge.fragment.mainActivity.runOnUiThread { evaluateAppVersionCode(bridge,callback) }
    }

    private fun evaluateAppVersionCode(bridge:WebviewBridge,callback: String) {
        val appVersionCode = bridge.fragment.getServiceNumber()
        // Regex.replace substitutes every "@", for example callback onVersion('@') with value 123
        // gives javascript:onVersion('123'). Unlike String.replace, the replacement string here
        // treats '$' and '\' as group syntax, so values containing them are not copied literally.
        val injectCode = "javascript:${Regex("@").replace(callback, appVersionCode)}"
        bridge.webView.loadUrl(injectCode)
    }

    @JavascriptInterface
    fun getCategoryFaqs(callback: String) {
        viewModel.enqueueTask(WebviewTask("getCategoryFaqs") { runGetCategoryFaqs(this,callback) })
    }

    private fun runGetCategoryFaqs(bridge:WebviewBridge,callback: String) {
        // Unlike the version code, the FAQ path is read on the task's thread before posting, so
        // the UI-thread block only formats and loads it.
        val categoryFaqs = bridge.fragment.getFaqsUrlPath()
        bridge.fragment.mainActivity.runOnUiThread { evaluateCategoryFaqs(callback,categoryFaqs,bridge) }
    }

    private fun evaluateCategoryFaqs(callback: String,categoryFaqs: String,bridge:WebviewBridge) {
        val injectCode = "javascript:${Regex("@").replace(callback, categoryFaqs)}"
        bridge.webView.loadUrl(injectCode)
    }

    @JavascriptInterface
    fun getEnvironmentData(callback: String) {
        viewModel.enqueueTask(WebviewTask("getEnvironmentData") { runGetEnvironmentData(this,callback) })
    }

    private fun runGetEnvironmentData(bridge:WebviewBridge,callback: String) {
        bridge.fragment.mainActivity.runOnUiThread { sendEnvironmentData(bridge,callback) }
    }

    private fun sendEnvironmentData(bridge:WebviewBridge,callback: String) {
        // The environment data is built fresh on every request and is always sent, with no null
        // check.
        var fEnvironmentData =  bridge.fragment.buildEnvironmentData()
        // Gson is given EnvironmentData::class.java explicitly, so the declared type drives
        // serialization. String.replace then inserts the JSON literally.
        val json = Gson().toJson(fEnvironmentData, EnvironmentData::class.java)
        val injectCode = "javascript:${callback.replace("@", json)}"
        bridge.webView.loadUrl(injectCode)
    }

    @JavascriptInterface
    fun getInfoBundle(callback: String) {
        viewModel.enqueueTask(WebviewTask("getInfoBundle") { runGetInfoBundle(this,callback) })
    }

    private fun runGetInfoBundle(bridge:WebviewBridge,callback: String) {
        bridge.fragment.mainActivity.runOnUiThread { sendInfoBundle(bridge,callback) }
    }

    private fun sendInfoBundle(bridge:WebviewBridge,callback: String) {
        // When infoBundle is null, the let block is skipped and nothing is loaded, so the page's
        // callback never runs for this request.
        val fInfoBundle = bridge.fragment.infoBundle
        fInfoBundle?.let {

            val json = Gson().toJson(it, InfoBundle::class.java)
            val injectCode = "javascript:${callback.replace("@", json)}"
            bridge.webView.loadUrl(injectCode)
        }
    }

    @JavascriptInterface
    fun getPspNativeData(callback: String) {
        viewModel.enqueueTask(WebviewTask("getPspNativeData") { runGetPspNativeData(this,callback) })
    }
    private fun runGetPspNativeData(bridge:WebviewBridge,callback: String) {
        bridge.fragment.mainActivity.runOnUiThread { sendPspNativeData(bridge,callback) }
    }

    private fun sendPspNativeData(bridge:WebviewBridge,callback: String) {
        // The same null rule applies here: a null pspNativeData means no reply script is loaded.
        val pspNativeData = bridge.fragment.pspNativeData
        pspNativeData?.let {

            val json = Gson().toJson(it, PspNativeData::class.java)
            val injectCode = "javascript:${callback.replace("@", json)}"
            bridge.webView.loadUrl(injectCode)
        }
    }

    @JavascriptInterface
    fun getSecurePaymentData(callback: String) {
        viewModel.enqueueTask(WebviewTask("getSecurePaymentData") { runGetSecurePaymentData(this,callback) })
    }

    private fun runGetSecurePaymentData(bridge:WebviewBridge,callback: String) {
        bridge.fragment.mainActivity.runOnUiThread { sendSecurePaymentData(bridge,callback) }
    }

    private fun sendSecurePaymentData(bridge:WebviewBridge,callback: String) {
        // buildSecurePaymentData can return an empty string, in which case a callback like cb(@)
        // becomes cb() and the page receives no argument.
        val json =  bridge.buildSecurePaymentData()
        val injectCode = "javascript:${callback.replace("@", json)}"
        bridge.webView.loadUrl(injectCode)
    }

    @JavascriptInterface
    fun getUserInfo(callback: String) {
        viewModel.enqueueTask(WebviewTask("getUserInfo") { runGetUserInfo(this,callback) })
    }

    private fun runGetUserInfo(bridge:WebviewBridge,callback: String) {
        bridge.fragment.mainActivity.runOnUiThread { sendUserInfo(bridge,callback) }
    }

    private fun sendUserInfo(bridge:WebviewBridge,callback: String) {
        // A null userInfo leaves the callback unanswered, just as with infoBundle and
        // pspNativeData.
        val userinfo = bridge.fragment.userInfo
        userinfo?.let {

            val json = Gson().toJson(it, UserInfo::class.java)
            val injectCode = "javascript:${callback.replace("@", json)}"
            bridge.webView.loadUrl(injectCode)
        }
    }

    @JavascriptInterface
    fun goBack() {
        // Bypasses the task queue, so back navigation runs on the UI thread as soon as it is
        // posted, possibly ahead of tasks still queued.
        fragment.mainActivity.runOnUiThread { runGoBack(this) }
    }

    private fun runGoBack(bridge:WebviewBridge) {
        // Routes through the dispatcher rather than finishing anything directly, so whatever back
        // callbacks are registered on the activity decide the outcome.
        bridge.fragment.mainActivity.onBackPressedDispatcher.onBackPressed()
    }

    @JavascriptInterface
    fun hideLoading() {
        viewModel.enqueueTask(WebviewTask("hideLoading") { runHideLoading(this) })
    }

    private fun runHideLoading(bridge:WebviewBridge) {
        // Hiding the loading state calls refreshOnUiThread, while showLoading below calls
        // refreshUIOnUiThread. These are two different fragment methods.
        bridge.fragment.refreshOnUiThread()
    }

    @JavascriptInterface
    fun hideLoadingSecurePayment() {
        viewModel.enqueueTask(WebviewTask("hideLoadingSecurePayment") { runHideLoadingSecurePayment(this) })

    }

    private fun runHideLoadingSecurePayment(bridge:WebviewBridge) {
        // Closes the alert opened by showLoadingSecurePayment through showCustomAlertOnUi.
        bridge.fragment.dismissAlertOnUi()
    }

    @JavascriptInterface
    fun isFromMgm(callback: String) {
        viewModel.enqueueTask(WebviewTask("fromMgm") { runIsFromMgm(this,callback) })
    }

    private fun runIsFromMgm(bridge:WebviewBridge,callback: String) {
        // The flag is read on the task's thread and captured as a plain Boolean, so the reply
        // carries the value at that moment. Its text is only "true" or "false", which
        // Regex.replace inserts unchanged.
        val mgm = bridge.fragment.isFromInviteFriend
        bridge.fragment.mainActivity.runOnUiThread { sendFromMgm(callback,mgm,bridge) }
    }

    private fun sendFromMgm(callback: String,mgm: Boolean,bridge:WebviewBridge) {
        val injectCode = "javascript:${Regex("@").replace(callback, mgm.toString())}"
        bridge.webView.loadUrl(injectCode)
    }

    @JavascriptInterface
    fun openScreen(screenId: String) {
        // Like goBack, this skips the queue and runs on the UI thread directly.
        fragment.mainActivity.runOnUiThread { runOpenScreen(screenId,this) }
    }
    @JavascriptInterface
    fun printLog(message: String) {
        // Messages from the page are not forwarded anywhere.
    }

    private fun runOpenScreen(screenId: String,bridge:WebviewBridge) {
        // For the TARIFA screen id, nothing is navigated to. The credit card flag is updated and
        // the method returns, so beforeOpenScreen is skipped as well.
        if (screenId == ScreenId.TARIFA.id)
        {
            bridge.fragment.updateCreditCardFlag()
            return
        }
        // beforeOpenScreen must run before navigation so the fragment can act while it is still
        // the current screen.
        bridge.fragment.beforeOpenScreen()
        bridge.fragment.navigateToFragmentWithDefaults(screenId)
    }

    fun sendToken(token: String, callback: String){
        // An empty token loads nothing, so the callback is simply not invoked. A non-empty token
        // replaces every "@" in the callback through postToken.
        if(token.length>0)
            fragment.mainActivity.runOnUiThread { postToken(callback,token,this) }
    }

    @JavascriptInterface
    fun refreshToken(callback: String) {
        viewModel.enqueueTask(WebviewTask("refreshToken") { runRefreshToken(this,callback) })
    }

    private fun runRefreshToken(bridge:WebviewBridge,callback: String) {
        // Same registration as autoLogin: the bridge and callback are stored with the fragment,
        // and no script is loaded here.
        bridge.fragment.registerCallback(bridge,callback)
    }
    fun invokeCallback(callback: String){
            // The callback text is loaded as it is, with no "@" substitution, so any "@" in it
            // reaches the page unchanged.
            fragment.mainActivity.runOnUiThread { postCallback(callback,this) }
    }
    private fun postCallback(callback: String,bridge:WebviewBridge) {
        val injectCode = "javascript:${callback}"
        bridge.webView.loadUrl(injectCode)
    }

    private fun postToken(callback: String,token: String,bridge:WebviewBridge) {
        val injectCode = "javascript:${Regex("@").replace(callback, token)}"
        bridge.webView.loadUrl(injectCode)
    }

    @JavascriptInterface
    fun showDialog(title: String, subtitle: String, message: String, cancelable: Boolean,
                   listenerCancelableButton: String, buttonTopTitle: String, listenerTopButton: String,
                   buttonBottomTitle: String, listenerBottomButton: String) {
        // The listener arguments are strings from the page. They are passed together with the
        // bridge, which gives the fragment a way back to the WebView when a button is used.
        viewModel.enqueueTask(WebviewTask("showDialog") { runShowDialog(this,title, subtitle, message, cancelable, listenerCancelableButton, buttonTopTitle, listenerTopButton, buttonBottomTitle, listenerBottomButton) })
    }

    private fun runShowDialog(bridge:WebviewBridge,title: String, subtitle: String, message: String, cancelable: Boolean,
                              listenerCancelableButton: String, buttonTopTitle: String, listenerTopButton: String,
                              buttonBottomTitle: String, listenerBottomButton: String) {
        bridge.fragment.showDialogWithOptionsAsync(bridge,title, subtitle, message, cancelable, listenerCancelableButton, buttonTopTitle, listenerTopButton, buttonBottomTitle, listenerBottomButton)
    }
    @JavascriptInterface
    fun showDialogConfirmInvoicePayment(title: String, subtitle: String, message: String,
                                        cancelable: Boolean,listenerCancelableButton: String,
                                        buttonTitle: String,  screenID: String) {
        viewModel.enqueueTask(WebviewTask("showDialogConfirmInvoicePayment") {
            runShowDialogConfirmInvoicePayment(this,title, subtitle,
                        message, cancelable, listenerCancelableButton,
                        buttonTitle, screenID)
        })
    }

    private fun runShowDialogConfirmInvoicePayment(bridge:WebviewBridge,title: String, subtitle: String, message: String,
                                                   cancelable: Boolean,listenerCancelableButton: String,
                                                   buttonTitle: String,  screenID: String) {
        // screenID is forwarded as text to the fragment, and this path does not check it against
        // ScreenId.
        bridge.fragment.showInvoiceSuccessAsync(bridge,title, subtitle, message, cancelable, listenerCancelableButton, buttonTitle, screenID)
    }

    @JavascriptInterface
    fun showDialogConfirmMobileStoreSecurePayment(message: String,
                                                  textToShare: String, showShare: Boolean) {
        viewModel.enqueueTask(WebviewTask("showDialogConfirmMobileStoreSecurePayment") { runShowDialogConfirmMobileStoreSecurePayment(this,message,textToShare,showShare) })
    }

    private fun runShowDialogConfirmMobileStoreSecurePayment(bridge:WebviewBridge,message: String,
                                                             textToShare: String, showShare: Boolean) {
        // showShare is forwarded unchanged, so the fragment decides whether textToShare is offered
        // for sharing.
        bridge.fragment.shareTextOnUi(message, textToShare, showShare)
    }

    @JavascriptInterface
    fun showDialogConfirmRechargesSecurePayment(amount:String) {
        viewModel.enqueueTask(WebviewTask("showDialogConfirmRechargesSecurePayment") { runShowDialogConfirmRechargesSecurePayment(this,amount) })
    }

    private fun runShowDialogConfirmRechargesSecurePayment(bridge:WebviewBridge,amount:String) {
        // amount stays a raw string here, and any parsing is left to the fragment.
        bridge.fragment.handleRechargeAmount(amount)
    }

    @JavascriptInterface
    fun showDialogGetPromotionalBundle(title: String, subtitle: String, message: String,
                                       cancelable: Boolean, listenerCancelableButton: String,
                                       buttonTopTitle: String, listenerTopButton: String, buttonBottomTitle: String,
                                       listenerBottomButton: String) {
        viewModel.enqueueTask(WebviewTask("showDialogGetPromotionalBundle") { runShowDialogGetPromotionalBundle(this,title,subtitle,message,cancelable,listenerCancelableButton,buttonTopTitle,listenerTopButton,buttonBottomTitle,listenerBottomButton) })
    }

    private fun runShowDialogGetPromotionalBundle(bridge:WebviewBridge,title: String, subtitle: String, message: String,
                                                  cancelable: Boolean, listenerCancelableButton: String,
                                                  buttonTopTitle: String, listenerTopButton: String, buttonBottomTitle: String,
                                                  listenerBottomButton: String) {
        // Same argument layout as showDialog, but routed to showMelbeliaDialog.
        bridge.fragment.showMelbeliaDialog(bridge,title,subtitle,message,cancelable,listenerCancelableButton,buttonTopTitle,listenerTopButton,buttonBottomTitle,listenerBottomButton)
    }

    @JavascriptInterface
    fun showDialogSuccessShareData(amount: String, msisdn: String,
                                   listenerAceptButton: String, type: String) {
        viewModel.enqueueTask(WebviewTask("showDialogSuccessShareData") { runShowDialogSuccessShareData(this,amount,msisdn,listenerAceptButton,type) })
    }

    private fun runShowDialogSuccessShareData(bridge:WebviewBridge,amount: String, msisdn: String,
                                              listenerAceptButton: String, type: String) {
        bridge.fragment.showPaymentConfirmation(bridge,amount,msisdn,listenerAceptButton,type)
    }

    @JavascriptInterface
    fun showErrorDialog(title: String, subtitle: String, message: String,
                        cancelable: Boolean, listenerCancelableButton: String,
                        buttonTopTitle: String, listenerTopButton: String,
                        buttonBottomTitle: String, listenerBottomButton: String) {
        viewModel.enqueueTask(WebviewTask("showErrorDialog") { runShowErrorDialog(this,title,subtitle,message,cancelable,listenerCancelableButton,buttonTopTitle,listenerTopButton,buttonBottomTitle,listenerBottomButton) })
    }

    private fun runShowErrorDialog(bridge:WebviewBridge,title: String, subtitle: String, message: String,
                                   cancelable: Boolean, listenerCancelableButton: String,
                                   buttonTopTitle: String, listenerTopButton: String, buttonBottomTitle: String,
                                   listenerBottomButton: String) {
        // Error dialogs use the refresh variant of the dialog, with the same nine page arguments
        // as showDialog.
        bridge.fragment.showMelbeliaDialogWithRefresh(bridge, title,subtitle,message,cancelable,listenerCancelableButton,buttonTopTitle,listenerTopButton,buttonBottomTitle,listenerBottomButton)
    }

    @JavascriptInterface
    fun showLoading() {
        viewModel.enqueueTask(WebviewTask("showLoading") { runShowLoading(this) })
    }

    private fun runShowLoading(bridge:WebviewBridge) {
        // Pairs with hideLoading: this uses refreshUIOnUiThread to show loading, and hideLoading
        // uses refreshOnUiThread.
        bridge.fragment.refreshUIOnUiThread()
    }

    @JavascriptInterface
    fun showLoadingSecurePayment(topTitle: String, title: String, message: String) {
        viewModel.enqueueTask(WebviewTask("showLoadingSecurePayment") { runShowLoadingSecurePayment(this,topTitle,title,message) })
    }

    private fun runShowLoadingSecurePayment(bridge:WebviewBridge,topTitle: String, title: String, message: String) {
        // Opens the alert that hideLoadingSecurePayment later dismisses through dismissAlertOnUi.
        bridge.fragment.showCustomAlertOnUi(topTitle,title,message)
    }

    @JavascriptInterface
    fun showRateAppDialog() {
        viewModel.enqueueTask(WebviewTask("showRateAppDialog") { runShowRateAppDialog(this) })
    }

    private fun runShowRateAppDialog(bridge:WebviewBridge) {
        bridge.fragment.showRatingDialogOnUi()
    }
    @JavascriptInterface
    fun showToast(message: String) {
        viewModel.enqueueTask(WebviewTask("showToast") { runShowToast(this,message) })
    }

    private fun runShowToast(bridge:WebviewBridge,message: String) {
        bridge.fragment.showToast(message)
    }

    @JavascriptInterface
    fun trackScreenName(screenName: String) {
        viewModel.enqueueTask(WebviewTask("trackScreenName") { runTrackScreenName(this,screenName) })
    }

    private fun runTrackScreenName(bridge:WebviewBridge,screenName: String) {
        // screenName is passed as received, so tracking uses whatever label the page sends.
        bridge.fragment.trackScreenOnUi(screenName)
    }



    /**
     * Strips every [" and every "] anywhere in the text, then splits on ",". For example,
     * ["a","b"] becomes a","b and then the list [a, b]. Text that does not match this exact format
     * does not parse into items: [] becomes the one-item list ["[]"], an empty string becomes
     * [""], and ["a", "b"] with a space after the comma stays one item.
     */
    fun parseListItems(listItem:String):ArrayList<String>{
       val withoutStart = Regex("\\[\"").replace(listItem, "")
       return Regex("\"]").replace(withoutStart, "").split("\",\"").toCollection(ArrayList())
    }

     /**
      * Returns JSON for whichever payment info matches the current menu and card state. Every path
      * with no data returns an empty string, never null, so the caller can always substitute it.
      */
     fun buildSecurePaymentData():String{
         val currentUserData = CurrentUserData

         // On the FACTURAS menu, invoice payment info is used and card state is ignored.
         return if (currentUserData.menuOptionId == MenuOption.FACTURAS) {
             val fPaymentInfoInvoices = fragment.paymentInfoInvoices
             fPaymentInfoInvoices?.let {
                 Gson().toJson(fPaymentInfoInvoices, SecurePaymentInfoInvoices::class.java)

             } ?: ""
         } else {
             // A null card value yields an empty string. A non-null value of another PaymentMethod
             // type makes this cast throw.
             when(val card = currentUserData.creditCard.value as PaymentMethod.CreditCard?){
                 null -> ""
                 else -> {
                     // Only an explicit true selects the not-saved recharge data. A null
                     // isTemporal falls through to the saved-card branch.
                     if(card.isTemporal == true) {
                         val fPaymentInfoRech = fragment.paymentInfoRechargesNotSaved
                         fPaymentInfoRech?.let {
                             Gson().toJson(fPaymentInfoRech, SecurePaymentInfoRechargesNotSaved::class.java)

                         } ?: ""
                     } else {
                         val fPaymentInfoRech = fragment.paymentInfoRecharges
                         fPaymentInfoRech?.let {
                             Gson().toJson(fPaymentInfoRech, SecurePaymentInfoRecharges::class.java)

                         } ?: ""
                     }
                 }
             }
         }
    }
}
