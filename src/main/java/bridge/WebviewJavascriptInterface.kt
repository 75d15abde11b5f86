/*
 * Exposes methods that page JavaScript in a WebView can call, and routes each call into native
 * work on the WebviewFragment. Nearly every bridged method wraps its work in a named WebviewTask
 * and passes it to the view model's enqueueTask instead of acting directly; goBack and openScreen
 * are the exceptions and post straight to the UI thread. Results go back through a callback string
 * supplied by the page: each "@" in that string is replaced with the value, and the result is run
 * with loadUrl("javascript:..."), which must happen on the UI thread, hence the runOnUiThread
 * wrappers. Payment, user and bundle data are read from fragment state and serialized with Gson
 * before substitution.
 */
package bridge

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.model.MenuOption
import app.webview2.WebviewViewModel
import melbelia.entity.EnvironmentData
import melbelia.entity.InfoBundle
import melbelia.entity.PaymentMethod
import melbelia.entity.PurchaseData
import melbelia.entity.SecurePaymentInfoInvoices
import melbelia.entity.SecurePaymentInfoRecharges
import melbelia.entity.SecurePaymentInfoRechargesNotSaved
import melbelia.entity.UserInfo
import melbelia.entity.WebviewTask
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.webview.WebviewFragment
import app.format.navigateToFragmentWithDefaults

class MelbeliaJavascriptInterface(
    val context: Context?,
    private val fragment: WebviewFragment,
    private val viewModel: WebviewViewModel,
    private val webView: WebView
) {

    @JavascriptInterface
    fun autoLogin(callback: String) {
        // The callback is not filled in here; it is handed unchanged to sendInterfaceCallback,
        // which decides when and how the page gets its answer.
        viewModel.enqueueTask(WebviewTask("autoLogin") {
            fragment.sendInterfaceCallback(this, callback)
        })
    }

    @JavascriptInterface
    fun deleteOrderId(orderId: String) {
        viewModel.enqueueTask(WebviewTask("deleteOrderId") {
            // WebView invokes bridged methods on a background thread, so fragment work that
            // touches views is posted to the UI thread from inside the task.
            fragment.mainActivity.runOnUiThread {
                fragment.deleteOrder2(orderId)
            }
        })
    }

    // Turns a list string such as ["a","b"] into its items
    fun parseListItems(listItem: String): ArrayList<String> =
        listItem
            .replaceFirst("\\[\"".toRegex(), "")
            .replaceFirst("\"]".toRegex(), "")
            .split("\",\"")
            .toCollection(ArrayList())

    @JavascriptInterface
    fun getAppVersionCode(callback: String) {
        viewModel.enqueueTask(WebviewTask("getAppVersionCode") {
            fragment.mainActivity.runOnUiThread {
                // Every "@" in the callback is replaced with webviewCode; for example, the
                // callback onVersion('@') with a code of 412 becomes javascript:onVersion('412').
                val code = fragment.webviewCode
                val finalAppVersion = callback.replace("@".toRegex(), code)
                webView.loadUrl("javascript:$finalAppVersion")
            }
        })
    }

    @JavascriptInterface
    fun getCategoryFaqs(callback: String) {
        viewModel.enqueueTask(WebviewTask("getCategoryFaqs") {
            // getFaqsPath runs on whichever thread executes the task, outside the UI-thread block;
            // only the substitution and loadUrl are posted.
            val faqsCategoryUrl = fragment.getFaqsPath()
            fragment.mainActivity.runOnUiThread {
                val finalCategory = callback.replace("@".toRegex(), faqsCategoryUrl)
                webView.loadUrl("javascript:$finalCategory")
            }
        })
    }

    @JavascriptInterface
    fun getEnvironmentData(callback: String) {
        viewModel.enqueueTask(WebviewTask("getEnvironmentData") {
            fragment.mainActivity.runOnUiThread {
                // The result is serialized against the declared EnvironmentData class, and the
                // JSON replaces "@" literally, so a callback written as handle(@) receives a
                // JavaScript object literal rather than a string.
                val encryptionData = fragment.buildEnvironmentData()
                val serializer = Gson()
                val json = serializer.toJson(encryptionData, EnvironmentData::class.java)
                val finalResponse = callback.replace("@", json)
                webView.loadUrl("javascript:$finalResponse")
            }
        })
    }

    @JavascriptInterface
    fun getHiringData(callback: String) {
        viewModel.enqueueTask(WebviewTask("getHiringData") {
            fragment.mainActivity.runOnUiThread {
                val hiringData = fragment.buildHiringData()
                val factory = GsonBuilder()
                // Unlike the other getters, toJson is given no type, so Gson serializes hiringData
                // by its runtime class.
                val json = factory.create().toJson(hiringData)
                val finalResponse = callback.replace("@", json)
                webView.loadUrl("javascript:$finalResponse")
            }
        })
    }

    @JavascriptInterface
    fun getInfoBundle(callback: String) {
        viewModel.enqueueTask(WebviewTask("getInfoBundle") {
            fragment.mainActivity.runOnUiThread {
                val bundle = fragment.infoBundle
                // When the fragment has no infoBundle, no script is loaded and the page gets no
                // reply at all.
                bundle?.let {
                    val serializer = Gson()
                    val json = serializer.toJson(bundle, InfoBundle::class.java)
                    val finalBundleInfo = callback.replace("@", json)
                    webView.loadUrl("javascript:$finalBundleInfo")
                }
            }
        })
    }

    @JavascriptInterface
    fun getOrderId(jsonData: String, callback: String) {
        viewModel.enqueueTask(WebviewTask("getOrderId") {
            fragment.mainActivity.runOnUiThread {
                // PurchaseData is built from the raw JSON string the page sent, and the order id
                // the fragment returns for it is substituted into the callback as plain text.
                val purchaseData = PurchaseData(jsonData)
                val orderId = fragment.getOrderIdFor(purchaseData)
                val finalOrderId = callback.replace("@", orderId)
                webView.loadUrl("javascript:$finalOrderId")
            }
        })
    }

    @JavascriptInterface
    fun getSecurePaymentData(callback: String) {
        viewModel.enqueueTask(WebviewTask("getSecurePaymentData") {
            fragment.mainActivity.runOnUiThread {
                // securePaymentJson may be an empty string, in which case "@" is simply removed,
                // so a callback like pay(@) becomes pay().
                val jsonData = securePaymentJson
                val finalSecurePayment = callback.replace("@", jsonData)
                webView.loadUrl("javascript:$finalSecurePayment")
            }
        })
    }

    /**
     * Recomputed on every read. It picks the secure-payment object to serialize from
     * CurrentUserData's menu option and, outside FACTURAS, from the current credit card. It then
     * returns that object's JSON, or an empty string when the chosen object is null.
     */
    val securePaymentJson: String
        get() {
            val currentUserData = CurrentUserData
            var inputJson: String?
            if (currentUserData.menuOptionId == MenuOption.FACTURAS) {
                // FACTURAS selects the invoice payload; a null paymentInfoInvoices leaves the
                // branch and ends at the empty-string return below.
                val paymentInfoInvoices: SecurePaymentInfoInvoices? = fragment.paymentInfoInvoices

                if (paymentInfoInvoices != null) {
                    val serializer = Gson()
                    val serializerJson = serializer.toJson(
                        paymentInfoInvoices,
                        SecurePaymentInfoInvoices::class.java
                    )
                    inputJson = serializerJson
                    return inputJson
                }
            } else {
                // The `as` cast to a nullable type accepts null, but a non-null value of any other
                // PaymentMethod type throws ClassCastException, so creditCard must hold either
                // nothing or a CreditCard here.
                val paymentMethod = currentUserData.creditCard.value as PaymentMethod.CreditCard?
                if (paymentMethod != null) {
                    // isTemporal chooses between the not-saved recharge payload and the saved one,
                    // and each is serialized with its own declared class.
                    if (paymentMethod.isTemporal) {
                        val paymentInfo: SecurePaymentInfoRechargesNotSaved? =
                            fragment.paymentInfoRechargesNotSaved

                        if (paymentInfo != null) {
                            val jsonSerializer = Gson()
                            val serializerJson = jsonSerializer.toJson(
                                paymentInfo,
                                SecurePaymentInfoRechargesNotSaved::class.java
                            )
                            inputJson = serializerJson
                            return inputJson
                        }
                    } else {
                        val paymentInfo: SecurePaymentInfoRecharges? = fragment.paymentInfoRecharges

                        if (paymentInfo != null) {
                            val jsonSerializer = Gson()
                            val serializerJson = jsonSerializer.toJson(
                                paymentInfo,
                                SecurePaymentInfoRecharges::class.java
                            )
                            inputJson = serializerJson
                            return inputJson
                        }
                    }
                }
            }
            // Reached whenever the selected payload is null or there is no credit card, so readers
            // always get a non-null string.
            inputJson = ""
            return inputJson
        }

    @JavascriptInterface
    fun getUserInfo(callback: String) {
        viewModel.enqueueTask(WebviewTask("getUserInfo") {
            fragment.mainActivity.runOnUiThread {
                val userInfo = fragment.userInfo
                // A null userInfo means no script is loaded and the page's callback never fires.
                userInfo?.let {
                    val serializer = Gson()
                    val json = serializer.toJson(userInfo, UserInfo::class.java)
                    val finalUserInfo = callback.replace("@", json)
                    webView.loadUrl("javascript:$finalUserInfo")
                }
            }
        })
    }

    @JavascriptInterface
    fun goBack() {
        // Not queued: the back-stack pop is posted straight to the UI thread, because navigation
        // must happen there and WebView calls this method from a background thread.
        fragment.mainActivity.runOnUiThread { fragment.findNavController().popBackStack() }
    }

    @JavascriptInterface
    fun hideLoading() {
        viewModel.enqueueTask(WebviewTask("hideLoading") {
            fragment.showLoadingWithSafety()
        })
    }

    @JavascriptInterface
    fun hideLoadingSecurePayment() {
        viewModel.enqueueTask(WebviewTask("hideLoadingSecurePayment") {
            fragment.dismissSmsPin()
        })
    }

    @JavascriptInterface
    fun isFromMgm(callback: String) {
        viewModel.enqueueTask(WebviewTask("fromMgm") {
            // previousUsarEuros is read on the task's thread, and its string form replaces each
            // "@" in the callback once the block is on the UI thread.
            val needsAndroidContacts = fragment.previousUsarEuros
            fragment.mainActivity.runOnUiThread {
                val finalFromMgm = callback.replace("@".toRegex(), needsAndroidContacts.toString())
                webView.loadUrl("javascript:$finalFromMgm")
            }
        })
    }

    @JavascriptInterface
    fun openContacts() {
        viewModel.enqueueTask(WebviewTask("getContactFromMovil") {
            fragment.requestContact()
        })
    }

    @JavascriptInterface
    fun openScreen(screenId: String) {
        // Like goBack, this bypasses the task queue; screenId goes unchanged to
        // navigateToFragmentWithDefaults on the UI thread.
        fragment.mainActivity.runOnUiThread {
            fragment.navigateToFragmentWithDefaults(screenId)
        }
    }

    @JavascriptInterface
    fun printLog(message: String) {
    }

    @JavascriptInterface
    fun printPage() {
        viewModel.enqueueTask(WebviewTask("printPage") {
            fragment.printPage()
        })
    }

    @JavascriptInterface
    fun refreshToken(callback: String) {
        viewModel.enqueueTask(WebviewTask("refreshToken") {
            fragment.sendInterfaceCallback(this, callback)
        })
    }

    @JavascriptInterface
    fun saveOrderId(jsonData: String, orderId: String) {
        viewModel.enqueueTask(WebviewTask("saveOrderId") {
            fragment.mainActivity.runOnUiThread {
                // jsonData becomes a PurchaseData just as in getOrderId, and orderId is handed to
                // saveOrder2 with it; nothing is sent back to the page.
                val purchaseData = PurchaseData(jsonData)
                fragment.saveOrder2(purchaseData, orderId)
            }
        })
    }

    fun notifyCallback(callback: String) {
        // No "@" substitution takes place, so callback must already be a complete script
        // expression.
        fragment.mainActivity.runOnUiThread { webView.loadUrl("javascript:$callback") }
    }

    fun notifyTokenCallback(token: String, callback: String) {
        // An empty token skips the reply entirely, so the page's callback is not invoked.
        // Otherwise the token replaces each "@"; for example, setToken('@') with the token abc
        // becomes javascript:setToken('abc').
        if (token.isNotEmpty()) {
            fragment.mainActivity.runOnUiThread {
                val finalCallback = callback.replace("@", token)
                webView.loadUrl("javascript:$finalCallback")
            }
        }
    }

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
        viewModel.enqueueTask(WebviewTask("showDialog") {
            // The top button maps to the accept listener and the bottom button to the pin-code
            // listener. Listener arguments are names passed through as strings, together with
            // jsInterface = this, for the fragment to use.
            fragment.showDialogWithOptions(
                jsInterface = this,
                title = title,
                subtitle = subtitle,
                message = message,
                cancelable = cancelable,
                cancelButtonListenerName = listenerCancelableButton,
                acceptButtonTitle = buttonTopTitle,
                acceptButtonListenerName = listenerTopButton,
                pinCodeButtonTitle = buttonBottomTitle,
                pinCodeButtonListenerName = listenerBottomButton
            )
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
        viewModel.enqueueTask(WebviewTask("showDialogConfirmInvoicePayment") {
            // Only the cancel button gets a listener name here; the accept button is paired with a
            // screen id instead.
            fragment.showDialogWithScreenId(
                jsInterface = this,
                title = title,
                subtitle = subtitle,
                message = message,
                cancelable = cancelable,
                cancelButtonListenerName = listenerCancelableButton,
                acceptButtonTitle = buttonTitle,
                screenId = screenID
            )
        })
    }

    @JavascriptInterface
    fun showDialogConfirmMobileStoreSecurePayment(
        message: String,
        textToShare: String,
        showShare: Boolean
    ) {
        viewModel.enqueueTask(WebviewTask("showDialogConfirmMobileStoreSecurePayment") {
            // No callback names are involved: the fragment gets only the message, the share text
            // and a flag for whether sharing is offered.
            fragment.showShareDialogWithMessage(
                message = message,
                textToShare = textToShare,
                showShare = showShare
            )
        })
    }

    @JavascriptInterface
    fun showDialogConfirmRechargesSecurePayment(amount: String) {
        viewModel.enqueueTask(WebviewTask("showDialogConfirmRechargesSecurePayment") {
            // The amount string goes unchanged to requestPhoneNumberPick.
            fragment.requestPhoneNumberPick(amount)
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
        viewModel.enqueueTask(WebviewTask("showDialogGetPromotionalBundle") {
            // Uses the same argument mapping as showDialog, top to accept and bottom to pin code,
            // but is routed to showDialogWithOptionsAlt.
            fragment.showDialogWithOptionsAlt(
                jsInterface = this,
                title = title,
                subtitle = subtitle,
                message = message,
                cancelable = cancelable,
                cancelButtonListenerName = listenerCancelableButton,
                acceptButtonTitle = buttonTopTitle,
                acceptButtonListenerName = listenerTopButton,
                pinCodeButtonTitle = buttonBottomTitle,
                pinCodeButtonListenerName = listenerBottomButton
            )
        })
    }

    @JavascriptInterface
    fun showDialogSuccess(
        title: String,
        subtitle: String,
        message: String,
        cancelable: Boolean,
        listenerCancelableButton: String,
        buttonTitle: String,
        listenerAcceptButton: String,
        screenID: String
    ) {
        viewModel.enqueueTask(WebviewTask("showDialogSuccess") {
            // Combines an accept listener name with a screen id, whereas
            // showDialogConfirmInvoicePayment passes only the screen id.
            fragment.showDialogWithScreenAndOptions(
                jsInterface = this,
                title = title,
                subtitle = subtitle,
                message = message,
                cancelable = cancelable,
                cancelButtonListenerName = listenerCancelableButton,
                acceptButtonTitle = buttonTitle,
                acceptButtonListenerName = listenerAcceptButton,
                screenId = screenID
            )
        })
    }

    @JavascriptInterface
    fun showDialogSuccessShareData(
        amount: String,
        msisdn: String,
        listenerAceptButton: String,
        type: String
    ) {
        viewModel.enqueueTask(WebviewTask("showDialogSuccessShareData") {
            fragment.showAmountConfirmation(
                jsInterface = this,
                amount = amount,
                msisdn = msisdn,
                listenerAceptButton = listenerAceptButton,
                type = type
            )
        })
    }

    @JavascriptInterface
    fun showDrawerInfo(
        title: String,
        description: String,
        listItem: String,
        subtitle: String?,
        note: String?,
        footer: String?,
        end: String?
    ) {
        viewModel.enqueueTask(WebviewTask("showDrawerInfo") {

            // listItem arrives as an array-shaped string. For ["a","b"], the leading [" and
            // trailing "] are stripped to give a","b, which is then split on "," into a and b. An
            // input of [] matches neither pattern and comes back as the single item [].
            val listItems: ArrayList<String> = parseListItems(listItem)

            fragment.showDrawerInfoWithDefaults(
                title,
                description,
                listItems,
                subtitle,
                note
            )
        })
    }

    @JavascriptInterface
    fun showDrawerInfo(title: String, description: String, listItem: String) {
        viewModel.enqueueTask(WebviewTask("showDrawerInfo") {

            // This three-argument overload shares the task name "showDrawerInfo" and the list
            // parsing with the seven-argument one.
            val listItems: ArrayList<String> = parseListItems(listItem)

            fragment.showDrawerInfoWithDefaults(
                title,
                description,
                listItems
            )
        })
    }

    @JavascriptInterface
    fun showDrawerInfoIban() {
        viewModel.enqueueTask(WebviewTask("showDrawerInfoIban") {
            fragment.showContactsDialogWithDefaults()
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
        viewModel.enqueueTask(WebviewTask("showErrorDialog") {
            // Error dialogs reuse the two-button mapping of showDialog, with top as accept and
            // bottom as pin code.
            fragment.showConfirmDialogWithSecond(
                jsInterface = this,
                title = title,
                subtitle = subtitle,
                message = message,
                cancelable = cancelable,
                cancelButtonListenerName = listenerCancelableButton,
                acceptButtonTitle = buttonTopTitle,
                acceptButtonListenerName = listenerTopButton,
                pinCodeButtonTitle = buttonBottomTitle,
                pinCodeButtonListenerName = listenerBottomButton
            )
        })
    }

    @JavascriptInterface
    fun showLoading() {
        viewModel.enqueueTask(WebviewTask("showLoading") {
            fragment.showLoadingDialog()
        })
    }

    @JavascriptInterface
    fun showLoadingSecurePayment(topTitle: String, title: String, message: String) {
        viewModel.enqueueTask(WebviewTask("showLoadingSecurePayment") {
            fragment.showDialogWithTitles(
                topTitle = topTitle,
                title = title,
                message = message
            )
        })
    }

    @JavascriptInterface
    fun showPinDialogDeliveryAddress(addressDataJson: String, pinCode: String?) {
        // Only the last two characters are passed on
        var truncatedPinCode = pinCode
        // Truncation happens on the calling thread before the task is queued, so the task captures
        // the shortened value: 123456 becomes 56, while a null or one-character pin passes through
        // unchanged.
        if (pinCode != null && pinCode.length >= 2) {
            truncatedPinCode = pinCode.substring(pinCode.length - 2)
        }
        viewModel.enqueueTask(WebviewTask("showPinDialog") {
            fragment.mainActivity.runOnUiThread {
                fragment.showPinDialogAddress(
                    addressDataJson = addressDataJson,
                    pinCode = truncatedPinCode
                )
            }
        })
    }

    @JavascriptInterface
    fun showPinDialogPersonalData(personalDataJson: String, pinCode: String?) {
        // Only the last two characters are passed on
        var truncatedPinCode = pinCode
        // The same last-two-characters rule applies here: 90 stays 90, 4321 becomes 21, and a null
        // pin stays null.
        if (pinCode != null && pinCode.length >= 2) {
            truncatedPinCode = pinCode.substring(pinCode.length - 2)
        }
        viewModel.enqueueTask(WebviewTask("showPinDialogPersonal") {
            fragment.mainActivity.runOnUiThread {
                fragment.showPinDialogPersonalData(
                    personalDataJson = personalDataJson,
                    pinCode = truncatedPinCode
                )
            }
        })
    }

    @JavascriptInterface
    fun showPinDialogResourcePurchase(purchaseDataJson: String, pinCode: String?) {
        // Only the last two characters are passed on
        var truncatedPinCode = pinCode
        if (pinCode != null && pinCode.length >= 2) {
            truncatedPinCode = pinCode.substring(pinCode.length - 2)
        }
        // The task name showPinDialog is the same one the delivery-address variant uses.
        viewModel.enqueueTask(WebviewTask("showPinDialog") {
            fragment.mainActivity.runOnUiThread {
                fragment.showPinDialogPurchase(
                    purchaseDataJson = purchaseDataJson,
                    pinCode = truncatedPinCode
                )
            }
        })
    }

    @JavascriptInterface
    fun showRateAppDialog() {
        viewModel.enqueueTask(WebviewTask("showRateAppDialog") {
            fragment.showRatingDialogAsync()
        })
    }

    @JavascriptInterface
    fun showToast(message: String) {
        viewModel.enqueueTask(WebviewTask("showToast") {
            fragment.showMessage(message)
        })
    }

    @JavascriptInterface
    fun trackEvent(eventName: String, jsonParams: String) {
        viewModel.enqueueTask(WebviewTask("trackEvent") {
            // jsonParams is forwarded as the raw string; no parsing happens here.
            fragment.trackEvent2(name = eventName, jsonParams = jsonParams)
        })
    }

    @JavascriptInterface
    fun trackScreenName(screenName: String) {
        viewModel.enqueueTask(WebviewTask("trackScreenName") {
            // The screen name goes straight to trackScreen inside a queued task, with no thread
            // switch.
            fragment.trackScreen(screenName)
        })
    }

}
