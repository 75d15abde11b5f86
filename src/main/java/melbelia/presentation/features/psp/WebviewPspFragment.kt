package melbelia.presentation.features.psp

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.auth.ReleaseCookies
import app.config.AppConfig
import app.format.navigateToFragmentWithDefaults
import app.model.LoadingType
import app.model.MenuOption
import app.model.PaymentConstants
import app.model.ProductType
import app.model.ScreenId
import app.presentation.hilt.WebviewPspBaseFragment
import app.presentation.hilt.WebviewPspViewModel
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import app.ui.dialog.showDialogAppRating
import app.ui.dialog.showLoading
import app.webview.PspWebViewClient
import android.webkit.CookieManager
import app.ui.infosheet.InfoBottomSheetFragment
import melbelia.R
import melbelia.entity.EnvironmentData
import melbelia.entity.InfoBundle
import melbelia.entity.PspNativeData
import melbelia.entity.SecurePaymentInfoInvoices
import melbelia.entity.SecurePaymentInfoRecharges
import melbelia.entity.SecurePaymentInfoRechargesNotSaved
import melbelia.entity.TokenWebviewPsp
import melbelia.entity.UserInfo
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity
import webview.bridge.WebviewBridge

/**
 * Secure payment page shown inside WebviewPspDialog. The page talks to the app through
 * WebviewBridge; every bridge call runs as a view model task and finishes it here.
 */
class WebviewPspFragment : WebviewPspBaseFragment(R.layout.fragment_webview_psp, WebviewPspViewModel::class.java),
  MainActivity.DismissToastListener {

  private val pspViewModel: WebviewPspViewModel get() = viewModel as WebviewPspViewModel
  private val webView: WebView get() = binding.root.findViewById<WebView>(R.id.webview_psp)
  private var alertDialog: AlertDialog? = null
  private var nativeData: PspNativeData? = null
  // Each value the page asks for finishes the bridge task that asked
  val pspNativeData: PspNativeData? get() = nativeData.also { pspViewModel.finishCurrentTask() }
  val infoBundle: InfoBundle? get() = pspViewModel.getInfoBundle().also { pspViewModel.finishCurrentTask() }
  val paymentInfoInvoices: SecurePaymentInfoInvoices? get() = pspViewModel.paymentInfoInvoices.also { pspViewModel.finishCurrentTask() }
  val paymentInfoRecharges: SecurePaymentInfoRecharges? get() = pspViewModel.paymentInfoRecharges.also { pspViewModel.finishCurrentTask() }
  val paymentInfoRechargesNotSaved: SecurePaymentInfoRechargesNotSaved? get() =
    pspViewModel.paymentInfoRechargesNotSaved.also { pspViewModel.finishCurrentTask() }
  val isFromInviteFriend: Boolean
    get() {
      pspViewModel.finishCurrentTask()
      return CurrentUserData.previusMenuOptionId == MenuOption.INVITA_A_UN_AMIGO
    }

  override fun onDismiss() {
    pspViewModel.finishCurrentTask()
  }

  override fun onDestroy() {
    super.onDestroy()
    pspViewModel.clearTasks()
  }

  override fun setupUi() {
    arguments?.let { bundle ->
      pspViewModel.url = bundle.getString(PaymentConstants.argUrlWebview)
      nativeData = bundle.getSerializable(PaymentConstants.paymentInfoPsp) as PspNativeData?
      pspViewModel.title = bundle.getSerializable(PaymentConstants.argTitlePsp) as String?
    }
    pspViewModel.url?.let { loadUrlInWebView(it) }
    observeLiveData(pspViewModel.webviewTokenState, ::onTokenReceived)
    observeLiveData(pspViewModel.credentialsErrorState) { if (it) showPaymentFailOnUi() }
    observeLiveData(pspViewModel.msisdnLoginState) { if (it) showPaymentFailOnUi() }
    observeLiveData(pspViewModel.logoutState) { loggedOut ->
      if (loggedOut) {
        closeDialog()
        navigateToFragmentWithDefaults(ScreenId.LOGIN.id)
      }
    }
  }

  private fun loadUrlInWebView(url: String) {
    with(webView) {
      settings.javaScriptEnabled = true
      settings.cacheMode = WebSettings.LOAD_NO_CACHE
      settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
      webViewClient = object : PspWebViewClient(this@WebviewPspFragment) {}
      addJavascriptInterface(WebviewBridge(context, this@WebviewPspFragment, pspViewModel, this), "Android")
      try {
        CookieManager.getInstance().setCookie(url, ReleaseCookies.getCookieHeader())
        CookieManager.getInstance().flush()
      } catch (e: Throwable) {
      }
      loadUrl(url)
    }
  }

  // Closes the hosting dialog
  private fun closeDialog() {
    (parentFragment as? DialogFragment)?.dismiss()
  }

  private fun onTokenReceived(tokenWebviewPsp: TokenWebviewPsp?) {
    tokenWebviewPsp?.let { tokenData ->
      tokenData.melbeliaInterface?.sendToken(tokenData.token, tokenData.callback)
      pspViewModel.finishCurrentTask()
    }
  }

  fun registerCallback(bridge: WebviewBridge, callback: String) {
    pspViewModel.authenticateWebview(bridge, callback)
  }

  fun showDrawerInfo(title: String, description: String, listItem: ArrayList<String>, footerDescription: String? = null, buttonLinkTitle: String? = null) {
    mainActivity.runOnUiThread {
      InfoBottomSheetFragment.newInstance(title, description, listItem, getString(R.string.entendido),
        object : InfoBottomSheetFragment.InfoBottomSheetListener {
          override fun bottomAction(): () -> Unit = { pspViewModel.finishCurrentTask() }
        }, footerDescription, buttonLinkTitle).show(childFragmentManager, InfoBottomSheetFragment.TAG)
    }
  }

  fun setCancelableButton(visible: Boolean) {
    pspViewModel.finishCurrentTask()
    view?.post { (parentFragment as? DialogFragment)?.dialog?.setCancelable(visible) }
  }

  // The card is stored: screens showing it reload it, and the dialog closes
  fun onCardSavedOk() {
    pspViewModel.finishCurrentTask()
    mainActivity.runOnUiThread {
      CurrentUserData.mustUpdateCreditCard.value = true
      closeDialog()
    }
  }

  fun updateCreditCardFlag() {
    CurrentUserData.mustUpdateCreditCard.value = true
    CurrentUserData.isRateNewFlowListener.value = true
    closeDialog()
  }

  fun beforeOpenScreen() {
    closeDialog()
  }

  fun getServiceNumber(): String {
    pspViewModel.finishCurrentTask()
    return "218"
  }

  // FAQ path matching the current menu option
  fun getFaqsUrlPath(): String {
    pspViewModel.finishCurrentTask()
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
    pspViewModel.finishCurrentTask()
    return EnvironmentData(AppConfig.environment.name, AppConfig.apiBaseUrl.dropLast(1), AppConfig.webBaseUrl,
      AppConfig.webChannel, CurrentUserData.isMsisdnLogin)
  }

  // User data for the page; null when the selected line is missing a required value
  val userInfo: UserInfo?
    get() {
      pspViewModel.finishCurrentTask()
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
        .also { pspViewModel.userInfo = it }
    }

  // hideLoading from the page
  fun refreshOnUiThread() {
    mainActivity.runOnUiThread {
      showLoading(false, LoadingType.MAIN_WHITE_BG_GRAY_TRANSLUCENT, -1)
      pspViewModel.finishCurrentTask()
    }
  }

  // showLoading from the page
  fun refreshUIOnUiThread() {
    mainActivity.runOnUiThread {
      showLoading(true, LoadingType.MAIN_WHITE_BG_GRAY_TRANSLUCENT, -1)
      pspViewModel.finishCurrentTask()
    }
  }

  fun showLoadingAnimationPost() {
    view?.post { showLoading(true, LoadingType.MAIN_WHITE_BG_GRAY_TRANSLUCENT, -1) }
  }

  fun showPaymentFailOnUi() {
    mainActivity.runOnUiThread {
      showLoading(false, LoadingType.MAIN_WHITE_BG_GRAY_TRANSLUCENT, -1)
      alertDialogDefaults(
        title = getString(R.string.transfer_data),
        subtitle = getString(R.string.hubo_error_cargando_pagina_web),
        message = getString(R.string.parece_que_hubo_un_problema_al_acceder_a_la_pagina_web_solicitada),
        icon = R.drawable.error,
        iconTint = ContextCompat.getColor(requireContext(), R.color.white),
        cancelable = true,
        cancelableAction = { closeDialog() },
        negativeButtonTitle = getString(R.string.entendido),
        negativeButtonAction = { closeDialog() }
      )
    }
  }

  fun showCustomAlertOnUi(topTitle: String, title: String, message: String) {
    mainActivity.runOnUiThread {
      alertDialog = AlertDialog.Builder(requireContext(), R.style.RoundedCornersDialog)
        .setTitle(topTitle).setMessage("$title\n$message").setCancelable(false).create()
      alertDialog?.setOnShowListener { pspViewModel.finishCurrentTask() }
      alertDialog?.show()
    }
  }

  fun dismissAlertOnUi() {
    mainActivity.runOnUiThread {
      alertDialog?.dismiss()
      pspViewModel.finishCurrentTask()
    }
  }

  private fun showBridgeDialog(bridge: WebviewBridge, title: String, subtitle: String, message: String, cancelable: Boolean,
                               listenerCancelableButton: String, buttonTopTitle: String, listenerTopButton: String,
                               buttonBottomTitle: String, listenerBottomButton: String, icon: Int, afterAction: () -> Unit = {}) {
    mainActivity.runOnUiThread {
      alertDialogDefaults(
        title = title,
        subtitle = subtitle,
        message = message,
        icon = icon,
        iconTint = ContextCompat.getColor(requireContext(), R.color.white),
        cancelable = cancelable,
        cancelableAction = { bridge.invokeCallback(listenerCancelableButton); pspViewModel.finishCurrentTask(); afterAction() },
        positiveButtonTitle = buttonTopTitle,
        positiveButtonAction = { bridge.invokeCallback(listenerTopButton); pspViewModel.finishCurrentTask(); afterAction() },
        negativeButtonTitle = buttonBottomTitle,
        negativeButtonAction = { bridge.invokeCallback(listenerBottomButton); pspViewModel.finishCurrentTask(); afterAction() }
      )
    }
  }

  fun showDialogWithOptionsAsync(bridge: WebviewBridge, title: String, subtitle: String, message: String, cancelable: Boolean,
                                 listenerCancelableButton: String, buttonTopTitle: String, listenerTopButton: String,
                                 buttonBottomTitle: String, listenerBottomButton: String) =
    showBridgeDialog(bridge, title, subtitle, message, cancelable, listenerCancelableButton, buttonTopTitle, listenerTopButton,
      buttonBottomTitle, listenerBottomButton, -1)

  fun showMelbeliaDialog(bridge: WebviewBridge, title: String, subtitle: String, message: String, cancelable: Boolean,
                         listenerCancelableButton: String, buttonTopTitle: String, listenerTopButton: String,
                         buttonBottomTitle: String, listenerBottomButton: String) =
    showBridgeDialog(bridge, title, subtitle, message, cancelable, listenerCancelableButton, buttonTopTitle, listenerTopButton,
      buttonBottomTitle, listenerBottomButton, R.drawable.error)

  // Error dialog; after any button the page is loaded again
  fun showMelbeliaDialogWithRefresh(bridge: WebviewBridge, title: String, subtitle: String, message: String, cancelable: Boolean,
                                    listenerCancelableButton: String, buttonTopTitle: String, listenerTopButton: String,
                                    buttonBottomTitle: String, listenerBottomButton: String) =
    showBridgeDialog(bridge, title, subtitle, message, cancelable, listenerCancelableButton, buttonTopTitle, listenerTopButton,
      buttonBottomTitle, listenerBottomButton, R.drawable.warning) { pspViewModel.url?.let { loadUrlInWebView(it) } }

  // Invoice paid: the button closes the dialog and opens the given screen
  fun showInvoiceSuccessAsync(bridge: WebviewBridge, title: String, subtitle: String, message: String, cancelable: Boolean,
                              listenerCancelableButton: String, buttonTitle: String, screenID: String) {
    mainActivity.runOnUiThread {
      alertDialogConfirmDefaults(
        title = title,
        subtitle = subtitle,
        message = message,
        icon = R.drawable.credit_card,
        iconTint = ContextCompat.getColor(requireContext(), R.color.secondaryPurple),
        cancelable = cancelable,
        cancelableAction = { bridge.invokeCallback(listenerCancelableButton); pspViewModel.finishCurrentTask() },
        negativeButtonTitle = buttonTitle,
        negativeButtonAction = {
          pspViewModel.finishCurrentTask()
          closeDialog()
          navigateToFragmentWithDefaults(screenID)
        }
      )
    }
  }

  fun showPaymentConfirmation(bridge: WebviewBridge, amount: String, msisdn: String, listenerAceptButton: String, type: String) {
    mainActivity.runOnUiThread {
      alertDialogConfirmDefaults(
        title = getString(R.string.btn_purchase),
        subtitle = getString(R.string._confirmar),
        message = if (type == "punctual") getString(R.string.pago_puntual, amount, msisdn)
        else getString(R.string.pago_puntual_periodico, amount, msisdn),
        icon = R.drawable.credit_card,
        iconTint = ContextCompat.getColor(requireContext(), R.color.secondaryPurple),
        cancelable = false,
        cancelableAction = {},
        positiveButtonTitle = getString(R.string.Yes),
        positiveButtonAction = { bridge.invokeCallback(listenerAceptButton); pspViewModel.finishCurrentTask() }
      )
    }
  }

  // Mobile store purchase done: share the text if asked, then close
  fun shareTextOnUi(message: String, textToShare: String, showShare: Boolean) {
    pspViewModel.finishCurrentTask()
    mainActivity.runOnUiThread {
      if (showShare && textToShare.isNotEmpty()) {
        startActivity(android.content.Intent.createChooser(android.content.Intent(android.content.Intent.ACTION_SEND)
          .setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, textToShare), message))
      }
      closeDialog()
    }
  }

  // Recharge paid: the spent bundles are reloaded and the dialog closes
  fun handleRechargeAmount(amount: String) {
    pspViewModel.finishCurrentTask()
    pspViewModel.loadSpentBundles()
    mainActivity.runOnUiThread {
      CurrentUserData.mustUpdateCreditCard.value = true
      closeDialog()
    }
  }

  fun showRatingDialogOnUi() {
    mainActivity.runOnUiThread {
      pspViewModel.finishCurrentTask()
      showDialogAppRating()
    }
  }

  fun showToast(message: String) {
    mainActivity.runOnUiThread {
      mainActivity.dismissToastListener = this
      mainActivity.showTopToast(message)
    }
  }

  fun trackScreenOnUi(screenName: String) {
    mainActivity.runOnUiThread {
      pspViewModel.trackScreenName(screenName, mainActivity)
      pspViewModel.finishCurrentTask()
    }
  }
}
