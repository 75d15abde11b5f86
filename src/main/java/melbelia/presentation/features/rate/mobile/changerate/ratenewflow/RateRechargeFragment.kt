/*
 * Shows the money side of a rate change and starts the recharge payment and the bundle
 * deactivation. setupUi reads the prices and balance from the fragment arguments, shows total,
 * balance and difference, and pre-fills a recharge amount that the watcher checks again on every
 * edit. The button opens a loading dialog and calls applyRateChange. After that, view-model and
 * CurrentUserData triggers drive the rest: deactivationResult opens the payment web view,
 * isRateNewFlowListener deactivates bundles, and rateLimitState shows the success dialog before
 * going back to the rate screen. The loading dialog is kept in customDialog and the card in
 * CurrentUserData.creditCard, and both are shared by these steps.
 */
package melbelia.presentation.features.rate.mobile.changerate.ratenewflow

import melbelia.R

import com.google.gson.Gson

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import app.bundles.BaseViewModelFragment
import app.bundles.RateChangeViewModel
import app.error.AppErrorInfo
import app.format.TextFormatter
import app.format.navigateToFragmentWithDefaults
import app.model.MenuOption
import app.model.PaymentConstants
import app.model.PspTitle
import app.model.ProductType
import app.model.ScreenId
import app.presentation.hilt.WebviewPspDialog
import app.ui.binding.AbstractCreditCardBinding
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import app.ui.dialog.observeTrigger
import app.ui.dialog.showTitledDialog
import kotlin.math.ceil
import melbelia.entity.Bond
import melbelia.entity.NewRatePending
import melbelia.entity.PspNativeData
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity
import app.model.formatNextBillingDate
import app.model.formatPeriodEndFor

/**
 * Rate change flow screen: recharge and secure card payment.
 */
class RateRechargeFragment : BaseViewModelFragment<AbstractCreditCardBinding, RateChangeViewModel>(
    layoutId = R.layout.fragment_rate_news_recharge,
    viewModelClass = RateChangeViewModel::class.java
) {
    var alertDialog: AlertDialog? = null

    /**
     * Filled in setupUi from ARGS_RATE_SELECTION, or an empty Bond if that argument is missing.
     * Being lateinit, it must not be read before setupUi runs; showSuccessDialog reads its
     * productName for tracking.
     */
    lateinit var selectedRate: Bond

    /**
     * Taken from the BALANCE argument and subtracted from the rate total to get how much the user
     * must recharge.
     */
    var balance = 0f
    /**
     * Assigned only through the dialogReference callback of showTitledDialog, so code that
     * dismisses it first checks isInitialized to avoid an exception when no loading dialog was
     * ever shown.
     */
    lateinit var customDialog: AlertDialog
    /**
     * Passed into NewRatePending when the success dialog's button is tapped; an empty string if
     * the argument is missing.
     */
    var selectedRateName: String = ""
    /**
     * HTML text shown in ninthText that explains why a recharge is needed.
     */
    var selectedRateNameMustRecharge: String = ""


    /**
     * Clears the shared card once the view is gone, so a card loaded for this screen does not stay
     * in CurrentUserData for other screens.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        CurrentUserData.creditCard.value = null
    }
    override fun setupViewPlaceholder() {}

    /**
     * Toolbar and navigation state is set again on every resume. The card reload reaches the
     * screen through the CurrentUserData.creditCard observer set up in setupUi.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/my-tariff/configuration", mainActivity)
        mainActivity?.apply {
            showLogoToolbar()
            setToolbarTitle(getString(R.string.recharge_toolbar_title), Gravity.CENTER, addRightSpace = true)
            setProductSelectorVisible(false)
            setMenuDrawerVisible(false)
            setBackButtonVisible(true)
            setBottomNavigationVisible(true)
            setSelectedMenuOption(MenuOption.TARIFA)
        }
        viewModel.loadCreditCard()
    }


    @SuppressLint("SetTextI18n")
    override fun setupUi() {
        setupCreditCardView(binding.creditCardView)

        // requireArguments throws when the fragment has no arguments. Lists that are missing or of
        // the wrong type become empty, and filterIsInstance drops any element that is not a Bond.
        val currentSubscription =
            requireArguments().getSerializable("ARGS_CURRENT_SUBSCRIPTION") as? Subscription
        val activesRate =
            (arguments?.getSerializable("ARGS_RATE_CURRENT") as? List<*>)?.filterIsInstance<Bond>()
                ?: emptyList()
        val activesExtra =
            (requireArguments().getSerializable("ARGS_EXTRA_BUNDLES") as? List<*>)?.filterIsInstance<Bond>()
                ?: emptyList()
        val extraBundlesPrice = requireArguments().getFloat("EXTRA_BUNDLE_PRICE", 0f)
        val selectedExtraBundlePrice = requireArguments().getFloat("SELECTED_RATE_PRICE", 0f)
        selectedRate =
            (requireArguments().getSerializable("ARGS_RATE_SELECTION") as? Bond) ?: Bond()

        selectedRateName = requireArguments().getString("ARGS_RATE_SELECTEDNAME") ?: ""
        selectedRateNameMustRecharge =
            requireArguments().getString("ARGS_RATE_SELECTEDNAME_MUST_RECHARGE") ?: ""
        balance = requireArguments().getFloat("BALANCE", 0f)

        // Worked example: SELECTED_RATE_PRICE 10 and EXTRA_BUNDLE_PRICE 5 give 15; with BALANCE
        // 2.7 the difference below is 12.3.
        val totalRate = selectedExtraBundlePrice + extraBundlesPrice
        binding.seventhText.text =
            HtmlCompat.fromHtml(
                getString(
                    R.string.recharge_detailed_chart_total,
                    TextFormatter.formatWithSmallDecimals(totalRate, true)
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        binding.sixthText.text =
            HtmlCompat.fromHtml(
                getString(
                    R.string.recharge_detailed_chart_balance,
                    TextFormatter.formatWithSmallDecimals(balance, true)
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        val differenceOperation = totalRate - balance
        // Kept as a formatted string; the code below and the watcher turn commas into dots before
        // parsing, so a comma decimal separator also parses.
        val differenceStr = TextFormatter.currencyFormat(differenceOperation.toDouble())
        binding.eighthText.text =
            HtmlCompat.fromHtml(
                getString(
                    R.string.recharge_detailed_chart_difference,
                    TextFormatter.formatWithSmallDecimals(differenceOperation, true)
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )


        binding.ninthText.text =
            HtmlCompat.fromHtml(selectedRateNameMustRecharge, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.ninthText.setLineSpacing(4f, 1.1f)


        // Pre-fills the amount rounded up to a whole unit: 12.3 becomes 13. When the balance is
        // larger, for example 10 − 12.5 = −2.5, ceil gives −2 and "-2" is shown.
        binding.input.setText(ceil(differenceStr!!.replace(",", ".").toFloat()).toInt().toString())

        // The listener is added after the pre-fill, so the pre-filled value is not checked and the
        // button keeps its layout state until the user edits the field.
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // The entered value is compared as typed with the required difference. With 12.3
                // required, typing "12,1" or "12" fails, and the message shows 13.
                val amountEntered =
                    editable.toString().replace(",", ".").toFloatOrNull()
                val requiredRaw = differenceStr?.replace(",", ".")?.toFloatOrNull()
                val amountRequired =
                    requiredRaw?.let { ceil(it).toInt() }

                // Empty or non-numeric text, for example "abc", shows the invalid message and
                // disables the button.
                if (amountEntered == null) {
                    binding.secondText.visibility = View.INVISIBLE
                    binding.thirdText.visibility = View.VISIBLE
                    binding.thirdText.text =
                        getString(R.string.recharge_manual_invalid)
                    binding.button.isEnabled = false
                } else if (requiredRaw != null && amountEntered < requiredRaw) {
                    binding.secondText.visibility = View.INVISIBLE
                    binding.thirdText.visibility = View.VISIBLE
                    binding.thirdText.text =
                        getString(R.string.recharge_manual_increase_amount, amountRequired)
                    binding.button.isEnabled = false
                } else {
                    binding.secondText.visibility = View.VISIBLE
                    binding.thirdText.visibility = View.INVISIBLE
                    binding.thirdText.text =
                        getString(R.string.recharge_manual_invalid)
                    binding.button.isEnabled = true
                }
            }
        })



        // Without a subscription, the button gets no click listener and the user is sent to the
        // start screen; the observers below are still registered.
        if (currentSubscription != null) {
            var extraBundlesTotal = 0f
            // Sums the active extra bundles, for example 3 + 4.5 = 7.5, and adds the selected
            // rate's price, 10, to get 17.5. This total is passed to the next screen and is worked
            // out apart from totalRate above.
            activesExtra.forEach { extraBundlesTotal += it.price!! }
            val rateTotal = selectedRate.price ?: 0f
            val newRateTotal = rateTotal + extraBundlesTotal
            binding.button.setOnClickListener { onDeactivateClick(it) }
            // Uses the next-recharge wording for prepaid lines or when the contract check passes;
            // otherwise it names the next billing date worked out from the subscription's cycle
            // day.
            val changeDateLabel =
                if (CurrentUserData.selectedSubscription?.productType == ProductType.PREPAGO ||
                    (CurrentUserData.selectedSubscription?.productType == ProductType.CONTRATO && activesRate == Bond.BASE_RATE)
                ) {
                    getString(R.string.rate_value_next_recharge)
                } else {
                    getString(
                        R.string.rate_value_next_rate,
                        formatNextBillingDate(currentSubscription.billingCycleType.cycleDay)
                    )
                }
            val currentBinding = binding
            // A rateLimitState emission ends the flow with the success dialog, built from the
            // values captured here.
            observeTrigger(viewModel.rateLimitState) {
                showSuccessDialog(
                    currentSubscription,
                    currentBinding,
                    newRateTotal,
                    changeDateLabel,
                    activesRate,
                    activesExtra
                )
            }

        } else {
            navigateToFragmentWithDefaults(ScreenId.INICIO.id)
        }
        // Follows the shared card, so loading, replacing or clearing it updates the card view.
        observeLiveData(CurrentUserData.creditCard) { creditCard ->
            if (creditCard != null) showCreditCard() else hideCreditCard()
        }

        // Refreshes the card whenever CurrentUserData signals that it must be updated.
        observeLiveData(CurrentUserData.mustUpdateCreditCard) { mustCard ->
            if (mustCard) {
                viewModel.loadCreditCard()
            }
        }
        // Logging out clears both the shared card and the shown number.
        observeTrigger(viewModel.logoutResult) {
            CurrentUserData.creditCard.value = null
            hideCreditCard()
        }
        // A deactivationResult emission moves the flow on to payment.
        observeTrigger(viewModel.deactivationResult) {
            onRechargeClick()
        }

        // An isRateNewFlowListener emission starts bundle deactivation through
        // onRateNewFlowChanged.
        observeTrigger(CurrentUserData.isRateNewFlowListener) {
            onRateNewFlowChanged()
        }
    }

    /**
     * Only clears the card number in the view; the shared card value is left as it is.
     */
    override fun hideCreditCard() {
        binding.creditCardView.clearCardNumber()
    }

    /**
     * Dismisses any loading dialog and moves to the rate screen before the error is shown. Each
     * branch passes closeActivity as false, whatever the caller sent.
     */
    override fun showError(appErrorInfo: AppErrorInfo, closeActivity: Boolean) {

        if (::customDialog.isInitialized) {
            if (customDialog.isShowing) customDialog.dismiss()
        }
        navigateToFragmentWithDefaults(ScreenId.TARIFA.id)
        when (appErrorInfo.endpoint) {
            "DEACTIVATE_BUNDLES" -> {
                // A false deactivationResult chooses the data-deactivation text; true or null
                // chooses the generic rate-change text.
                val newErrorInfo = if (viewModel.deactivationResult.value == false) {
                    appErrorInfo.copy(
                        title = getString(R.string.generic_error_title),
                        message = getString(R.string.deactivate_data_error_description),
                        retryText = getString(R.string.generic_error_long_button)
                    )
                } else {
                    appErrorInfo.copy(
                        title = getString(R.string.generic_error_title),
                        message = getString(R.string.rate_value_error_description),
                        retryText = getString(R.string.rate_value_error_button)
                    )
                }
                AnalyticsTracker.trackScreenName(
                    "/melbelia/privatearea/my-tariff/deactivate/configuration/error",
                    mainActivity
                )
                super.showError(newErrorInfo, false)
            }

            "CHANGE_RATE" -> {
                val newErrorInfo = appErrorInfo.copy(
                    title = getString(R.string.generic_error_title),
                    message = getString(R.string.rate_value_error_description),
                    retryText = getString(R.string.rate_value_error_button)
                )
                super.showError(newErrorInfo, false)
            }

            else -> super.showError(appErrorInfo, false)
        }
    }

    /**
     * A pending mustRemoveCreditCard flag is used up once: the number is cleared, the flag is
     * reset and the shared card is set to null. Otherwise the stored card's account number is
     * shown.
     */
    override fun showCreditCard() {
        if (CurrentUserData.mustRemoveCreditCard) {
            binding.creditCardView.cardNumber = null
            CurrentUserData.mustRemoveCreditCard = false
            CurrentUserData.creditCard.value = null
        } else {
            val card = CurrentUserData.creditCard.value
            binding.creditCardView.cardNumber = card?.accountNumber
        }
    }

    /**
     * Returns the raw field text as the payment amount; it is not parsed or checked again at this
     * point.
     */
    fun getRechargeQuantity(): String = binding.input.text.toString()

    /**
     * Returning true tells the caller that back is handled, after moving to the rate screen.
     */
    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.TARIFA.id)
        return true
    }

    /**
     * Shows a loading dialog that cannot be cancelled and stores it in customDialog, then asks the
     * view model for the rate change. The result arrives through the triggers in setupUi or
     * through showError.
     */
    private fun onDeactivateClick(@Suppress("UnusedParameter") it: View) {
        showTitledDialog(
            title = getString(R.string.change_rate_confirmation_title),
            subtitle = getString(R.string.dialog_loading_message),
            message = getString(R.string.rate_deactivate_bundles_cancel_button),
            cancelable = false,
            dialogReference = { dialog -> customDialog = dialog as AlertDialog }
        )
        viewModel.applyRateChange()
    }

    // ── Payment choice dialogs ─────────────────────────────────────────────
    @SuppressLint("CheckResult")
    private fun onRechargeClick() {
        if (::customDialog.isInitialized) {
            if (customDialog.isShowing) customDialog.dismiss()
        }

        if (viewModel.deactivationResult.value == true) {
            viewModel.ratesList = emptyList()
        }
        CurrentUserData.isRateNewFlow = true
        val card = CurrentUserData.creditCard.value
        if (card != null) {
            if (card.isExpiredCard == false) {
                openPaymentWebViewWithCard(getRechargeQuantity())
            } else {
                // The amount is read before the dialog opens, so later edits to the field do not
                // change what either button pays.
                val quantity = getRechargeQuantity()
                alertDialogDefaults(
                    title = getString(R.string.recharge_secure_payment),
                    message = getString(R.string.recharge_choice_message),
                    cancelable = true,
                    positiveButtonTitle = getString(R.string.recharge_with_save_card),
                    positiveButtonAction = {
                        openPaymentWebView(true, quantity)
                    },
                    negativeButtonTitle = getString(R.string.recharge_with_not_save_card),
                    negativeButtonAction = {
                        openPaymentWebView(false, quantity)
                    },
                    isCentered = false,
                    footerTitle = "11",
                )
            }
        } else {
            val quantity = getRechargeQuantity()

            alertDialogDefaults(
                title = getString(R.string.recharge_secure_payment),
                message = getString(R.string.recharge_choice_message),
                cancelable = true,
                positiveButtonTitle = getString(R.string.recharge_with_save_card),
                positiveButtonAction = {
                    openPaymentWebView(true, quantity)
                },
                negativeButtonTitle = getString(R.string.recharge_with_not_save_card),
                negativeButtonAction = {
                    openPaymentWebView(false, quantity)
                },
                isCentered = false,
                footerTitle = "11",
            )
        }
    }

    // ── Success / error ────────────────────────────────────────────────────
    private fun onRateNewFlowChanged() {
        CurrentUserData.isRateNewFlowListener.value = false
        CurrentUserData.isRateNewFlow = false
        showTitledDialog(
            title = getString(R.string.dialog_loading_start_title),
            subtitle = getString(R.string.dialog_loading_message),
            message = getString(R.string.dialog_loading_button_cancel),
            cancelable = false,
            dialogReference = { dialog -> customDialog = dialog as AlertDialog }
        )
        viewModel.deactivateBundles()
    }

    /**
     * Dismisses the loading dialog if one is showing. The dialog's title slot gets the success
     * subtitle string, its subtitle slot the description, and its message slot the
     * product-specific title.
     */
    private fun showSuccessDialog(
        currentSubscription: Subscription,
        @Suppress("UnusedParameter") binding: AbstractCreditCardBinding,
        newRateTotal: Float,
        changeDateString: String,
        activesRate: List<Bond>,
        activesExtra: List<Bond>
    ) {
        if (::customDialog.isInitialized) {
            if (customDialog.isShowing) customDialog.dismiss()
        }
        // Prepaid lines get their own success title; every other product type shares one.
        val title = if (currentSubscription.productType == ProductType.PREPAGO) {
            getString(R.string.extra_bundle_prepaid_success_title)
        } else {
            getString(R.string.extra_bundle_success_title)
        }
        val subtitle = getString(R.string.extra_bundle_success_subtitle)
        val description = getString(R.string.extra_bundle_success_description)

        val subtitleColor = ContextCompat.getColor(this.binding.root.context, R.color.salmon_dark)

        val buttonText = getString(R.string.extra_bundle_success_button)
        // The only button builds NewRatePending from the selected name, the computed total, the
        // change-date label, the period end and both bond lists, and sends it to the rate screen.
        alertDialogConfirmDefaults(
            title = subtitle,
            subtitle = description,
            message = title,
            icon = R.drawable.ic_flag_italy_white_background,
            iconTint = subtitleColor,
            cancelable = false,
            positiveButtonTitle = buttonText,
            positiveButtonAction = {
                val args = bundleOf(
                    "ARGS_NEW_RATE_DATA" to NewRatePending(
                        selectedRateName,
                        newRateTotal,
                        changeDateString,
                        currentSubscription.billingCycleType.formatPeriodEndFor(),
                        activesRate,
                        activesExtra
                    )
                )
                navigateToFragmentWithDefaults(
                    ScreenId.TARIFA.id,
                    args,
                )
            },
        )
        AnalyticsTracker.trackScreenName(
            "/melbelia/privatearea/my-tariff/success",
            mainActivity
        )

        // Only additional subscriptions send the tariff-change event. Any exception, such as the
        // activity not being a MainActivity, is caught, so the success dialog stays on screen.
        try {
            if (currentSubscription.additional) {
                val totalName = toRateBundleName(
                    input = selectedRate.productName.toString(),
                )

                AnalyticsTracker.sendTariffChangeEvent(
                    totalName,
                    this.requireActivity() as MainActivity,
                )
            }
        } catch (e: Exception) {
            // Tracking failures must not interrupt the flow
        }
    }

    /**
     * Turns a product name into a short code. "ILIMITADAS + 20GB" gives "20_ilimitados" and
     * "100MIN + 5GB" gives "5_100", with gigabytes first. A name that matches neither pattern is
     * returned unchanged, and matching is case-sensitive.
     */
    fun toRateBundleName(
        input: String
    ): String {
        return when {
            input.contains("ILIMITADAS") -> {
                // Either GB or MIN may follow the number, and both give the same suffix, so
                // "ILIMITADAS+300MIN" gives "300_ilimitados".
                val regex = Regex("ILIMITADAS\\s*\\+\\s*(\\d+)(GB|MIN)")
                val match = regex.find(input)
                if (match != null) {
                    val (amount, unit) = match.destructured
                    "${amount}_ilimitados"
                } else {
                    input
                }
            }

            else -> {
                val regex = Regex("(\\d+)(MIN)\\s*\\+\\s*(\\d+)(GB)")
                val match = regex.find(input)
                if (match != null) {
                    val (minAmount, minUnit, gbAmount, gbUnit) = match.destructured
                    "${gbAmount}_${minAmount}"
                } else {
                    input
                }
            }
        }
    }

    /**
     * Does nothing without a shared card. A card with no token sends an empty string. The payment
     * data carries the RECHARGES type and the requested amount, and the web view dialog opens on
     * the secure payment URL with the step-two-of-three title.
     */
    fun openPaymentWebViewWithCard(quantity: String) {
        val currentCard = CurrentUserData.creditCard.value
        if (currentCard != null) {
            val token = currentCard.cardToken ?: ""
            val psp = WebviewPspDialog()
            val pspData = PspNativeData(
                "RECHARGES",
                quantity,
                "",
                token,
                "false",
                "true",
                "false",
                CurrentUserData.menuOptionId.id,
                "",
            )
            Gson().toJson(pspData)
            val url = PaymentConstants.securePaymentUrl
            val bundle = Bundle().apply {
                putString(PaymentConstants.Companion.argUrlWebview, url)
                putSerializable(PaymentConstants.Companion.paymentInfoPsp, pspData)
                putSerializable(
                    PaymentConstants.Companion.argTitlePsp,
                    PspTitle.PASO_2_DE_3_PAGO_SEGURO.id
                )
            }
            psp.arguments = bundle
            psp.show(parentFragmentManager, "WebViewDialogFragment")
        }
    }

    /**
     * Same payment dialog as the stored-card path, but with no token, and the user's save-card
     * choice is passed as the text "true" or "false".
     */
    fun openPaymentWebView(wantSaveCard: Boolean, quantity: String) {
        val psp = WebviewPspDialog()
        val pspData = PspNativeData(
            "RECHARGES",
            quantity,
            "",
            "",
            "false",
            "false",
            wantSaveCard.toString(),
            CurrentUserData.menuOptionId.id,
            "",
        )
        Gson().toJson(pspData)
        val url = PaymentConstants.securePaymentUrl
        val bundle = Bundle().apply {
            putString(PaymentConstants.Companion.argUrlWebview, url)
            putSerializable(PaymentConstants.Companion.paymentInfoPsp, pspData)
            putSerializable(
                PaymentConstants.Companion.argTitlePsp,
                PspTitle.PASO_2_DE_3_PAGO_SEGURO.id
            )
        }
        psp.arguments = bundle
        psp.show(parentFragmentManager, "WebViewDialogFragment")
    }

    companion object
}
