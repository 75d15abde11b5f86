/*
 * Hosts a WebView that shows the web secure-payment page and pairs it with native Android UI.
 * loadUrlInWebView sets up the page, its cookies and a JavaScript bridge that holds this fragment.
 * The fragment's public methods return data to the page or open native dialogs, toasts, sheets and
 * screens. Many public entry points wrap UI work in runOnUiThread or view.post, so views are
 * touched on the main thread whatever thread calls them, and many end with
 * viewModel.completeCurrentTask(). Results from the view model arrive through LiveData observers
 * registered in setupUi, and mainLoading doubles as the non-cancelable flag that drives the back
 * button.
 */
package melbelia.presentation.features.esim.duplicate

import app.esim.duplicate.DuplicatePspFragmentBase
import app.esim.duplicate.WebviewViewModel
import app.ui.binding.AnimatedStatusBinding
import app.ui.binding.DialogRechargeSuccessBinding
import app.ui.binding.DialogActionsBinding
import app.ui.binding.FragmentDuplicatePspBinding
import app.di.BaseViewModelActivity
import webview.bridge.WebViewBridge
import app.webview.DuplicatePspWebViewClient
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.ui.infosheet.InfoBottomSheetFragment
import app.format.navigateToFragmentWithDefaults
import app.model.ActivationStatus
import app.model.LoadingType
import app.model.MenuOption
import app.model.PaymentConstants
import app.model.ProductType
import app.model.ScreenId
import app.model.SimType
import app.model.WebviewType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import melbelia.R
import melbelia.entity.EnvironmentData
import melbelia.entity.InfoBundle
import melbelia.entity.PspNativeData
import melbelia.entity.SecurePaymentInfoInvoices
import melbelia.entity.SecurePaymentInfoRecharges
import melbelia.entity.SecurePaymentInfoRechargesNotSaved
import melbelia.entity.TokenWebviewPspDuplicate
import melbelia.entity.UserInfo
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity
import app.ui.base.BackHandlingFragment
import app.ui.dialog.EventBus
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.setPriceText
import app.ui.dialog.observeLiveData
import app.ui.dialog.showAppRatingAfterBuy
import app.ui.dialog.showDialogAppRating
import app.ui.dialog.showLoading
import app.auth.ReleaseCookies
import app.config.AppConfig

/**
 * Registers itself with MainActivity as both the toast-dismiss listener and the loading listener,
 * so both callbacks feed completeCurrentTask on the view model.
 */
class DuplicatePspFragment: DuplicatePspFragmentBase<FragmentDuplicatePspBinding, WebviewViewModel>(
  R.layout.main_card, WebviewViewModel::class.java), MainActivity.DismissToastListener, BaseViewModelActivity.LoadingListener {

  /**
   * Starts as the placeholder "TITLE" and is overwritten in setupUi whenever the fragment has
   * arguments.
   */
  var titleText: String = "TITLE"
  /**
   * Holds only the latest dialog built by showCustomAlertDialog, so dismissAlertDialog can close
   * it later; a second custom alert replaces the reference to the first.
   */
  var alertDialog: AlertDialog? = null
  /**
   * Filled from the arguments in setupUi and handed back unchanged by getPspNativeData.
   */
  var nativeData: PspNativeData? = null

  /**
   * Called when a toast shown by showToastMessage is dismissed, which closes the task that showed
   * it.
   */
  override fun onDismiss() {
    viewModel.completeCurrentTask()
  }

  /**
   * The visibility value is ignored; any loading change completes the current task.
   */
  override fun onLoadingChanged(visibility: Boolean) {
    viewModel.completeCurrentTask()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clears the view model's queued tasks when the fragment is destroyed.
    viewModel.clearTasks()
  }

  override fun onResume() {
    super.onResume()
    val activity = mainActivity
    activity.setToolbarVisible(true)
    // The title depends on the selected line: an eSIM code picks the eSIM string, any other SIM
    // type picks the physical-SIM string; with no selected subscription the toolbar title is left
    // as it was.
    CurrentUserData.selectedSubscription?.let { selectedSubscription ->
      val title = activity.getString(if (selectedSubscription.simType == SimType.ESIM.code) R.string.duplicate_psp_title_esim else R.string.duplicate_psp_title_sim)
      activity.setToolbarTitle(title, 17, true)
    }
    activity.setBackButtonVisible(true)
    activity.setBottomNavigationVisible(false)
    activity.setMenuDrawerVisible(false)
    // Registered on every resume so onLoadingChanged is the listener MainActivity calls while this
    // screen is visible.
    mainActivity.loadingListener = this
  }

  // While the back button is intercepted, cancel the payment and go back to the address confirmation
  override fun handleBackPress(): Boolean {
    if (viewModel.mainLoading.value == true) {
      cancelSecurePayment()
      navigateToFragmentWithDefaults(ScreenId.SIM_DUPLICATE_FORM_ADDRES_COMFIRM.id)
    }
    // Always returns true, so the back press is consumed even when mainLoading is false and
    // nothing else happens.
    return true
  }

  override fun setupUi() {
    // The payment URL is set only when arguments exist; without them viewModel.url keeps its
    // earlier value and may stay null, in which case nothing is loaded below.
    arguments?.let { bundle ->
      viewModel.url = AppConfig.webBaseUrl + "secure-payment"
      titleText = bundle.getSerializable(PaymentConstants.argUrlWebview).toString()
      nativeData = bundle.getSerializable(PaymentConstants.argTitlePsp) as PspNativeData?
      viewModel.webviewType = WebviewType.parseId(bundle.getString(PaymentConstants.webviewType) ?: WebviewType.MAIN.id)

      // The title argument is read only for the menu-and-title type; other types leave
      // viewModel.title unchanged.
      if (viewModel.webviewType == WebviewType.WITH_MENU_AND_TITLE) {
        viewModel.title = bundle.getSerializable(PaymentConstants.webviewTitle) as String?
      }
    }

    // The page is loaded before the observers are registered; onPaymentAccessChecked may load the
    // same URL again later, which reinstalls the client and bridge.
    viewModel.url?.let { loadUrlInWebView(it) }
    // Each LiveData drives one step: resetting gates loading the page, tokenWebview returns a
    // token to the page, loginError and msisdnLogin show the success dialog, loggedOut goes to
    // login and mainLoading toggles the back button.
    observeLiveData(
      viewModel.resetting,
      ::onPaymentAccessChecked
    )
    observeLiveData(viewModel.tokenWebview, ::onTokenReceived)
    observeLiveData(
      viewModel.loginError,
      ::onSecurePaymentResult
    )
    observeLiveData(
      viewModel.msisdnLogin,
      ::onPaymentRequestResult
    )
    observeLiveData(viewModel.loggedOut, ::onLoginResult)
    observeLiveData(
      viewModel.mainLoading,
      ::onMainLoadingChanged
    )
  }

  private fun onSecurePaymentResult(result: Boolean) {
    if (result) {
      showSuccessDialogDeferred()
      // Resetting to false means a later re-delivery of the current value (for example when the
      // view is recreated) reaches this observer as false and does not show the dialog again.
      viewModel.loginError.value = false
    }
  }

  private fun onPaymentRequestResult(result: Boolean) {
    if (result) {
      showSuccessDialogDeferred()
      // Same reset as in onSecurePaymentResult, so the success dialog appears once per true value.
      viewModel.msisdnLogin.value = false
    }
  }

  private fun onMainLoadingChanged(value: Boolean?) {
    // The back button is visible exactly while mainLoading is true, which is also when
    // handleBackPress cancels the payment.
    mainActivity.setBackButtonVisible(value!!)
  }

  /**
   * Both home handlers navigate to the same start screen; they exist so the dialog's cancel and
   * button actions stay separate.
   */
  private fun goHomeFromTop() {
    navigateToFragmentWithDefaults(ScreenId.INICIO.id)
  }

  private fun goHomeFromBottom() {
    navigateToFragmentWithDefaults(ScreenId.INICIO.id)
  }

  // Hide the loading indicator
  private fun hideLoading() {
    showLoading(false, LoadingType.MAIN_WHITE_BG_GRAY_TRANSLUCENT, -1)
  }

  // Show an error dialog when the web page could not be loaded
  fun showLoadErrorDialog() {
    // Either dismissing the dialog or pressing its button leaves this flow for the home screen.
    alertDialogDefaults(
      title = getString(R.string.transfer_data),
      subtitle = getString(R.string.hubo_error_cargando_pagina_web),
      message = getString(R.string.parece_que_hubo_un_problema_al_acceder_a_la_pagina_web_solicitada),
      icon = R.drawable.error,
      iconTint = ContextCompat.getColor(binding.root.context, R.color.white),
      cancelable = true,
      cancelableAction = { goHomeFromTop() },
      negativeButtonTitle = getString(R.string.entendido),
      negativeButtonAction = { goHomeFromBottom() }
    )
  }

  fun loadUrlInWebView(url: String) {
    with(binding.webviewPspDuplicate) {
      settings.apply {
        // JavaScript must be on for the page and for the "Android" bridge added below to be
        // reachable from it.
        javaScriptEnabled = true
      }

      // The client is given this fragment; only the visited-history hook is overridden here.
      webViewClient = object : DuplicatePspWebViewClient(this@DuplicatePspFragment) {
        override fun doUpdateVisitedHistory(view: WebView?, visitedUrl: String?, isReload: Boolean) {
          super.doUpdateVisitedHistory(view, visitedUrl, isReload)

          // On the detail view the drawer icon is only shown on the mobile store page
          if (viewModel.webviewType == WebviewType.DETAIL_VIEW) {
            // Exact string match: a visited URL with a trailing slash, query or fragment is
            // treated as a non-store page and hides the drawer icon.
            val isStoreUrl = visitedUrl == AppConfig.webBaseUrl + "mobile-store"
            if (isStoreUrl) {
              mainActivity.setDrawerIconVisibility(View.VISIBLE)
            } else {
              mainActivity.setDrawerIconVisibility(View.INVISIBLE)
            }
          }
        }

      }

      // Exposes the bridge to page scripts under the name "Android"; the bridge gets this
      // fragment, the view model and the WebView, so page calls can reach the public methods
      // below.
      addJavascriptInterface(WebViewBridge(this@DuplicatePspFragment.context, this@DuplicatePspFragment, viewModel, binding.webviewPspDuplicate), "Android")

      settings.apply {
        // Every load bypasses the WebView cache, so the payment page is always fetched again.
        cacheMode = WebSettings.LOAD_NO_CACHE
      }
      // Remote debugging of web contents is turned on only when the app is built with the
      // debuggable flag.
      WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

      // HTTP resources inside an HTTPS page are blocked.
      settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

      // Any download the page triggers is handed to another app through ACTION_VIEW on the
      // download URL rather than saved by the WebView.
      setDownloadListener { downloadUrl, _, _, _, _ ->
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
      }

      // Cookies are set for the exact URL and flushed before loadUrl so the first request carries
      // them; any failure here is swallowed and the page still loads, just without those cookies.
      try {
        CookieManager.getInstance().setCookie(url, ReleaseCookies.getCookieHeader())
        CookieManager.getInstance().flush()
      } catch (e: Throwable) {
      }

      loadUrl(url)
    }
  }

  fun cancelSecurePayment() {
    // Calls a function the loaded page must define; the result is ignored because no callback is
    // passed.
    binding.webviewPspDuplicate.evaluateJavascript("javascript:cancelSecurePayment()", null)
  }

  fun showSuccessDialogDeferred() {
    // Posted to the main thread so the dialog is built there even when the caller runs on another
    // thread.
    mainActivity.runOnUiThread { showSuccessDialog() }
  }

  // Show the "Success" dialog with a single button to finish
  private fun showSuccessDialog() {
    alertDialogDefaults(
      title = getString(R.string.pulsa_se_ha_completado),
      subtitle = getString(R.string.tu_solicitud_se_esta_procesando),
      message = getString(R.string.en_breve_recibiras_un_sms_de_confirmacion),
      icon = R.drawable.error,
      iconTint = ContextCompat.getColor(binding.root.context, R.color.white),
      cancelable = false,
      negativeButtonTitle = getString(R.string.entendido),
      negativeButtonAction = { onRetryClicked() }
    )
  }

  private fun onRetryClicked() {
    viewModel.clearTasks()
  }

  private fun showDialogWithIcon(title: String, subtitle: String, message: String, isCancelable: Boolean, buttonBottomTitle: String, buttonTopTitle: String, melbeliaInterface: WebViewBridge, listenerCancelButton: String, listenerBottomButton: String, listenerTopButton: String) {
    // Set before the dialog opens, so while it is shown the flow counts as non-cancelable and the
    // back button is visible.
    viewModel.mainLoading.value = true
    alertDialogDefaults(
      title = title,
      subtitle = subtitle,
      message = message,
      icon = R.drawable.error,
      iconTint = ContextCompat.getColor(binding.root.context, R.color.white),
      cancelable = isCancelable,
      negativeButtonAction = {
        melbeliaInterface.runCallback(listenerBottomButton)
        viewModel.completeCurrentTask()
      },
      negativeButtonTitle = buttonBottomTitle,
      positiveButtonAction = {
        melbeliaInterface.runCallback(listenerTopButton)
        viewModel.completeCurrentTask()
      },
      positiveButtonTitle = buttonTopTitle,
      cancelableAction = {
        melbeliaInterface.runCallback(listenerCancelButton)
        viewModel.completeCurrentTask()
      }
    )
  }

  private fun showPlainDialog(title: String, subtitle: String, message: String, isCancelable: Boolean, buttonBottomTitle: String, buttonTopTitle: String, melbeliaInterface: WebViewBridge, listenerCancelButton: String, listenerBottomButton: String, listenerTopButton: String) {
    // Same three-callback wiring as showDialogWithIcon, but with no icon and without touching
    // mainLoading.
    alertDialogDefaults(
      title = title,
      subtitle = subtitle,
      message = message,
      cancelable = isCancelable,
      negativeButtonAction = {
        melbeliaInterface.runCallback(listenerBottomButton)
        viewModel.completeCurrentTask()
      },
      negativeButtonTitle = buttonBottomTitle,
      positiveButtonAction = {
        melbeliaInterface.runCallback(listenerTopButton)
        viewModel.completeCurrentTask()
      },
      positiveButtonTitle = buttonTopTitle,
      cancelableAction = {
        melbeliaInterface.runCallback(listenerCancelButton)
        viewModel.completeCurrentTask()
      }
    )
  }

  /**
   * The dialog has one button plus a cancel path: cancelling runs the page's cancel callback,
   * while the button navigates to screenID instead of calling the page.
   */
  private fun showTwoButtonDialog(title: String, subtitle: String, message: String, isCancelable: Boolean, buttonTitle: String, melbeliaInterface: WebViewBridge, listenerCancelButton: String, screenID: String) {
    alertDialogConfirmDefaults(
      title = title,
      subtitle = subtitle,
      message = message,
      icon = R.drawable.credit_card,
      iconTint = ContextCompat.getColor(binding.root.context, R.color.secondaryPurple),
      cancelable = isCancelable,
      cancelableAction = {
        melbeliaInterface.runCallback(listenerCancelButton)
        viewModel.completeCurrentTask()
      },
      negativeButtonTitle = buttonTitle,
      negativeButtonAction = {
        navigateToScreenAndRefresh(screenID)
      }
    )
  }

  private fun navigateToScreenAndRefresh(screenID: String) {
    // Navigation happens first; the task is completed afterwards either way.
    navigateToFragmentWithDefaults(screenID)
    viewModel.completeCurrentTask()
  }

  private fun showDialogWithWarningIcon(title: String, subtitle: String, message: String, isCancelable: Boolean, buttonBottomTitle: String, buttonTopTitle: String, melbeliaInterface: WebViewBridge, listenerCancelButton: String, listenerBottomButton: String, listenerTopButton: String) {
    // Same wiring as showDialogWithIcon, but with the warning icon and without setting
    // mainLoading.
    alertDialogDefaults(
      title = title,
      subtitle = subtitle,
      message = message,
      icon = R.drawable.warning,
      iconTint = ContextCompat.getColor(binding.root.context, R.color.white),
      cancelable = isCancelable,
      negativeButtonAction = {
        melbeliaInterface.runCallback(listenerBottomButton)
        viewModel.completeCurrentTask()
      },
      negativeButtonTitle = buttonBottomTitle,
      positiveButtonAction = {
        melbeliaInterface.runCallback(listenerTopButton)
        viewModel.completeCurrentTask()
      },
      positiveButtonTitle = buttonTopTitle,
      cancelableAction = {
        melbeliaInterface.runCallback(listenerCancelButton)
        viewModel.completeCurrentTask()
      }
    )
  }

  /**
   * mainLoading stores the opposite of cancelable: false gives mainLoading true, which shows the
   * back button and makes handleBackPress cancel the payment and go to the address confirmation.
   */
  fun applyCancelableState(isCancelable: Boolean) {
    if (isCancelable) {
      viewModel.mainLoading.value = false
    } else {
      viewModel.mainLoading.value = true
    }
  }

  fun hideLoadingDeferred() {
    // Main-thread wrapper for hideLoading.
    mainActivity.runOnUiThread { hideLoading() }
  }

  fun navigateBackInParent() {
    // Let the parent fragment handle the back navigation
    (this.parentFragment as? BackHandlingFragment)?.takeIf { it.isAdded }?.apply {
      navigateBack()
    }
  }

  fun getOriginCode(): String {
    // The task is completed before returning the fixed code string.
    viewModel.completeCurrentTask()

    return "218"
  }

  // FAQ path matching the current menu option
  fun getFaqsPath(): String {
    viewModel.completeCurrentTask()
    // The path follows the current menu option, e.g. CONFIGURACION with sub-option ROAMING gives
    // "faqs/7", with INFORMACION "faqs/6", and with any other sub-option plain "faqs".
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

  fun getEnvironmentData(): EnvironmentData {
    // Arguments follow EnvironmentData's constructor order; dropLast(1) removes the API base URL's
    // last character, e.g. a trailing slash turns "base/" into "base".
    val environmentData = EnvironmentData(
      AppConfig.environment.name,
      AppConfig.apiBaseUrl.dropLast(1),
      AppConfig.webBaseUrl,
      AppConfig.webChannel,
      CurrentUserData.isMsisdnLogin
    )
    // The object is built before the task completes, so the returned data matches what was read.
    viewModel.completeCurrentTask()
    return environmentData
  }

  fun onRechargeFinished() {
    // Starts a fresh load of spent bundles; the observer added on the main thread then navigates
    // when a list arrives.
    viewModel.completeCurrentTask()
    viewModel.loadSpentBundles()
    mainActivity.runOnUiThread {
      observeSpentBundles()
    }
  }

  /**
   * Main-thread wrapper for showLoadErrorDialog.
   */
  fun showLoadErrorDialogDeferred() {
    mainActivity.runOnUiThread { showLoadErrorDialog() }
  }

  fun showRechargeSuccess(amount: String) {
    // The list held before the reload is captured so its re-delivery can be told apart from the
    // new result.
    val earlierList = viewModel.spentBundles.value
    viewModel.completeCurrentTask()
    viewModel.loadSpentBundles()
    mainActivity.runOnUiThread {
      loadSpentBundlesForAmount(amount, earlierList)
    }
  }

  // Only the latest request's observer stays, and it answers the list this request loads, not
  // the one an earlier request left
  private fun loadSpentBundlesForAmount(amount: String, earlierList: List<*>?) {
    // Adding an observer makes LiveData re-deliver the current value at once; removing older
    // observers and skipping that list by identity means, for example, two quick recharges show
    // one dialog with the second list.
    viewModel.spentBundles.removeObservers(viewLifecycleOwner)
    observeLiveData(viewModel.spentBundles) { list ->
      if (list !== earlierList) onSpentBundlesForAmount(amount, list)
    }
  }

  // Observe the LiveData to retrieve the spent bundles
  private fun observeSpentBundles() {
    // Adds an observer on each call without removing earlier ones, so every added observer reacts
    // to each new value.
    observeLiveData(viewModel.spentBundles, ::onSpentBundlesLoaded)
  }

  private fun onSpentBundlesForAmount(amount: String, list: List<*>) {
    // Hops to the main thread again before building the dialog.
    mainActivity.runOnUiThread { showRechargeSuccessDialog(list, amount) }
  }

  private fun showRechargeSuccessDialog(list: List<*>, amount: String) {
    AnalyticsTracker.trackScreenName("/melbelia/privatearea/customer/recharge/success", mainActivity)

    // If the fragment is no longer attached, context is null and no dialog is shown.
    context?.let { ctx ->
      val builder = AlertDialog.Builder(ctx, R.style.RoundedCornersDialog)
      val binding = DataBindingUtil.inflate<DialogRechargeSuccessBinding>(layoutInflater, R.layout.dialog_recharge_success, null, false)
      builder.setView(binding.root)
      val alertDialog = builder.create()
      alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      // The dialog cannot be dismissed by back or outside taps; only its buttons close it.
      alertDialog.setCancelable(false)
      alertDialog.show()

      binding.apply {
        // The confirmation block is only shown when there are no spent bundles
        linearlayoutSecurePaymentConfirm.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE

        // amount must parse as a Float, e.g. "10.5"; a non-numeric string makes toFloat throw.
        textviewQuantity.setPriceText(amount.toFloat(), true)

        // With no spent bundles the two buttons lead to recharges and scheduled items; with any
        // bundles one button labelled for consumption opens them and the second button is hidden.
        if (list.isEmpty()) {
          buttonDialogPrimary.setOnClickListener { onRecargasDialogClicked(alertDialog) }
          buttonDialogSecondary.setOnClickListener { onProgramadasDialogClicked(alertDialog) }
        } else {
          buttonDialogPrimary.text = getString(R.string.ver_consumo)
          buttonDialogSecondary.visibility = View.GONE

          buttonDialogPrimary.setOnClickListener { openSpentBundles(list, alertDialog) }
        }
      }
    }
  }

  fun showRatingDialogDeferred() {
    this.mainActivity.runOnUiThread { showRatingDialog() }
  }

  private fun showRatingDialog() {
    // Subscribes to the rating event each time this runs; the value delivered with the event
    // decides whether a rating is offered.
    EventBus.subscribe("mostrarDialogoValoracion") { shouldShowRating: Boolean ->
      onRatingChosen(shouldShowRating)
    }
  }

  fun showShareDialogDeferred(message: String, textToShare: String, isBuyTerminalByMGMOK: Boolean) {
    // The task is completed before the dialog is shown, not when the user answers it.
    viewModel.completeCurrentTask()
    mainActivity.runOnUiThread {
      showShareDialog(message, isBuyTerminalByMGMOK, textToShare)
    }
  }

  private fun showShareDialog(
    message: String,
    isBuyTerminalByMGMOK: Boolean,
    textToShare: String
  ) {
    context?.let { ctx ->
      val builder = AlertDialog.Builder(ctx, R.style.RoundedCornersDialog)
      val binding = DataBindingUtil.inflate<DialogActionsBinding>(
        layoutInflater,
        R.layout.dialog_actions,
        null,
        false
      )

      builder.setView(binding.root)
      val alertDialog = builder.create().apply {
        setCancelable(false)
        // An empty message keeps the layout's default title text.
        if (message.isNotEmpty()) {
          binding.titleText.text = message
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        show()
      }

      // Cancel and share both close the dialog; cancel then goes to the store or, after a terminal
      // bought through MGM, waits for the rating event, while share goes to the store and opens
      // the chooser.
      binding.negativeButton.setOnClickListener {
        onShareDialogCancel(
          alertDialog,
          isBuyTerminalByMGMOK
        )
      }

      binding.positiveButton.setOnClickListener {
        onShareClicked(
          alertDialog,
          textToShare,
          isBuyTerminalByMGMOK
        )
      }
    }
  }

  // When the terminal was bought through MGM, the chooser is started for a result
  fun shareText(textToShare: String, isBuyTerminalByMGMOK: Boolean) {
    if (isBuyTerminalByMGMOK) {
      // An empty text opens no chooser in either branch.
      if (textToShare.isNotEmpty()) {
        Intent(Intent.ACTION_SEND).apply {
          type = "text/plain"
          putExtra(Intent.EXTRA_SUBJECT, getString(R.string.export_media_title))
          putExtra(Intent.EXTRA_TEXT, textToShare)

          Intent.createChooser(this, getString(R.string.export_dialog_title)).also { chooseIntent ->
            requireActivity().startActivityForResult(chooseIntent, 321)
          }
        }
      }
    } else {
      if (textToShare.isNotEmpty()) {
        Intent(Intent.ACTION_SEND).apply {
          type = "text/plain"
          putExtra(Intent.EXTRA_SUBJECT, getString(R.string.export_media_title))
          putExtra(Intent.EXTRA_TEXT, textToShare)
          startActivity(Intent.createChooser(this, getString(R.string.export_dialog_title)))
        }
      }
    }
  }

  private fun onShareDialogCancel(
    alertDialog: AlertDialog,
    isBuyTerminalByMGMOK: Boolean
  ) {
    alertDialog.cancel()

    // After a terminal bought through MGM the next step depends on the rating event; otherwise the
    // user goes straight to the store.
    if (isBuyTerminalByMGMOK) {
      EventBus.subscribe("mostrarDialogoValoracionCompraTerminal") { shouldShowRating: Boolean ->
        onRatingPurchaseResult(shouldShowRating)
      }
    } else {
      navigateToFragmentWithDefaults(ScreenId.TIENDA.id)
    }
  }

  private fun onShareClicked(
    alertDialog: AlertDialog,
    textToShare: String,
    isBuyTerminalByMGMOK: Boolean
  ) {
    alertDialog.cancel()
    // Navigation to the store happens before the share chooser is launched.
    navigateToFragmentWithDefaults(ScreenId.TIENDA.id)
    shareText(textToShare, isBuyTerminalByMGMOK)
  }

  fun showWarningDialogDeferred(
    melbeliaInterface: WebViewBridge,
    title: String,
    subtitle: String,
    message: String,
    isCancelable: Boolean,
    listenerCancelButton: String,
    buttonTopTitle: String,
    listenerTopButton: String,
    buttonBottomTitle: String,
    listenerBottomButton: String
  ) {
    // Main-thread wrapper that reorders the arguments for showDialogWithWarningIcon.
    this.mainActivity.runOnUiThread {
      showDialogWithWarningIcon(title, subtitle, message, isCancelable, buttonBottomTitle, buttonTopTitle, melbeliaInterface, listenerCancelButton, listenerBottomButton, listenerTopButton)
    }
  }

  private fun onRecargasDialogClicked(alertDialog: AlertDialog) {
    alertDialog.cancel()
    navigateToFragmentWithDefaults(ScreenId.RECARGAS.id)
  }

  private fun onProgramadasDialogClicked(alertDialog: AlertDialog) {
    alertDialog.cancel()
    navigateToFragmentWithDefaults(ScreenId.PROGRAMADAS.id)
  }

  // View spent bundles
  private fun openSpentBundles(list: List<*>, alertDialog: AlertDialog) {
    alertDialog.cancel()

    // The spent bundles travel to the subscription detail screen under the key
    // "ARGS_SPENT_BUNDLES".
    findNavController().navigate(R.id.subscription_detail, bundleOf(
      "ARGS_SPENT_BUNDLES" to list
    ))
  }

  private fun onAlertDismissedUi() {
    viewModel.completeCurrentTask()
  }

  fun showToastDeferred(message: String) {
    this.mainActivity.runOnUiThread {
      showToastMessage(message)
    }
  }

  private fun showToastMessage(message: String) {
    // Registering here makes onDismiss run when this toast goes away, which completes the task.
    mainActivity.dismissToastListener = this
    mainActivity.showTopToast(message)
  }

  private fun onAlertShownUi() {
    viewModel.completeCurrentTask()
  }

  fun showPlainDialogDeferred(
    melbeliaInterface: WebViewBridge,
    title: String,
    subtitle: String,
    message: String,
    isCancelable: Boolean,
    listenerCancelButton: String,
    buttonTopTitle: String,
    listenerTopButton: String,
    buttonBottomTitle: String,
    listenerBottomButton: String
  ) {
    this.mainActivity.runOnUiThread {
      showPlainDialog(title, subtitle, message, isCancelable, buttonBottomTitle, buttonTopTitle, melbeliaInterface, listenerCancelButton, listenerBottomButton, listenerTopButton)
    }
  }

  fun showDialogWithTopAndBottomButtons(melbeliaInterface: WebViewBridge, title: String, subtitle: String, message: String, isCancelable: Boolean, listenerCancelButton: String, buttonTopTitle: String, listenerTopButton: String, buttonBottomTitle: String, listenerBottomButton: String) {
    this.mainActivity.runOnUiThread {
      showDialogWithIcon(title, subtitle, message, isCancelable, buttonBottomTitle, buttonTopTitle, melbeliaInterface, listenerCancelButton, listenerBottomButton, listenerTopButton)
    }
  }

  fun showTwoButtonDialogDeferred(melbeliaInterface: WebViewBridge, title: String, subtitle: String, message: String, isCancelable: Boolean, listenerCancelButton: String, buttonTitle: String, screenID: String) {
    this.mainActivity.runOnUiThread {
      showTwoButtonDialog(title, subtitle, message, isCancelable, buttonTitle, melbeliaInterface, listenerCancelButton, screenID)
    }
  }

  fun trackScreenDeferred(screenName: String) {
    this.mainActivity.runOnUiThread {
      trackScreen(screenName)
    }
  }

  private fun trackScreen(screenName: String) {
    // The screen name is tracked first and the task completed after.
    viewModel.trackScreenName(screenName, this.mainActivity)
    viewModel.completeCurrentTask()
  }

  private fun showCustomAlertDialog(topTitle: String, title: String, message: String) {
    // If the fragment is detached, builder is null; the layout is still inflated but no dialog is
    // created and alertDialog becomes null.
    val builder = context?.let { ctx -> AlertDialog.Builder(ctx, R.style.RoundedCornersDialog) }
    val binding = DataBindingUtil.inflate<AnimatedStatusBinding>(layoutInflater, R.layout.dialog_animated_status, null, false)
    builder?.setView(binding.root)

    binding.apply {
      captionText.text = topTitle
      titleText.text = title
      subtitleText.text = message
      captionText.contentDescription = topTitle
      titleText.contentDescription = title
      subtitleText.contentDescription = message
    }

    alertDialog = builder?.create()
    // The show and dismiss listeners each complete a task, so one custom alert completes two tasks
    // over its life.
    alertDialog?.setOnShowListener { onAlertShown() }
    alertDialog?.setOnDismissListener { onAlertDismissed() }

    // Not cancelable, so the page has to call dismissAlertDialogDeferred to close it.
    alertDialog?.setCancelable(false)
    alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alertDialog?.show()
  }

  private fun onAlertShown() {
    mainActivity.runOnUiThread {
      onAlertShownUi()
    }
  }

  private fun onAlertDismissed() {
    mainActivity.runOnUiThread {
      onAlertDismissedUi()
    }
  }

  fun showLoadingDeferred() {
    mainActivity.runOnUiThread {
      showLoading(true, LoadingType.MAIN_WHITE_BG_GRAY_TRANSLUCENT, -1)
    }
  }

  // Show a non-cancelable alert with a top title, a title and a message
  fun showCustomAlert(topTitle: String, title: String, message: String) {
    this.mainActivity.runOnUiThread {
      showCustomAlertDialog(topTitle, title, message)
    }
  }

  // Dismiss the dialog displayed by showCustomAlert()
  fun dismissAlertDialogDeferred() {
    this.mainActivity.runOnUiThread {
      dismissAlertDialog()
    }
  }

  private fun dismissAlertDialog() {
    // Does nothing if no custom alert was created or the context was missing at the time.
    this.alertDialog?.let {
      it.dismiss()
    }
  }

  fun loadWebviewToken(melbeliaInterface: WebViewBridge, callback: String) {
    // The token comes back asynchronously through the tokenWebview observer, which calls
    // onTokenReceived.
    viewModel.loadWebviewToken(melbeliaInterface, callback)
  }

  // Send the received token to the web view
  private fun onTokenReceived(tokenWebviewPspDuplicate: TokenWebviewPspDuplicate?) {
    // A null value is ignored; a token without a bridge sets loginError to true, which the
    // loginError observer then acts on, and the task is left open.
    tokenWebviewPspDuplicate?.let { tokenData ->
      tokenData.melbeliaInterface?.let { melbeliaInterface ->
        melbeliaInterface.sendTokenCallback(tokenData.token, tokenData.callback)
        viewModel.completeCurrentTask()
      } ?: run {
        viewModel.loginError.value = true
      }
    }
  }

  fun setCancelableDeferred(isCancelable: Boolean) {
    // The task is completed at once; the state change runs later on the view's thread, and is
    // skipped entirely if the view is gone.
    viewModel.completeCurrentTask()

    view?.post {
      applyCancelableState(isCancelable)
    }
  }

  private fun onLoginResult(result: Boolean) {
    // Only true navigates to login; false is ignored.
    if (result) {
      navigateToFragmentWithDefaults(ScreenId.LOGIN.id)
      viewModel.completeCurrentTask()
    }
  }

  // Once the user data is reset, load the payment page if the selected line can access it
  private fun onPaymentAccessChecked(result: Boolean) {
    if (result) {
      // Only the store menu option checks the selected line: not active goes to the pending
      // screen, an internet-only line goes to consumption, and any other line loads the page; with
      // no selected line nothing happens.
      when (CurrentUserData.menuOptionId) {
        MenuOption.TIENDA -> {
          val selectedSubscription = CurrentUserData.selectedSubscription
          selectedSubscription?.let { subscription ->
            if (subscription.activationStatus != ActivationStatus.ACTIVE) {
              navigateToFragmentWithDefaults(ScreenId.PENDIENTE.id)
            } else if (subscription.isInternet) {
              navigateToFragmentWithDefaults(ScreenId.CONSUMO.id)
            } else {
              viewModel.url?.let { url -> loadUrlInWebView(url) }
            }
          }
        }
        else -> {
          viewModel.url?.let { url -> loadUrlInWebView(url) }
        }
      }
    }
  }

  private fun onSpentBundlesLoaded(list: List<*>) {
    // Runs the navigation on the main thread.
    mainActivity.runOnUiThread {
      navigateAfterRecharge(list)
    }
  }

  // Navigate to the spent bundles, or to the screen of the current menu option when there are none
  private fun navigateAfterRecharge(allSpentBundles: List<*>) {
    AnalyticsTracker.trackScreenName("/melbelia/privatearea/customer/recharge/success", mainActivity)

    context?.let {
      // With no spent bundles the destination follows the menu option, and any option other than
      // recharges, scheduled or tariff falls back to recharges.
      if (allSpentBundles.isEmpty()) {
        when (CurrentUserData.menuOptionId) {
          MenuOption.RECARGAS -> { navigateToFragmentWithDefaults(ScreenId.RECARGAS.id) }
          MenuOption.PROGRAMADAS -> { navigateToFragmentWithDefaults(ScreenId.PROGRAMADAS.id) }
          MenuOption.TARIFA -> { navigateToFragmentWithDefaults(ScreenId.TARIFA.id) }
          else -> { navigateToFragmentWithDefaults(ScreenId.RECARGAS.id) }
        }
      } else {
        findNavController().navigate(R.id.subscription_detail, bundleOf(
          "ARGS_SPENT_BUNDLES" to allSpentBundles
        ))
      }
    }
  }

  private fun showConfirmPaymentDialog(type: String, amount: String, msisdn: String, melbeliaInterface: WebViewBridge, listenerAceptButton: String) {
    val topTitle = getString(R.string.btn_purchase)
    val title = getString(R.string._confirmar)
    // Only the exact type "punctual" picks the one-off text; any other value, including an empty
    // one, picks the periodic text.
    val bodyText = if (type == "punctual") {
      getString(R.string.pago_puntual, amount, msisdn)
    } else {
      getString(R.string.pago_puntual_periodico, amount, msisdn)
    }

    val iconColor = ContextCompat.getColor(binding.root.context, R.color.secondaryPurple)
    val buttonTitle = getString(R.string.Yes)

    alertDialogConfirmDefaults(
      title = topTitle,
      subtitle = title,
      message = bodyText,
      icon = R.drawable.credit_card,
      iconTint = iconColor,
      cancelable = false,
      cancelableAction = {},
      positiveButtonTitle = buttonTitle,
      positiveButtonAction = {
        melbeliaInterface.runCallback(listenerAceptButton)
        viewModel.completeCurrentTask()
      }
    )
  }

  // After a terminal purchase, ask for a rating if enough time has passed, otherwise go to the store
  private fun onRatingPurchaseResult(shouldShowRating: Boolean) {
    if (shouldShowRating) {
      // Runs on the main thread because the result may show a dialog or navigate; the elapsed-time
      // check decides between the rating prompt and the store.
      CoroutineScope(Dispatchers.Main).launch {
        val check = viewModel.checkLastRatingElapsedTime()
        if (check) {
          showAppRatingAfterBuy()
        } else {
          navigateToFragmentWithDefaults(ScreenId.TIENDA.id)
        }
      }
    } else {
      navigateToFragmentWithDefaults(ScreenId.TIENDA.id)
    }
  }

  fun showConfirmPaymentDialogOnUi(melbeliaInterface: WebViewBridge, amount: String, msisdn: String, listenerAceptButton: String, type: String) {
    // Main-thread wrapper that reorders the arguments for showConfirmPaymentDialog.
    this.mainActivity.runOnUiThread {
      showConfirmPaymentDialog(type, amount, msisdn, melbeliaInterface, listenerAceptButton)
    }
  }

  // Ask for a rating only if enough time has passed since the last one
  private fun onRatingChosen(shouldShowRating: Boolean) {
    // The task is completed whatever the answer, before any rating check starts.
    viewModel.completeCurrentTask()
    if (shouldShowRating) {
      CoroutineScope(Dispatchers.Main).launch {
        val check = viewModel.checkLastRatingElapsedTime()
        if (check) {
          showDialogAppRating()
        }
      }
    }
  }

  fun isUsingMyEuros(): Boolean {
    // True only when the previous menu was invite-a-friend and its previous sub-option was
    // USAR_MIS_EUROS; this check completes no task.
    if (CurrentUserData.previusMenuOptionId == MenuOption.INVITA_A_UN_AMIGO) {
      val previusSubMenuOptionId = CurrentUserData.previusSubMenuOptionId
      if (previusSubMenuOptionId != null && previusSubMenuOptionId == MenuOption.USAR_MIS_EUROS) {
        return true
      }
    }
    return false
  }

  fun getInfoBundle(): InfoBundle? {
    // Each getter reads its value before completing the task and returns it even when it is null.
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

  fun getPspNativeData(): PspNativeData? {
    // Returns the fragment's own copy read from the arguments, not a view model value.
    viewModel.completeCurrentTask()
    return nativeData
  }

  // User data for the web view; null when the selected line is missing a required value
  fun getUserInfo(): UserInfo? {
    val selectedSubscription = CurrentUserData.selectedSubscription
    if (selectedSubscription != null) {
      val accessToken = CurrentUserData.apiAccessToken.value as String?
      val paymentType = CurrentUserData.selectedSubscription?.paymentType
      // Maps the payment type code to a line type, e.g. the contract code becomes "pospago"; an
      // unknown code gives an empty string, and the method then returns null.
      val lineType = when (paymentType) {
        ProductType.PREPAGO.code -> "prepago"
        ProductType.CONTRATO.code -> "pospago"
        ProductType.FIBRA.code -> "fibra"
        else -> ""
      }
      // Needs a non-empty msisdn, a non-empty access token and a known line type; the built info
      // is also kept in the view model.
      if (selectedSubscription.msisdn.isNotEmpty() && !accessToken.isNullOrEmpty() && lineType.isNotEmpty()) {
        val info = UserInfo(accessToken, selectedSubscription.msisdn, lineType,
          selectedSubscription.billingCycle, selectedSubscription.registrationDate)
        viewModel.userInfo = info
        viewModel.completeCurrentTask()
        return info
      }
      // The task is completed even when the info cannot be built; with no selected subscription
      // the method returns null without completing any task.
      viewModel.completeCurrentTask()
    }
    return null
  }

  fun showDrawerInfo(
    title: String,
    description: String,
    listItem: ArrayList<String>,
    footerDescription: String? = null,
    buttonLinkTitle: String? = null,
    onDismiss: () -> Unit = {}
  ) {
    this.mainActivity.runOnUiThread {
      InfoBottomSheetFragment.newInstance(title, description, listItem, getString(R.string.entendido),
        object : InfoBottomSheetFragment.InfoBottomSheetListener {
          // The sheet's action completes the task first and then runs the caller's onDismiss.
          override fun bottomAction(): () -> Unit = { viewModel.completeCurrentTask(); onDismiss() }
        }, footerDescription, buttonLinkTitle).show(parentFragmentManager, InfoBottomSheetFragment.TAG)
    }
  }
}
