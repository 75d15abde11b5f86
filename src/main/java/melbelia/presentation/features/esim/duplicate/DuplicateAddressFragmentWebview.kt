/*
 * Hosts a WebView that loads the address step of a SIM or eSIM duplicate request, with the session
 * cookie attached, and exposes public methods that a WebviewJsBridge can call because it receives
 * this fragment. Those methods answer the page with environment, user and payment data, or show
 * native dialogs, sheets, toasts and share choosers, and usually call
 * viewModel.completeCurrentTask() once the request is answered or the user acts. LiveData
 * observers registered in onViewCreated turn view-model flags into a reload, a navigation or an
 * error dialog. An address posted by the page is parsed into the view model and the flow moves to
 * the confirmation screen, which back press also returns to.
 */
package melbelia.presentation.features.esim.duplicate

import melbelia.R

import analytics.AnalyticsTracker
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.auth.ReleaseCookies
import app.ui.binding.AnimatedStatusBinding
import app.ui.binding.DialogActionsBinding
import app.ui.binding.DialogRechargeSuccessBinding
import app.ui.binding.WebContentBaseBinding
import webview.bridge.WebviewJsBridge
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import app.config.AppConfig
import app.di.BaseViewModelActivity
import app.ui.infosheet.InfoBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.ActivationStatus
import app.model.LoadingType
import app.model.MenuOption
import app.model.ProductType
import app.model.ScreenId
import app.model.SimType
import org.json.JSONObject
import melbelia.data.ws.api.simyoapi.model.AddressContainer
import melbelia.entity.EnvironmentData
import melbelia.entity.InfoBundle
import melbelia.entity.OrderId
import melbelia.entity.SecurePaymentInfoInvoices
import melbelia.entity.SecurePaymentInfoRecharges
import melbelia.entity.SecurePaymentInfoRechargesNotSaved
import melbelia.entity.TokenAddressWebview
import melbelia.entity.UserInfo
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity
import app.ui.dialog.EventBus
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import app.ui.dialog.setPriceText
import app.ui.dialog.showAppRatingAfterBuy
import app.ui.dialog.showDialogAppRating
import app.ui.dialog.showLoading
import app.verification2.VerificationCodeFragment
import app.webview.DuplicateAddressWebViewClient
import app.esim.duplicate.DuplicateAddressWebviewFragmentBase
import app.esim.duplicate.SimWebviewViewModel
import app.format.navigateTo
import app.format.navigateToFragmentWithDefaults

/**
 * Fragment built on DuplicateAddressWebviewFragmentBase with the webview_base layout and a
 * SimWebviewViewModel; it also acts as the activity's toast-dismiss and loading listener, and both
 * of those callbacks just complete the view model's current task.
 */
class DuplicateAddressFragmentWebview :
    DuplicateAddressWebviewFragmentBase<WebContentBaseBinding, SimWebviewViewModel>(
        R.layout.webview_base,
        SimWebviewViewModel::class.java
    ), MainActivity.DismissToastListener, BaseViewModelActivity.LoadingListener {

    /**
     * Holds only the dialog built by showTopTitleDialogOnUiThread; the share and recharge dialogs
     * use local variables of the same name, so dismissAlertDialog never reaches them.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Left empty because all view setup happens in onViewCreated.
     */
    override fun setupUi() {}

    /**
     * Assigned in onViewCreated before setupWebView runs; calling setupWebView or
     * loadUrlWithCookies earlier throws UninitializedPropertyAccessException. PinDialogCallback
     * reads binding.webView directly instead.
     */
    lateinit var webView: WebView

    override fun onDestroy() {
        super.onDestroy()
        // Drops any view-model tasks still pending once the fragment is destroyed.
        viewModel.clearTasks()
    }

    /**
     * Runs on every return to the foreground, so the toolbar, back button, hidden drawer and
     * hidden bottom navigation are restored even if another screen changed them.
     */
    override fun onResume() {
        super.onResume()
        val activity = mainActivity
        activity.setToolbarVisible(true)
        // With no selected subscription the toolbar title is left as it was; otherwise an eSIM
        // subscription gets the eSIM title and any other SIM type gets the SIM title.
        CurrentUserData.selectedSubscription?.let { subscription ->
            val title = activity.getString(
                if (subscription.simType == SimType.ESIM.value) R.string.esim_duplicate_title else R.string.sim_duplicate_title
            )
            activity.setToolbarTitle(title, 17, true)
        }
        activity.setBackButtonVisible(true)
        activity.setMenuDrawerVisible(false)
        activity.setBottomNavigationVisible(false)
        // Registers this fragment as the activity's loadingListener, so onLoadingChanged below
        // answers loading changes by completing the current task.
        mainActivity.loadingListener = this
    }

    /**
     * Consumes the back press (returns true) and goes to the address confirmation screen instead
     * of stepping back through the WebView history.
     */
    override fun handleBackPress(): Boolean {

        navigateToFragmentWithDefaults(ScreenId.SIM_DUPLICATE_FORM_ADDRES_COMFIRM.id)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // assign reference to the WebView of the layout
        this.webView = binding.webView
        // Configure WebView settings and client
        setupWebView()
        // Load the eSIM address page with proper cookie handling
        loadUrlWithCookies(AppConfig.baseUrl() + "esim-address")
        binding.titleView.setText(getString(R.string.ESIM_31_04))



        // Each emitted order id shows the same fixed success dialog; its OK button only closes the
        // dialog.
        observeLiveData(viewModel.duplicateRequestResultsLive) { it ->
            showOrderDialog(it)
        }
        // The view model's loading flag drives handleMenuNavigation: true reloads the page or
        // leaves the screen, false does nothing.
        observeLiveData(this@DuplicateAddressFragmentWebview.viewModel.loading) { it ->
            handleMenuNavigation(it)
        }
        // A pending TokenAddressWebview is forwarded to the page through its bridge callback.
        observeLiveData(this@DuplicateAddressFragmentWebview.viewModel.pendingValue) { it ->
            handleTokenAddressWebview(it)
        }
        // credentialsError and loginError both lead to the same login error dialog; each handler
        // resets its flag to false so a view recreated later does not replay the dialog.
        observeLiveData(this@DuplicateAddressFragmentWebview.viewModel.credentialsError) { it ->
            handleAddressUpdate(it)
        }
        observeLiveData(this@DuplicateAddressFragmentWebview.viewModel.loginError) { it ->
            handlePendingUpdate(it)
        }
        // Completed logout takes the user to the login screen and finishes the current task.
        observeLiveData(this@DuplicateAddressFragmentWebview.viewModel.logoutDone) { it ->
            handleLoginRequired(it)
        }

    }

    // Configure the WebView properties
    fun setupWebView() {
        // JavaScript is required for the bridge; LOAD_NO_CACHE fetches the page fresh on every
        // load, and MIXED_CONTENT_NEVER_ALLOW blocks insecure subresources on a secure page.
        webView.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        // The client receives this fragment so its callbacks can reach the fragment's methods.
        webView.webViewClient = DuplicateAddressWebViewClient(this@DuplicateAddressFragmentWebview)
        webView.webChromeClient = WebChromeClient()
        // Remote inspection of web contents is switched on only when the installed app carries
        // FLAG_DEBUGGABLE.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        // Exposed to page scripts as window.Android. Android calls JavaScript interface methods on
        // a background thread, which is why most dialog methods in this class hop to the UI thread
        // with runOnUiThread before touching views.
        webView.addJavascriptInterface(
            WebviewJsBridge(
                requireContext(),
                this,
                viewModel,
                webView
            ),
            "Android"
        )
    }
    // Load URL attaching cookie header when available
    private fun loadUrlWithCookies(url: String) {
        // Sets the cookie header for this URL and flushes it to persistent storage before loading;
        // any throwable from cookie setup is swallowed, so the page still loads, only without that
        // cookie.
        try {
            CookieManager.getInstance().setCookie(url, ReleaseCookies.getCookieHeader())
            CookieManager.getInstance().flush()
        } catch (e: Throwable) { }
        webView.loadUrl(url)
    }

    /**
     * Only a true value acts. Under the TIENDA menu with a selected subscription: not ACTIVE goes
     * to PENDIENTE, active with isInternet goes to CONSUMO, otherwise the view model's url
     * reloads. Under TIENDA with no subscription nothing happens; under any other menu the url
     * reloads. A null url is skipped.
     */
    fun handleMenuNavigation(
        navigation: Boolean
    ) {
        if (navigation) {
            if (CurrentUserData.menuOptionId == MenuOption.TIENDA) {
                CurrentUserData.selectedSubscription?.let { subscription ->
                    if (subscription.activationStatus != ActivationStatus.ACTIVE) {
                        navigateToFragmentWithDefaults(ScreenId.PENDIENTE.id)
                    } else if (subscription.isInternet) {
                        navigateToFragmentWithDefaults(ScreenId.CONSUMO.id)
                    } else {
                        viewModel.url?.let { url -> loadUrlWithCookies(url) }
                    }
                }
            } else {
                viewModel.url?.let { url -> loadUrlWithCookies(url) }
            }
        }
    }
    // Handle token-related address updates coming from the WebView
    fun handleTokenAddressWebview(tokenAddressWebview: TokenAddressWebview?) {
        // A null value, such as the initial LiveData state, is ignored.
        if (tokenAddressWebview != null) {
            val interfaceInstance = tokenAddressWebview.melbeliaInterface
            if (interfaceInstance != null) {
                // Sends the token to the page callback named in the value and finishes the task.
                // Without a bridge, credentialsError is raised instead; that shows the error
                // dialog, whose OK button logs out, and handleLoginRequired completes the task
                // after logout.
                interfaceInstance.sendTokenToCallback(
                    tokenAddressWebview.token,
                    tokenAddressWebview.callback
                )
                viewModel.completeCurrentTask()
            } else {
                viewModel.credentialsError.value = true
            }
        }
    }

    // Show the result of the duplicate request
    private fun showOrderDialog(orderId: OrderId) {
        // Uses fixed strings only; the order id value itself does not appear in the dialog.
        alertDialogConfirmDefaults(
            getString(R.string.esim_duplicate_order_title),
            getString(R.string.esim_duplicate_order_subtitle),
            getString(R.string.esim_duplicate_order_message),
            R.drawable.ic_status_check_circle,
            ContextCompat.getColor(binding.root.context, R.color.fern_green),
            false,
            positiveButtonTitle = getString(R.string.dialog_confirmation_ok),
            positiveButtonAction = { }
        )
    }

    fun sendAddressEsim(addressJson: String, phoneNumber: String?, isAddressChange: Boolean) {
        // Parsing, view-model updates and the navigation in createAddressEsim run on the main
        // thread, where fragment navigation must happen.
        mainActivity.runOnUiThread {
            createAddressEsim(addressJson, phoneNumber, isAddressChange)
        }

    }

    private fun createAddressEsim(addressJson: String, phoneNumber: String?, isAddressChange: Boolean) {
        try {
            // Gson maps the JSON onto AddressContainer and keeps its address. Malformed JSON
            // throws, and an empty string makes fromJson return null so .address throws; both are
            // caught, leaving the view model's previous address unchanged.
            val esimAddress = Gson().fromJson(addressJson, AddressContainer::class.java).address
            viewModel.obtainAddressFromWebview(esimAddress)
            // A missing phone number is stored as an empty string, e.g. null becomes "".
            viewModel.updatePhoneContact(phoneNumber ?: "")
            viewModel.updateAddressChange(isAddressChange)

        } catch (e: Exception) {
        }
        // Runs whether or not parsing succeeded, so the task always completes and the user always
        // lands on the confirmation screen.
        this@DuplicateAddressFragmentWebview.viewModel.completeCurrentTask()
        this@DuplicateAddressFragmentWebview.navigateTo(
            ScreenId.SIM_DUPLICATE_FORM_ADDRES_COMFIRM.id,
            null,
            null,
            null
        )
    }

    fun getEnvironmentData(): EnvironmentData {
        // The second field is the API URL minus its last character, e.g. an apiUrl ending in
        // "api/" gives one ending in "api"; the last field is always null.
        val environmentData = AppConfig.let {
            EnvironmentData(
                it.environment().name,
                it.apiUrl().dropLast(1),
                it.baseUrl(),
                it.apiUrl(),
                null
            )
        }
        // The task is completed before the value is returned to the caller.
        viewModel.completeCurrentTask()
        return environmentData
    }

    /**
     * Getter with side effects: each read can store a UserInfo in the view model and complete the
     * task. It returns null when msisdn is empty, the access token is null or empty, or the
     * payment type is none of PREPAGO, CONTRATO or FIBRA; with no selected subscription it returns
     * null without reaching completeCurrentTask.
     */
    val userInfo: UserInfo?
        get() {
            val currentUserData = CurrentUserData
            currentUserData.selectedSubscription?.let { subscription ->
                val accessToken = currentUserData.apiAccessToken.value
                val selectedSubscription = currentUserData.selectedSubscription
                // Maps the payment type to the plan label the UserInfo carries; an unknown type
                // gives "" and fails the check below.
                val plan: String = when (selectedSubscription?.paymentType) {
                    ProductType.PREPAGO.value -> "prepago"
                    ProductType.CONTRATO.value -> "pospago"
                    ProductType.FIBRA.value -> "fibra"
                    else  -> ""
                }
                if (subscription.msisdn.isNotEmpty() && !accessToken.isNullOrEmpty() && plan.isNotEmpty()) {
                    val userInfo = UserInfo(
                        accessToken,
                        subscription.msisdn,
                        plan,
                        subscription.billingCycle,
                        subscription.registrationDate)
                    viewModel.userInfo = userInfo
                    viewModel.completeCurrentTask()
                    return userInfo
                }
                viewModel.completeCurrentTask()
            }
            return null
        }

    /**
     * This getter and the three payment getters below all follow one pattern: read whatever the
     * view model currently holds, which may be null, complete the task, then return the value.
     */
    fun getInfoBundle(): InfoBundle? {
        val infoBundle = viewModel.infoBundle
        viewModel.completeCurrentTask()
        return infoBundle
    }

    fun getPaymentInfoInvoices(): SecurePaymentInfoInvoices? {
        val paymentInfoInvoices = viewModel.paymentInfoInvoices
        viewModel.completeCurrentTask()
        return paymentInfoInvoices
    }

    fun getPaymentInfoRecharges(): SecurePaymentInfoRecharges? {
        val paymentInfoRecharges = viewModel.paymentInfoRecharges
        viewModel.completeCurrentTask()
        return paymentInfoRecharges
    }

    fun getPaymentInfoRechargesNotSaved(): SecurePaymentInfoRechargesNotSaved? {
        val paymentInfoRechargesNotSaved = viewModel.paymentInfoRechargesNotSaved
        viewModel.completeCurrentTask()
        return paymentInfoRechargesNotSaved
    }

    /**
     * Passes the bridge and its callback name to the view model; nothing is completed here.
     * handleTokenAddressWebview later expects a TokenAddressWebview carrying a bridge and
     * callback, then sends the token and completes the task.
     */
    fun registerMelbeliaInterface(melbeliaInterface: WebviewJsBridge, callback: String) {
        viewModel.loginAndOpenWebview(melbeliaInterface, callback)
    }

    /**
     * True only when the previous menu was INVITA_A_UN_AMIGO and the previous submenu was
     * USAR_MIS_EUROS; this check does not complete a task.
     */
    fun isReturningFromEuroUse(): Boolean {
        return (CurrentUserData.previusMenuOptionId == MenuOption.INVITA_A_UN_AMIGO
                && CurrentUserData.previusSubMenuOptionId == MenuOption.USAR_MIS_EUROS)
    }

    /**
     * Builds a relative FAQ path from the current menu: CONFIGURACION with ROAMING gives "faqs/7",
     * with INFORMACION "faqs/6", INVITA_A_UN_AMIGO gives "faqs/9", COMPARTIR_GIGAS gives
     * "faqs/12", and every other case gives "faqs" with no trailing slash. The task completes
     * before the path is computed.
     */
    fun getFaqsUrl(): String {
        var resp = "faqs/"
        viewModel.completeCurrentTask()
        when (CurrentUserData.menuOptionId) {
            MenuOption.CONFIGURACION -> {
                when (CurrentUserData.subMenuOptionId) {
                    MenuOption.ROAMING -> {
                        resp = "${resp}7"
                    }
                    MenuOption.INFORMACION -> {
                        resp = "${resp}6"
                    }
                    else -> {
                        resp = "faqs"
                    }
                }
            }
            MenuOption.INVITA_A_UN_AMIGO ->{
                resp = "${resp}9"
            }

            MenuOption.COMPARTIR_GIGAS -> {
                resp = "${resp}12"
            }
            else ->{
                resp = "faqs"
            }
        }
        return resp
    }

    /**
     * Completes the task and returns a fixed string.
     */
    fun getCountryPrefix() : String{
        viewModel.completeCurrentTask()
        return "218"

    }

    /**
     * Does not draw a dialog itself; it subscribes to the "mostrarDialogoValoracion" event, and
     * onRatingResult acts when that event delivers its Boolean.
     */
    fun showRatingDialog() {
        mainActivity.runOnUiThread {
            showRatingDialogOnUiThread()
        }
    }

    // Mostrar diálogo de valoración en el main thread
    private fun showRatingDialogOnUiThread() {
        EventBus.subscribe("mostrarDialogoValoracion") {
            onRatingResult(this@DuplicateAddressFragmentWebview, it)
        }
    }

    /**
     * The task completes for any result; only true goes on to the elapsed-time check, and only a
     * passing check shows the app rating dialog.
     */
    private fun onRatingResult(webview: DuplicateAddressFragmentWebview, ratingResponse: Boolean) {
        webview.viewModel.completeCurrentTask()
        if (ratingResponse) {
            // A new main-thread scope runs the check and shows the dialog on the UI thread; this
            // scope is not bound to the fragment's lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                if (webview.viewModel.checkLastRatingElapsedTime()) {
                    webview.showDialogAppRating()
                }
            }
        }
    }

    fun showRechargeSuccessDialog() {
        mainActivity.runOnUiThread {
            showConfirmDialog(this@DuplicateAddressFragmentWebview)
        }
    }

    // Confirmar el diálogo de recarga en el main thread
    private fun showConfirmDialog(webview: DuplicateAddressFragmentWebview) {
        // Cancelable dialog where both cancelling and the OK button go to the INICIO screen.
        webview.alertDialogDefaults(
            webview.getString(R.string.recharges_screen_29),
            webview.getString(R.string.dialog_confirmation_title),
            webview.getString(R.string.dialog_confirmation_body),
            R.drawable.ic_status_warning,
            ContextCompat.getColor(webview.binding.root.context, R.color.blue_midnight_express),
            true,
            cancelableAction = { navigateToStart(webview) },
            positiveButtonTitle = webview.getString(R.string.dialog_confirmation_ok),
            positiveButtonAction = { navigateToStartScreen(webview) }
        )
    }

    private fun navigateToStart(webview: DuplicateAddressFragmentWebview) {
        webview.navigateToFragmentWithDefaults(ScreenId.INICIO.id)
    }

    private fun navigateToStartScreen(webview: DuplicateAddressFragmentWebview) {
        webview.navigateToFragmentWithDefaults(ScreenId.INICIO.id)
    }

    /**
     * Observer for credentialsError. Resetting the flag to false emits again, and that false value
     * is ignored here.
     */
    fun handleAddressUpdate(showLoginError: Boolean) {
        if (showLoginError) {
            showSimpleDialog()
            viewModel.credentialsError.value = false
        }
    }

    // Show a simple error dialog
    fun showSimpleDialog() {
        // Hops to the UI thread because the observers and the bridge can both call this.
        mainActivity.runOnUiThread {
            showSimpleDialogOnUiThread()
        }
    }

    private fun showSimpleDialogOnUiThread() {
        alertDialogDefaults(
            getString(R.string.login_livecomposer_15),
            getString(R.string.login_screen_08),
            getString(R.string.login_screen_07),
            R.drawable.ic_status_warning,
            ContextCompat.getColor(binding.root.context, R.color.blue_midnight_express),
            false,
            positiveButtonTitle = getString(R.string.dialog_confirmation_ok),
            positiveButtonAction = { onRetryClicked(this@DuplicateAddressFragmentWebview) }
        )
    }

    // Handle logic for when credentials are invalid
    private fun onRetryClicked(webview: DuplicateAddressFragmentWebview) {
        webview.viewModel.logout()
    }

    /**
     * Same as handleAddressUpdate but for loginError; both flags show the same dialog and end in
     * the same logout path.
     */
    fun handlePendingUpdate(showLoginError: Boolean) {
        if (showLoginError) {
            showSimpleDialog()
            viewModel.loginError.value = false
        }
    }

    // Handle logout completion by navigating back to login
    fun handleLoginRequired(logoutDone: Boolean) {
        // The current task is completed only once navigation to login has been issued.
        if (logoutDone) {
            this@DuplicateAddressFragmentWebview.navigateToFragmentWithDefaults(ScreenId.LOGIN.id)
            viewModel.completeCurrentTask()
        }
    }

    /**
     * Tracking and task completion run on the UI thread because tracking takes the activity.
     */
    fun trackScreenName2(screenName: String) {
        mainActivity.runOnUiThread {
            trackScreenOnUiThread(screenName)
        }
    }

    // Rastrear el nombre de la pantalla en el main thread
    private fun trackScreenOnUiThread(screenName: String) {
        viewModel.trackScreenName(screenName, mainActivity)
        viewModel.completeCurrentTask()
    }

    /**
     * The cancel action sends the page callback named listenerCancelButton; the button navigates
     * to screenID without calling back into the page. Both paths complete the task.
     */
    fun showScreenDialog(melbeliaInterface: WebviewJsBridge, title: String, subtitle: String, message: String, isCancelable: Boolean, listenerCancelButton: String, buttonTitle: String, screenID: String) {
        mainActivity.runOnUiThread {
            showScreenDialogOnUiThread(melbeliaInterface, title, subtitle, message, isCancelable, listenerCancelButton, buttonTitle, screenID)
        }
    }

    // Mostrar el diálogo de pantalla en el main thread
    private fun showScreenDialogOnUiThread(melbeliaInterface: WebviewJsBridge, title: String, subtitle: String, message: String, isCancelable: Boolean, listenerCancelButton: String, buttonTitle: String, screenID: String) {
        alertDialogConfirmDefaults(
            title,
            subtitle,
            message,
            R.drawable.ic_status_check_circle,
            ContextCompat.getColor(binding.root.context, R.color.fern_green),
            isCancelable,
            cancelableAction = {
                melbeliaInterface.invokeCallback(listenerCancelButton)
                viewModel.completeCurrentTask()
            },
            positiveButtonTitle = buttonTitle,
            positiveButtonAction = { navigateToScreen(screenID) },
        )
    }

    // Navegar a la nueva pantalla en el main thread
    private fun navigateToScreen(screenID: String) {
        this@DuplicateAddressFragmentWebview.navigateToFragmentWithDefaults(screenID)
        viewModel.completeCurrentTask()
    }

    /**
     * Opens an info bottom sheet with a fixed "entendido" button label on the parent fragment
     * manager.
     */
    fun showDrawerInfo(
        title: String,
        description: String,
        listItem: ArrayList<String>,
        footerDescription: String? = null,
        buttonLinkTitle: String? = null,
        onDismiss: () -> Unit = { }
    ) {
        mainActivity.runOnUiThread {
            InfoBottomSheetFragment.newInstance(
                title,
                description,
                listItem,
                getString(R.string.entendido),
                object : InfoBottomSheetFragment.InfoBottomSheetListener {
                    // The listener's bottomAction lambda completes the task first and then runs
                    // the caller's onDismiss, which defaults to doing nothing.
                    override fun bottomAction(): () -> Unit = { viewModel.completeCurrentTask(); onDismiss() }
                },
                footerDescription,
                buttonLinkTitle
            ).show(parentFragmentManager, InfoBottomSheetFragment.TAG)
        }
    }


    fun showShareDialog(message: String, textToShare: String, isBuyTerminalByMGMOK: Boolean) {
        // The task completes before the dialog is even shown, so the page's request is answered
        // whatever the user later chooses.
        viewModel.completeCurrentTask()
        mainActivity.runOnUiThread {
            showShareDialogOnUiThread(message, isBuyTerminalByMGMOK, textToShare)
        }
    }

    // Show a dialog allowing the user to share text
    private fun showShareDialogOnUiThread(message: String, isBuyTerminalByMGMOK: Boolean, textToShare: String) {
        // When the fragment is detached and context is null, nothing is shown.
        context?.let { context ->
            val alertDialogBuilder =
                AlertDialog.Builder(context, R.style.AlertDialogCustom)


            val inflater: LayoutInflater = layoutInflater
            DataBindingUtil.inflate<DialogActionsBinding>(inflater, R.layout.dialog_two_actions, null, false).apply {
                alertDialogBuilder.setView(root)

                val alertDialog: AlertDialog = alertDialogBuilder.create()
                alertDialog.setCancelable(false)

                // An empty message keeps the title text defined in the dialog_two_actions layout.
                if (message.isNotEmpty()) {
                    titleText.text = message
                }//verificar si mensaje vacio title

                alertDialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                alertDialog.show()

                // For a terminal bought through MGM, navigation waits for the
                // "mostrarDialogoValoracionCompraTerminal" event: true with a passing elapsed-time
                // check shows the post-purchase rating instead of navigating; every other outcome
                // goes to TIENDA. Otherwise the button goes straight to TIENDA.
                negativeButton.setOnClickListener {
                    alertDialog.cancel()
                    if (isBuyTerminalByMGMOK) {
                        EventBus.subscribe("mostrarDialogoValoracionCompraTerminal") { ratingResponse ->
                            if (ratingResponse) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    if (viewModel.checkLastRatingElapsedTime()) {
                                        showAppRatingAfterBuy()
                                    } else {
                                        this@DuplicateAddressFragmentWebview.navigateToFragmentWithDefaults(ScreenId.TIENDA.id)
                                    }
                                }
                            } else {
                                this@DuplicateAddressFragmentWebview.navigateToFragmentWithDefaults(ScreenId.TIENDA.id)
                            }
                        }
                    } else {
                        this@DuplicateAddressFragmentWebview.navigateToFragmentWithDefaults(ScreenId.TIENDA.id)
                    }
                }

                // Navigation to TIENDA is issued first, then the share chooser opens on top.
                positiveButton.setOnClickListener {
                    alertDialog.cancel()
                    this@DuplicateAddressFragmentWebview.navigateToFragmentWithDefaults(ScreenId.TIENDA.id)
                    shareText(textToShare, isBuyTerminalByMGMOK)
                }
            }
        }
    }

    // Share text to other apps using an Intent
    fun shareText(textToShare: String, isBuyTerminalByMGMOK: Boolean) {
        if (isBuyTerminalByMGMOK) {
            if (textToShare.isNotEmpty()) {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_text_terminal_purchased_dialog))
                sharingIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
                requireActivity().startActivityForResult(Intent.createChooser(sharingIntent, getString(R.string.share_text_choose)), 321)
            }
            return
        }
        if (textToShare.isNotEmpty()) {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_text_terminal_purchased_dialog))
            sharingIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_text_choose)))
        }
    }

    fun showRechargeConfirmation(amount: String) {
        // Captures the list held before the reload; the observer compares by identity, so the
        // replayed old list is skipped. If loading yields the very same instance, no dialog
        // appears. The task completes at once, before the reload.
        val earlierList = viewModel.spentBundles.value
        viewModel.completeCurrentTask()
        viewModel.loadSpentBundles()
        mainActivity.runOnUiThread {
            // LiveData observers must be registered on the main thread. Only the latest request's
            // observer stays, and it shows the dialog for the list this request loads, not for
            // the one an earlier request left.
            viewModel.spentBundles.removeObservers(viewLifecycleOwner)
            observeLiveData(viewModel.spentBundles) { list ->
                if (list !== earlierList) mainActivity.runOnUiThread {
                    showRechargeConfirmationOnUiThread(list, amount)
                }
            }
        }
    }

    // Show the recharge result, offering the spent bundles when there are any
    private fun showRechargeConfirmationOnUiThread(list: List<*>, amount: String) {
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/customer/recharge/success", mainActivity)
        context?.let { context ->
            val alertDialogBuilder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
            val inflater: LayoutInflater = layoutInflater
            val dialogBinding = DataBindingUtil.inflate<DialogRechargeSuccessBinding>(inflater, R.layout.dialog_recharge_success, null, false)
            alertDialogBuilder.setView(dialogBinding.root)
            val alertDialog: AlertDialog = alertDialogBuilder.create()
            alertDialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            alertDialog.setCancelable(false)
            alertDialog.show()
            // An empty list shows the secure-payment confirmation section with two buttons, to
            // RECARGAS and PROGRAMADAS; a non-empty list hides it and keeps one relabelled button.
            dialogBinding.linearlayoutSecurePaymentConfirm.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
            dialogBinding.textviewQuantity.setPriceText(amount.toFloat(), true)
            if (list.isEmpty()) {
                dialogBinding.buttonDialogPrimary.setOnClickListener {
                    alertDialog.cancel()
                    navigateToFragmentWithDefaults(ScreenId.RECARGAS.id)
                }
                dialogBinding.buttonDialogSecondary.setOnClickListener {
                    alertDialog.cancel()
                    navigateToFragmentWithDefaults(ScreenId.PROGRAMADAS.id)
                }
                return
            }
            dialogBinding.buttonDialogPrimary.text = getString(R.string.dialog_see_spent_bundles)
            dialogBinding.buttonDialogSecondary.visibility = View.GONE
            dialogBinding.buttonDialogPrimary.setOnClickListener {
                alertDialog.cancel()
                // The spent bundles travel to spentBundlesFragment under the key
                // "ARGS_SPENT_BUNDLES".
                findNavController().navigate(R.id.spentBundlesFragment, bundleOf("ARGS_SPENT_BUNDLES" to list))
            }
        }
    }

    fun showLoadingScreen() {
        // Neither showing nor hiding completes the task itself; onLoadingChanged, registered as
        // the activity's loadingListener in onResume, does that.
        mainActivity.runOnUiThread {
            showLoadingOnUiThread()
        }
    }

    // Mostrar pantalla de carga en el main thread
    private fun showLoadingOnUiThread() {
        showLoading(true, LoadingType.MAIN_WHITE_BG_GRAY_TRANSLUCENT, -1)
    }

    fun hideLoading() {
        mainActivity.runOnUiThread {
            hideLoadingOnUiThread()
        }
    }

    // Ocultar la carga en el main thread
    private fun hideLoadingOnUiThread() {
        showLoading(false, LoadingType.MAIN_WHITE_BG_GRAY_TRANSLUCENT, -1)
    }
    // Show a toast message
    fun showToastMessage(message: String) {
        mainActivity.runOnUiThread {
            showToastOnUiThread(message)
        }
    }

    private fun showToastOnUiThread(message: String) {
        // Registering this fragment before showing the toast means onDismiss completes the task
        // when the toast goes away.
        mainActivity.dismissToastListener = this@DuplicateAddressFragmentWebview
        mainActivity.showTopToast(message)
    }

    // Dismiss the alert dialog
    fun dismissAlertDialog() {
        mainActivity.runOnUiThread {
            dismissAlertOnUiThread()
        }
    }

    // Dismiss the alert dialog on the main thread
    private fun dismissAlertOnUiThread() {
        alertDialog?.dismiss()
    }

    // Mostrar el diálogo con botones en el main thread
    fun showMelbeliaDialog(melbeliaInterface: WebviewJsBridge, title: String, subtitle: String, message: String, isCancelable: Boolean, listenerCancelButton: String, buttonTopTitle: String, listenerTopButton: String, buttonBottomTitle: String, listenerBottomButton: String) {
        mainActivity.runOnUiThread {
            showMelbeliaDialogWithButtons(melbeliaInterface, title, subtitle, message, isCancelable, listenerCancelButton, buttonTopTitle, listenerTopButton, buttonBottomTitle, listenerBottomButton)
        }
    }

    private fun showMelbeliaDialogWithButtons(melbeliaInterface: WebviewJsBridge, title: String, subtitle: String, message: String, isCancelable: Boolean, listenerCancelButton: String, buttonTopTitle: String, listenerTopButton: String, buttonBottomTitle: String, listenerBottomButton: String) {
        // Positional arguments: the cancel action, then the bottom title and action, then the top
        // title and action, the same slots the no-icon variant fills as positive and negative
        // buttons.
        alertDialogDefaults(
            title,
            subtitle,
            message,
            R.drawable.ic_status_warning,
            ContextCompat.getColor(binding.root.context, R.color.blue_midnight_express),
            isCancelable,
            { onCancelButtonClicked(melbeliaInterface, listenerCancelButton, this) },
            buttonBottomTitle,
            { onBottomButtonClicked(melbeliaInterface, listenerBottomButton, this) },
            buttonTopTitle,
            { onTopButtonClicked(melbeliaInterface, listenerTopButton, this) }
        )
    }

    // Manejar las acciones de los botones del cuadro de diálogo
    private fun onCancelButtonClicked(melbeliaInterface: WebviewJsBridge, cancelCallback: String, webview: DuplicateAddressFragmentWebview) {
        melbeliaInterface.invokeCallback(cancelCallback)
        webview.viewModel.completeCurrentTask()
    }

    private fun onBottomButtonClicked(melbeliaInterface: WebviewJsBridge, submitCallback: String, webview: DuplicateAddressFragmentWebview) {
        melbeliaInterface.invokeCallback(submitCallback)
        webview.viewModel.completeCurrentTask()
    }

    private fun onTopButtonClicked(melbeliaInterface: WebviewJsBridge, altCallback: String, webview: DuplicateAddressFragmentWebview) {
        melbeliaInterface.invokeCallback(altCallback)
        webview.viewModel.completeCurrentTask()
    }

    // Mostrar diálogo sin icono en el main thread
    fun showMelbeliaDialogNoIcon(melbeliaInterface: WebviewJsBridge, title: String, subtitle: String, message: String, isCancelable: Boolean, listenerCancelButton: String, buttonTopTitle: String, listenerTopButton: String, buttonBottomTitle: String, listenerBottomButton: String) {
        mainActivity.runOnUiThread {
            showMelbeliaDialogNoIconOnUiThread(melbeliaInterface, title, subtitle, message, isCancelable, listenerCancelButton, buttonTopTitle, listenerTopButton, buttonBottomTitle, listenerBottomButton)
        }
    }

    // Mostrar el diálogo sin icono en el main thread
    private fun showMelbeliaDialogNoIconOnUiThread(melbeliaInterface: WebviewJsBridge, title: String, subtitle: String, message: String, isCancelable: Boolean, listenerCancelButton: String, buttonTopTitle: String, listenerTopButton: String, buttonBottomTitle: String, listenerBottomButton: String) {
        // Same three callbacks as showMelbeliaDialog, but icon and colour are left to the helper's
        // defaults.
        alertDialogDefaults(
            title,
            subtitle,
            message,
            cancelable = isCancelable,
            cancelableAction = { onCancelNoIcon(melbeliaInterface, listenerCancelButton, this) },
            positiveButtonTitle = buttonBottomTitle,
            positiveButtonAction = { onBottomNoIcon(melbeliaInterface, listenerBottomButton, this) },
            negativeButtonTitle = buttonTopTitle,
            negativeButtonAction = { onTopNoIcon(melbeliaInterface, listenerTopButton, this) }
        )
    }

    // Manejar las acciones de los botones del cuadro de diálogo
    private fun onCancelNoIcon(melbeliaInterface: WebviewJsBridge, cancelCallback: String, webview: DuplicateAddressFragmentWebview) {
        melbeliaInterface.invokeCallback(cancelCallback)
        webview.viewModel.completeCurrentTask()
    }

    private fun onBottomNoIcon(melbeliaInterface: WebviewJsBridge, submitCallback: String, webview: DuplicateAddressFragmentWebview) {
        melbeliaInterface.invokeCallback(submitCallback)
        webview.viewModel.completeCurrentTask()
    }

    private fun onTopNoIcon(melbeliaInterface: WebviewJsBridge, altCallback: String, webview: DuplicateAddressFragmentWebview) {
        melbeliaInterface.invokeCallback(altCallback)
        webview.viewModel.completeCurrentTask()
    }

    // Mostrar diálogo con icono de información en el main thread
    fun showMelbeliaInfoDialog(melbeliaInterface: WebviewJsBridge, title: String, subtitle: String, message: String, isCancelable: Boolean, listenerCancelButton: String, buttonTopTitle: String, listenerTopButton: String, buttonBottomTitle: String, listenerBottomButton: String) {
        mainActivity.runOnUiThread {
            showMelbeliaDialogWithIcon(melbeliaInterface, title, subtitle, message, isCancelable, listenerCancelButton, buttonTopTitle, listenerTopButton, buttonBottomTitle, listenerBottomButton)
        }
    }

    private fun showMelbeliaDialogWithIcon(melbeliaInterface: WebviewJsBridge, title: String, subtitle: String, message: String, isCancelable: Boolean, listenerCancelButton: String, buttonTopTitle: String, listenerTopButton: String, buttonBottomTitle: String, listenerBottomButton: String) {
        // Same layout of arguments as showMelbeliaDialogWithButtons, with the info icon instead of
        // the warning icon.
        alertDialogDefaults(
            title,
            subtitle,
            message,
            R.drawable.ic_info_fill,
            ContextCompat.getColor(binding.root.context, R.color.blue_midnight_express),
            isCancelable,
            { onCancelIconDialog(melbeliaInterface, listenerCancelButton, this) },
            buttonBottomTitle,
            { onBottomIconDialog(melbeliaInterface, listenerBottomButton, this) },
            buttonTopTitle,
            { onTopIconDialog(melbeliaInterface, listenerTopButton, this) }
        )
    }

    // Manejar las acciones de los botones del cuadro de diálogo
    private fun onCancelIconDialog(melbeliaInterface: WebviewJsBridge, cancelCallback: String, webview: DuplicateAddressFragmentWebview) {
        melbeliaInterface.invokeCallback(cancelCallback)
        webview.viewModel.completeCurrentTask()
    }

    private fun onBottomIconDialog(melbeliaInterface: WebviewJsBridge, submitCallback: String, webview: DuplicateAddressFragmentWebview) {
        melbeliaInterface.invokeCallback(submitCallback)
        webview.viewModel.completeCurrentTask()
    }

    private fun onTopIconDialog(melbeliaInterface: WebviewJsBridge, altCallback: String, webview: DuplicateAddressFragmentWebview) {
        melbeliaInterface.invokeCallback(altCallback)
        webview.viewModel.completeCurrentTask()
    }

    // Mostrar mensaje con un título superior en el main thread
    fun showTopTitleDialog(topTitle: String, title: String, message: String) {
        // Shows a non-cancelable status dialog; the task completes once when it is shown and once
        // more when it is dismissed.
        mainActivity.runOnUiThread {
            showTopTitleDialogOnUiThread(topTitle, title, message)
        }
    }

    // Mostrar el mensaje con un título superior en el main thread
    private fun showTopTitleDialogOnUiThread(topTitle: String, title: String, message: String) {
        // With no context the builder is null, create is skipped, the field becomes null and
        // nothing is shown.
        val builder = context?.let {
            AlertDialog.Builder(it, R.style.AlertDialogCustom)
        }
        val inflater = layoutInflater
        val dialogLayout: AnimatedStatusBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_animated_status, null, false)
        builder?.setView(dialogLayout.root)
        dialogLayout.captionText.text = topTitle
        dialogLayout.subtitleText.text = title
        dialogLayout.titleText.text = message
        dialogLayout.captionText.contentDescription = topTitle
        dialogLayout.subtitleText.contentDescription = title
        dialogLayout.titleText.contentDescription = message
        // Replaces any earlier dialog reference without dismissing that dialog.
        alertDialog = builder?.create()

        alertDialog?.setOnShowListener {
            this@DuplicateAddressFragmentWebview.mainActivity.runOnUiThread(shownRunnable)
        }

        alertDialog?.setOnDismissListener { dialog: DialogInterface? ->
            this@DuplicateAddressFragmentWebview.mainActivity.runOnUiThread(dismissRunnable)
        }

        alertDialog?.setCancelable(false)
        alertDialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        alertDialog?.show()
    }

    // Run when the alert is shown
    private var shownRunnable: Runnable = Runnable {
        viewModel.completeCurrentTask()
    }

    // Acciones a ejecutar cuando se cierra la alerta
    private var dismissRunnable: Runnable = Runnable {
        viewModel.completeCurrentTask()
    }

    // Called when the toast is dismissed
    override fun onDismiss() {
        viewModel.completeCurrentTask()
    }

    /**
     * Completes the task for any loading change, whether loading started or ended.
     */
    override fun onLoadingChanged(loading: Boolean) {
        viewModel.completeCurrentTask()
    }

    // Mostrar la alerta de pago en el main thread
    fun showPaymentDialog(
        melbeliaInterface: WebviewJsBridge,
        amount: String,
        msisdn: String,
        listenerAceptButton: String,
        type: String
    ) {
        mainActivity.runOnUiThread {
            showPaymentDialogOnUiThread(type, amount, msisdn, melbeliaInterface, listenerAceptButton)
        }
    }

    // Mostrar alerta de pago en el main thread
    private fun showPaymentDialogOnUiThread(type: String, amount: String, msisdn: String, melbeliaInterface: WebviewJsBridge, listenerAceptButton: String) {
        val title = getString(R.string.recharges_screen_51)
        val description = getString(R.string.recharges_screen_53)
        var message = ""

        // A type of "punctual" selects the one-off message text; any other type gets the other
        // text, both formatted with amount and msisdn.
        when (type) {
            "punctual" -> {
                message = getString(R.string.recharges_screen_56, amount, msisdn)
            }
            else -> {
                message = getString(R.string.recharges_screen_57, amount, msisdn)
            }
        }

        // Cancelling does nothing; only the accept button calls back into the page and completes
        // the task.
        alertDialogConfirmDefaults(
            title,
            description,
            message,
            R.drawable.ic_status_check_circle,
            ContextCompat.getColor(binding.root.context, R.color.fern_green),
            false,
            cancelableAction = { },
            positiveButtonTitle = getString(R.string.recharges_screen_20),
            positiveButtonAction = { onAcceptButtonClicked(melbeliaInterface, listenerAceptButton) }
        )
    }

    // Handle the acceptance of payment in the main thread
    private fun onAcceptButtonClicked(melbeliaInterface: WebviewJsBridge, listenerAceptButton: String) {
        melbeliaInterface.invokeCallback(listenerAceptButton)
        viewModel.completeCurrentTask()
    }

    fun showPinDialog(addressDataJson: String, phoneNumber: String?) {
        // Shows the verification dialog in the child fragment manager under the tag
        // "verificationDialog"; its results come back through PinDialogCallback.
        val fragment = VerificationCodeFragment.newInstance(addressDataJson, phoneNumber)
        fragment.setListener(PinDialogCallback(this@DuplicateAddressFragmentWebview))
        fragment.show(childFragmentManager, "verificationDialog")
    }

    /**
     * Forwards verification results to the page. Calls are posted to the WebView so the JavaScript
     * runs on the UI thread, and JSONObject.quote turns the value into a quoted, escaped string
     * literal, e.g. code 1234 becomes okPinDialog("1234").
     */
    class PinDialogCallback(private val fragment: DuplicateAddressFragmentWebview) :
        VerificationCodeFragment.Listener {
        override fun onVerified(code: String) {
            fragment.binding.webView.post {
                fragment.binding.webView.evaluateJavascript(
                    "javascript:okPinDialog(${JSONObject.quote(code)})", null
                )
            }
        }

        override fun onError(errorMessage: String) {
            fragment.binding.webView.post {
                fragment.binding.webView.evaluateJavascript("javascript:koPinDialog(${JSONObject.quote(errorMessage)})", null)
            }

        }

        override fun onResend() {
            try {
                // Starts SMS User Consent with a null sender, so messages from any sender qualify;
                // success and failure listeners are empty and any throwable is swallowed.
                SmsRetriever.getClient(fragment.requireContext()).startSmsUserConsent(null)
                    .addOnSuccessListener {
                    }.addOnFailureListener {
                    }
            } catch (e: Throwable) {
            }
        }

        override fun onDismissed() {
            // Dismissal of the verification dialog completes the task that showed it.
            fragment.viewModel.completeCurrentTask()
        }
    }

}
