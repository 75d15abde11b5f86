package melbelia.presentation.features.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.ContactsContract
import android.view.Gravity
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.auth.ReleaseCookies
import app.config.AppConfig
import app.format.navigateToFragmentWithDefaults
import app.model.LoadingType
import app.model.MenuOption
import app.model.PaymentConstants
import app.model.ProductType
import app.model.ScreenId
import app.model.WebviewType
import app.ui.binding.WebContentBaseBinding
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import app.ui.dialog.showLoading
import app.ui.infosheet.InfoBottomSheetFragment
import app.verification2.VerificationCodeDialogFragment
import app.verification2.VerificationCodeFragment
import app.verification2.VerificationFragment
import app.webview.FragmentWebViewClient
import app.webview2.InjectableWebviewFragment
import app.webview2.WebviewFragmentArgs
import app.webview2.WebviewViewModel
import bridge.MelbeliaJavascriptInterface
import kotlinx.coroutines.launch
import melbelia.R
import melbelia.data.repository.OrderRepository
import melbelia.entity.EnvironmentData
import melbelia.entity.HiringData
import melbelia.entity.InfoBundle
import melbelia.entity.PurchaseData
import melbelia.entity.SecurePaymentInfoInvoices
import melbelia.entity.SecurePaymentInfoRecharges
import melbelia.entity.SecurePaymentInfoRechargesNotSaved
import melbelia.entity.TokenWebview
import melbelia.entity.UserInfo
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity
import org.json.JSONObject

/**
 * Web page of a section (store, hiring, contact, FAQ, personal data...) with the session passed
 * on. The page talks to the app through MelbeliaJavascriptInterface; every bridge call runs as a
 * view model task and is finished here with completeCurrentTask.
 */
class WebviewFragment : InjectableWebviewFragment(R.layout.webview_base, WebviewViewModel::class.java),
    MainActivity.DismissToastListener {

    private val webviewViewModel: WebviewViewModel get() = viewModel as WebviewViewModel
    private val webBinding: WebContentBaseBinding get() = binding as WebContentBaseBinding
    private val webView: WebView get() = webBinding.webView
    private var alertDialog: AlertDialog? = null

    fun getViewModel(): WebviewViewModel = webviewViewModel

    override fun setupUi() {
        arguments?.let { bundle ->
            webviewViewModel.url = bundle.getString(PaymentConstants.argUrlWebview)
            webviewViewModel.webviewType = WebviewType.parseId(bundle.getString(PaymentConstants.webviewType))
            webviewViewModel.title = bundle.getString(PaymentConstants.webviewTitle)
            (bundle.getSerializable(PaymentConstants.bundleInfo) as InfoBundle?)?.let { webviewViewModel.infoBundle = it }
        }
        // Only the detail view shows the title above the page; the other types use the toolbar
        val titleVisibility = if (webviewViewModel.webviewType == WebviewType.DETAIL_VIEW) View.VISIBLE else View.GONE
        webBinding.headerLayout.visibility = titleVisibility
        webBinding.titleView.visibility = titleVisibility
        webBinding.titleView.text = webviewViewModel.title
        setupWebView()
        webviewViewModel.url?.let { loadUrlWithCookies(it) }
        observeLiveData(webviewViewModel.getTokenWebviewState(), ::onTokenReceived)
        observeLiveData(webviewViewModel.getLoginErrorState()) { if (it) showLoginErrorDialog() }
        observeLiveData(webviewViewModel.getMsisdnState()) { if (it) showLoginErrorDialog() }
        observeLiveData(webviewViewModel.getLogoutState()) { loggedOut ->
            if (loggedOut) navigateToFragmentWithDefaults(ScreenId.LOGIN.id)
        }
        observeLiveData(webviewViewModel.getResetState()) { reset ->
            if (reset) webviewViewModel.url?.let { loadUrlWithCookies(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        when (webviewViewModel.webviewType) {
            WebviewType.WITH_MENU_AND_TITLE, WebviewType.DETAIL_CUSTOM_VIEW, WebviewType.DETAIL_CUSTOM_VIEW_GO_BACK -> {
                mainActivity.setToolbarVisible(true)
                webviewViewModel.title?.let { mainActivity.setToolbarTitle(it, Gravity.CENTER, false) }
                mainActivity.setBackButtonVisible(webviewViewModel.webviewType != WebviewType.WITH_MENU_AND_TITLE)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webviewViewModel.clearQueues()
    }

    private fun setupWebView() {
        with(webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            webViewClient = object : FragmentWebViewClient(this@WebviewFragment) {}
            addJavascriptInterface(MelbeliaJavascriptInterface(context, this@WebviewFragment, webviewViewModel, this), "Android")
        }
    }

    private fun loadUrlWithCookies(url: String) {
        try {
            CookieManager.getInstance().setCookie(url, ReleaseCookies.getCookieHeader())
            CookieManager.getInstance().flush()
        } catch (e: Throwable) {
        }
        webView.loadUrl(url)
    }

    private fun onTokenReceived(tokenWebview: TokenWebview?) {
        tokenWebview?.let { tokenData ->
            tokenData.melbeliaInterface?.notifyTokenCallback(tokenData.token, tokenData.callback)
            webviewViewModel.completeCurrentTask()
        }
    }

    // Login of the page failed: the only way on is a new login
    private fun showLoginErrorDialog() {
        webviewViewModel.getLoginErrorState().value = false
        webviewViewModel.getMsisdnState().value = false
        alertDialogDefaults(
            title = getString(R.string.login_livecomposer_15),
            subtitle = getString(R.string.login_screen_08),
            message = getString(R.string.login_screen_07),
            icon = R.drawable.ic_status_warning,
            iconTint = ContextCompat.getColor(requireContext(), R.color.blue_midnight_express),
            cancelable = false,
            positiveButtonTitle = getString(R.string.dialog_confirmation_ok),
            positiveButtonAction = { webviewViewModel.logout() }
        )
    }

    fun sendInterfaceCallback(jsInterface: MelbeliaJavascriptInterface, callback: String) {
        webviewViewModel.loginAndOpenWebview(jsInterface, callback)
    }

    val webviewCode: String
        get() = ReleaseCookies.getReleaseVersion().also { webviewViewModel.completeCurrentTask() }

    val infoBundle: InfoBundle? get() = webviewViewModel.infoBundle.also { webviewViewModel.completeCurrentTask() }
    val paymentInfoInvoices: SecurePaymentInfoInvoices?
        get() = webviewViewModel.paymentInfoInvoices.also { webviewViewModel.completeCurrentTask() }
    val paymentInfoRecharges: SecurePaymentInfoRecharges?
        get() = webviewViewModel.paymentInfoRecharges.also { webviewViewModel.completeCurrentTask() }
    val paymentInfoRechargesNotSaved: SecurePaymentInfoRechargesNotSaved?
        get() = webviewViewModel.paymentInfoRechargesNotSaved.also { webviewViewModel.completeCurrentTask() }

    // True when the page was opened from "use my euros" of invite a friend
    val previousUsarEuros: Boolean
        get() {
            webviewViewModel.completeCurrentTask()
            return CurrentUserData.previusMenuOptionId == MenuOption.INVITA_A_UN_AMIGO &&
                CurrentUserData.previusSubMenuOptionId == MenuOption.USAR_MIS_EUROS
        }

    // User data for the page; null when the selected line is missing a required value
    val userInfo: UserInfo?
        get() {
            webviewViewModel.completeCurrentTask()
            val subscription = CurrentUserData.selectedSubscription ?: return null
            val accessToken = CurrentUserData.apiAccessToken.value
            val lineType = when (subscription.paymentType) {
                ProductType.PREPAGO.code -> "prepago"
                ProductType.CONTRATO.code -> "pospago"
                ProductType.FIBRA.code -> "fibra"
                else -> ""
            }
            if (subscription.msisdn.isEmpty() || accessToken.isNullOrEmpty() || lineType.isEmpty()) return null
            return UserInfo(accessToken, subscription.msisdn, lineType, subscription.billingCycle, subscription.registrationDate)
                .also { webviewViewModel.userInfo = it }
        }

    // FAQ path matching the current menu option
    fun getFaqsPath(): String {
        webviewViewModel.completeCurrentTask()
        return when (CurrentUserData.menuOptionId) {
            MenuOption.CONFIGURACION -> when (CurrentUserData.subMenuOptionId) {
                MenuOption.ROAMING -> "faqs/7"
                MenuOption.INFORMACION -> "faqs/6"
                else -> "faqs"
            }
            MenuOption.INVITA_A_UN_AMIGO -> "faqs/9"
            MenuOption.COMPARTIR_GIGAS -> "faqs/12"
            else -> "faqs"
        }
    }

    fun buildEnvironmentData(): EnvironmentData {
        webviewViewModel.completeCurrentTask()
        return EnvironmentData(AppConfig.environment.name, AppConfig.apiBaseUrl.dropLast(1), AppConfig.webBaseUrl,
            AppConfig.webChannel, CurrentUserData.isMsisdnLogin)
    }

    // What the hiring page was opened with
    fun buildHiringData(): HiringData {
        webviewViewModel.completeCurrentTask()
        val args = WebviewFragmentArgs.fromBundle(arguments ?: android.os.Bundle())
        // the hiring screens hand the screen id on as "hiring_screen_id", which navigation reads too
        return HiringData(args.screenId ?: arguments?.getString("hiring_screen_id") ?: "", args.totalPrice, args.selectedProductIds?.toList() ?: emptyList(),
            args.msisdnNetflixAssociated, args.subscriptionType, args.linePrice, args.fiberPrice, args.netflixPrice)
    }

    // Orders of the store are kept for a while, so the same purchase gets the same order id
    private val orderRepository: OrderRepository by lazy { OrderRepository(requireContext()) }

    fun getOrderIdFor(purchaseData: PurchaseData): String {
        webviewViewModel.completeCurrentTask()
        orderRepository.cleanupOldOrders()
        return orderRepository.getOrderId(purchaseData) ?: ""
    }

    fun saveOrder2(purchaseData: PurchaseData, orderId: String) {
        orderRepository.saveOrder(purchaseData, orderId)
        webviewViewModel.completeCurrentTask()
    }

    fun deleteOrder2(orderId: String) {
        orderRepository.deleteOrder(orderId)
        webviewViewModel.completeCurrentTask()
    }

    // hideLoading from the page, and page load errors
    fun showLoadingWithSafety() {
        activity?.runOnUiThread {
            showLoading(false, LoadingType.MAIN_WHITE_BG_GRAY_TRANSLUCENT, -1)
            webviewViewModel.completeCurrentTask()
        }
    }

    fun showLoadingDialog() {
        mainActivity.runOnUiThread {
            showLoading(true, LoadingType.MAIN_WHITE_BG_GRAY_TRANSLUCENT, -1)
            webviewViewModel.completeCurrentTask()
        }
    }

    fun showRechargeErrorDialog() {
        activity?.runOnUiThread {
            alertDialogDefaults(
                title = getString(R.string.transfer_data),
                subtitle = getString(R.string.hubo_error_cargando_pagina_web),
                message = getString(R.string.parece_que_hubo_un_problema_al_acceder_a_la_pagina_web_solicitada),
                icon = R.drawable.error,
                iconTint = ContextCompat.getColor(requireContext(), R.color.white),
                cancelable = true,
                negativeButtonTitle = getString(R.string.entendido),
                negativeButtonAction = {}
            )
        }
    }

    // Secure payment in progress: a dialog the page closes again with dismissSmsPin
    fun showDialogWithTitles(topTitle: String, title: String, message: String) {
        mainActivity.runOnUiThread {
            alertDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
                .setTitle(topTitle).setMessage("$title\n$message").setCancelable(false).create()
            alertDialog?.setOnShowListener { webviewViewModel.completeCurrentTask() }
            alertDialog?.show()
        }
    }

    fun dismissSmsPin() {
        mainActivity.runOnUiThread {
            alertDialog?.dismiss()
            webviewViewModel.completeCurrentTask()
        }
    }

    fun requestContact() {
        webviewViewModel.completeCurrentTask()
        startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT)
    }

    // The picked contact's number goes to the page as getContactFromMovil, the bridge task's name
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != REQUEST_CONTACT || resultCode != Activity.RESULT_OK || uri == null) return
        requireContext().contentResolver.query(uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)?.use {
            if (it.moveToFirst()) webView.evaluateJavascript("javascript:getContactFromMovil(${JSONObject.quote(it.getString(0))})", null)
        }
    }

    fun printPage() {
        mainActivity.runOnUiThread {
            val printManager = requireContext().getSystemService(Context.PRINT_SERVICE) as PrintManager
            val name = webviewViewModel.title ?: getString(R.string.app_name)
            printManager.print(name, webView.createPrintDocumentAdapter(name), PrintAttributes.Builder().build())
            webviewViewModel.completeCurrentTask()
        }
    }

    private fun showBridgeDialog(jsInterface: MelbeliaJavascriptInterface, title: String, subtitle: String, message: String,
                                 cancelable: Boolean, cancelButtonListenerName: String, acceptButtonTitle: String,
                                 acceptButtonListenerName: String, pinCodeButtonTitle: String?, pinCodeButtonListenerName: String?,
                                 icon: Int) {
        mainActivity.runOnUiThread {
            alertDialogDefaults(
                title = title,
                subtitle = subtitle,
                message = message,
                icon = icon,
                iconTint = ContextCompat.getColor(requireContext(), R.color.blue_midnight_express),
                cancelable = cancelable,
                cancelableAction = { jsInterface.notifyCallback("$cancelButtonListenerName()"); webviewViewModel.completeCurrentTask() },
                positiveButtonTitle = acceptButtonTitle,
                positiveButtonAction = { jsInterface.notifyCallback("$acceptButtonListenerName()"); webviewViewModel.completeCurrentTask() },
                negativeButtonTitle = pinCodeButtonTitle,
                negativeButtonAction = { jsInterface.notifyCallback("$pinCodeButtonListenerName()"); webviewViewModel.completeCurrentTask() }
            )
        }
    }

    fun showDialogWithOptions(jsInterface: MelbeliaJavascriptInterface, title: String, subtitle: String, message: String,
                              cancelable: Boolean, cancelButtonListenerName: String, acceptButtonTitle: String,
                              acceptButtonListenerName: String, pinCodeButtonTitle: String, pinCodeButtonListenerName: String) =
        showBridgeDialog(jsInterface, title, subtitle, message, cancelable, cancelButtonListenerName, acceptButtonTitle,
            acceptButtonListenerName, pinCodeButtonTitle, pinCodeButtonListenerName, R.drawable.ic_status_warning)

    // Promotional bundle offer
    fun showDialogWithOptionsAlt(jsInterface: MelbeliaJavascriptInterface, title: String, subtitle: String, message: String,
                                 cancelable: Boolean, cancelButtonListenerName: String, acceptButtonTitle: String,
                                 acceptButtonListenerName: String, pinCodeButtonTitle: String, pinCodeButtonListenerName: String) =
        showBridgeDialog(jsInterface, title, subtitle, message, cancelable, cancelButtonListenerName, acceptButtonTitle,
            acceptButtonListenerName, pinCodeButtonTitle, pinCodeButtonListenerName, R.drawable.ic_info_fill)

    // Error dialog of the page
    fun showConfirmDialogWithSecond(jsInterface: MelbeliaJavascriptInterface, title: String, subtitle: String, message: String,
                                    cancelable: Boolean, cancelButtonListenerName: String, acceptButtonTitle: String,
                                    acceptButtonListenerName: String, pinCodeButtonTitle: String, pinCodeButtonListenerName: String) =
        showBridgeDialog(jsInterface, title, subtitle, message, cancelable, cancelButtonListenerName, acceptButtonTitle,
            acceptButtonListenerName, pinCodeButtonTitle, pinCodeButtonListenerName, R.drawable.error)

    // Invoice paid: the button opens the given screen
    fun showDialogWithScreenId(jsInterface: MelbeliaJavascriptInterface, title: String, subtitle: String, message: String,
                               cancelable: Boolean, cancelButtonListenerName: String, acceptButtonTitle: String, screenId: String) {
        mainActivity.runOnUiThread {
            alertDialogConfirmDefaults(
                title = title,
                subtitle = subtitle,
                message = message,
                icon = R.drawable.ic_status_check_circle,
                iconTint = ContextCompat.getColor(requireContext(), R.color.fern_green),
                cancelable = cancelable,
                cancelableAction = { jsInterface.notifyCallback("$cancelButtonListenerName()"); webviewViewModel.completeCurrentTask() },
                positiveButtonTitle = acceptButtonTitle,
                positiveButtonAction = { navigateToFragmentWithDefaults(screenId); webviewViewModel.completeCurrentTask() }
            )
        }
    }

    // Success: the button answers the page, then opens the given screen
    fun showDialogWithScreenAndOptions(jsInterface: MelbeliaJavascriptInterface, title: String, subtitle: String, message: String,
                                       cancelable: Boolean, cancelButtonListenerName: String, acceptButtonTitle: String,
                                       acceptButtonListenerName: String, screenId: String) {
        mainActivity.runOnUiThread {
            alertDialogConfirmDefaults(
                title = title,
                subtitle = subtitle,
                message = message,
                icon = R.drawable.ic_status_check_circle,
                iconTint = ContextCompat.getColor(requireContext(), R.color.fern_green),
                cancelable = cancelable,
                cancelableAction = { jsInterface.notifyCallback("$cancelButtonListenerName()"); webviewViewModel.completeCurrentTask() },
                positiveButtonTitle = acceptButtonTitle,
                positiveButtonAction = {
                    jsInterface.notifyCallback("$acceptButtonListenerName()")
                    webviewViewModel.completeCurrentTask()
                    navigateToFragmentWithDefaults(screenId)
                }
            )
        }
    }

    // Data shared: the page is told when the user accepts
    fun showAmountConfirmation(jsInterface: MelbeliaJavascriptInterface, amount: String, msisdn: String,
                               listenerAceptButton: String, type: String) {
        mainActivity.runOnUiThread {
            alertDialogConfirmDefaults(
                title = getString(R.string.recharges_screen_51),
                subtitle = getString(R.string.recharges_screen_53),
                message = if (type == "punctual") getString(R.string.recharges_screen_56, amount, msisdn)
                else getString(R.string.recharges_screen_57, amount, msisdn),
                icon = R.drawable.ic_status_check_circle,
                iconTint = ContextCompat.getColor(requireContext(), R.color.fern_green),
                cancelable = false,
                cancelableAction = {},
                positiveButtonTitle = getString(R.string.recharges_screen_20),
                positiveButtonAction = { jsInterface.notifyCallback("$listenerAceptButton()"); webviewViewModel.completeCurrentTask() }
            )
        }
    }

    // Store purchase done: share the text if asked, then the rating or the store
    fun showShareDialogWithMessage(message: String, textToShare: String, showShare: Boolean) {
        webviewViewModel.completeCurrentTask()
        mainActivity.runOnUiThread {
            if (showShare && textToShare.isNotEmpty()) {
                val sharingIntent = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_text_terminal_purchased_dialog))
                    .putExtra(Intent.EXTRA_TEXT, textToShare)
                startActivity(Intent.createChooser(sharingIntent, message.ifEmpty { getString(R.string.share_text_choose) }))
            }
            lifecycleScope.launch { RatingCheck(this@WebviewFragment)() }
        }
    }

    // Recharge paid: the spent bundles are reloaded and the recharges screen opens
    fun requestPhoneNumberPick(amount: String) {
        webviewViewModel.completeCurrentTask()
        webviewViewModel.loadSpentBundles()
        mainActivity.runOnUiThread {
            CurrentUserData.mustUpdateCreditCard.value = true
            navigateToFragmentWithDefaults(ScreenId.RECARGAS.id)
        }
    }

    fun showDrawerInfoWithDefaults(title: String, description: String, listItem: ArrayList<String>,
                                   footerDescription: String? = null, buttonLinkTitle: String? = null) {
        mainActivity.runOnUiThread {
            InfoBottomSheetFragment.newInstance(title, description, listItem, getString(R.string.entendido),
                object : InfoBottomSheetFragment.InfoBottomSheetListener {
                    override fun bottomAction(): () -> Unit = { webviewViewModel.completeCurrentTask() }
                }, footerDescription, buttonLinkTitle).show(childFragmentManager, InfoBottomSheetFragment.TAG)
        }
    }

    // What an IBAN is
    fun showContactsDialogWithDefaults() =
        showDrawerInfoWithDefaults(getString(R.string.title_iban_help), getString(R.string.message_iban_help), arrayListOf())

    // PIN dialogs: the result goes to the page as okPinDialog / koPinDialog
    private fun sendPinResult(ok: Boolean, value: String) {
        webView.post {
            webView.evaluateJavascript("javascript:${if (ok) "okPinDialog" else "koPinDialog"}(${JSONObject.quote(value)})", null)
        }
    }

    fun showPinDialogAddress(addressDataJson: String, pinCode: String?) {
        val dialog = VerificationCodeFragment.newInstance(addressDataJson, pinCode)
        dialog.setListener(object : VerificationCodeFragment.Listener {
            override fun onVerified(code: String) = sendPinResult(true, code)
            override fun onError(message: String) = sendPinResult(false, message)
            override fun onResend() {}
            override fun onDismissed() = webviewViewModel.completeCurrentTask()
        })
        dialog.show(childFragmentManager, "verificationDialog")
    }

    fun showPinDialogPersonalData(personalDataJson: String, pinCode: String?) {
        val dialog = VerificationFragment.newInstance(personalDataJson, pinCode)
        dialog.setListener(object : VerificationFragment.VerificationListener {
            override fun onBackendError(message: String) = sendPinResult(false, message)
            override fun onVerified(code: String) = sendPinResult(true, code)
            override fun onResendRequested() {}
            override fun onDismissed() = webviewViewModel.completeCurrentTask()
        })
        dialog.show(childFragmentManager, "verificationDialog")
    }

    fun showPinDialogPurchase(purchaseDataJson: String, pinCode: String?) {
        val dialog = VerificationCodeDialogFragment.newInstance(purchaseDataJson, pinCode)
        // The dialog reports the placed order (code and order id) through onOrderPlaced and a refusal
        // of the server (its message) through onBackendError
        dialog.setListener(object : VerificationCodeDialogFragment.VerificationListener {
            override fun onBackendError(message: String) = sendPinResult(false, message)
            override fun onOrderPlaced(code: String, orderId: String) = sendPinResult(true, code)
            override fun onDismissed() = webviewViewModel.completeCurrentTask()
            override fun onCloseRequested() = dialog.dismiss()
            override fun onResendRequested() {}
        })
        dialog.show(childFragmentManager, "verificationDialog")
    }

    fun showRatingDialogAsync() {
        webviewViewModel.completeCurrentTask()
        mainActivity.runOnUiThread { lifecycleScope.launch { RatingPrompt(this@WebviewFragment)() } }
    }

    fun showMessage(message: String) {
        mainActivity.runOnUiThread {
            mainActivity.dismissToastListener = this
            mainActivity.showTopToast(message)
        }
    }

    override fun onDismiss() {
        webviewViewModel.completeCurrentTask()
    }

    fun trackEvent2(name: String, jsonParams: String) {
        mainActivity.runOnUiThread {
            webviewViewModel.trackEvent(name, jsonParams, mainActivity)
            webviewViewModel.completeCurrentTask()
        }
    }

    fun trackScreen(screenName: String) {
        mainActivity.runOnUiThread {
            webviewViewModel.trackScreenName(screenName, mainActivity)
            webviewViewModel.completeCurrentTask()
        }
    }

    companion object {
        private const val REQUEST_CONTACT = 654
    }
}
