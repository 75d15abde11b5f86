/*
 * Shows a summary card for changing from the current product to the selected one, lets the user
 * submit the change, and reacts to the outcome. onResume sets up the toolbar and navigation, then
 * asks the view model to load the delivery address. setupUi checks the view model's
 * confirmationState and leaves for the start screen if the state or either product id is missing.
 * Otherwise it binds the summary, the confirm button, the address link and the LiveData observers.
 * Tapping confirm disables the button and calls submitRateChange, and the result either shows the
 * success dialog or re-enables the button.
 */
package melbelia.presentation.features.hiring.simyotv.confirm

import melbelia.R

import androidx.core.os.bundleOf

import analytics.AnalyticsTracker
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.ui.binding.CardBinding
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.hilt.confirm.DecoConfirmationFragmentBase
import app.hilt.confirm.DecoConfirmationViewModel
import app.error.AppErrorInfo
import app.model.MenuOption
import app.model.PaymentConstants
import app.model.ScreenId
import app.model.WebviewType
import androidx.navigation.fragment.findNavController
import melbelia.entity.DecoConfirmationState
import melbelia.entity.DeliveryAddressData
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.observeLiveData
import app.ui.dialog.format
import app.ui.dialog.setEuroAmount
import app.format.navigateToFragmentWithDefaults

/**
 * TV decoder confirmation fragment.
 */
class DecoConfirmationFragment :
    DecoConfirmationFragmentBase(
        R.layout.fragment_deco_confirmation,
        DecoConfirmationViewModel::class.java,
    ) {

    // region Lifecycle

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first time the screen is shown.
        AnalyticsTracker.trackScreenName(
            "/acme/privatearea/customer/tv/4k-decoder-confirmation",
            mainActivity,
        )
        // All toolbar and navigation calls are skipped when mainActivity is null.
        mainActivity?.apply {
            showLogoToolbar()
            setToolbarTitle(getString(R.string.toolbar_title), Gravity.CENTER, true)
            setProductSelectorVisible(false)
            setMenuDrawerVisible(false)
            setBackButtonVisible(true)
            setBottomNavigationVisible(true)
            setSelectedMenuOption(MenuOption.TARIFA)
        }
        (viewModel as DecoConfirmationViewModel).loadDeliveryAddress()
    }

    // endregion

    // region Setup

    override fun setupUi() {
        val state = (viewModel as DecoConfirmationViewModel).confirmationState
        // Both product ids are required. The promo row tests selectedProductId, and the
        // accessibility titles fall back to the ids. On failure the early return leaves the
        // bindings, listeners and observers unset.
        if (state == null ||
                state.currentProductId.isBlank() ||
                state.selectedProductId.isBlank()
        ) {
            navigateToFragmentWithDefaults(this, ScreenId.INICIO.id)
            return
        }

        bindSummary(state)
        bindClickListeners()
        setupAddressLink()
        observeState()
    }

    // endregion

    // region Data Binding

    fun bindSummary(state: DecoConfirmationState) {
        val binding = binding as CardBinding
        binding.cardContents.setTitle("Tu solicitud para acmeTV")

        // Accessibility titles come from buildProductTitle rather than from the formatted views,
        // so a product with blank name parts is still read out by its id. For example, category
        // "TV" with a null name and a secondary name of " " gives "TV", and three blank parts give
        // selectedProductId.
        val selectedTitleForA11y = buildProductTitle(
            state.selectedCategory,
            state.selectedName,
            state.selectedSecondaryName,
            state.selectedProductId,
        )
        val currentTitleForA11y = buildProductTitle(
            state.currentCategory,
            state.currentName,
            state.currentSecondaryName,
            state.currentProductId,
        )

        // Row 1: Selected product
        binding.cardContents.getContents<TextView>(R.id.cardContentsText)?.let { tv ->
            tv.format(
                category = state.selectedCategory,
                name = state.selectedName,
                secondaryName = state.selectedSecondaryName,
            )
            tv.contentDescription = selectedTitleForA11y
        }

        // Row 2: Promo — visible only for the 4K product
        binding.cardContents.getContents<TextView>(R.id.cardContentsPromo)?.let { tv ->
            tv.visibility = if (state.selectedProductId == "MELBELIA_TV_4K") View.VISIBLE else View.GONE
            tv.format(
                category = getString(R.string.promo_text_part1),
                name = getString(R.string.promo_text_part2),
                thinSubtitle = true,
            )
            // The description joins the two promo strings with a space, matching the two parts
            // formatted above.
            tv.contentDescription =
                getString(R.string.promo_text_part1) + " " + getString(R.string.promo_text_part2)
        }

        // Row 3: Price
        binding.cardContents.getContents<TextView>(R.id.cardContentsPrice)?.let { tv ->
            tv.setEuroAmount(
                importe = state.selectedProductPrice,
                monthly = true,
            )
        }

        // Rows we don't use — GONE
        binding.cardContents.getContents<TextView>(R.id.cardContentsPriceOffer)?.visibility = View.GONE
        binding.cardContents.getContents<TextView>(R.id.cardContentsDate)?.visibility = View.GONE
        binding.cardContents.getContents<TextView>(R.id.cardContentsPhone)?.visibility = View.GONE

        binding.detailView.text = getString(R.string.mobile_change_rate_change)
        // The description is copied from the text just set, so screen readers announce the same
        // string.
        binding.detailView.contentDescription = binding.detailView.text

        // Current product
        binding.tvProductNameMovil.let {
            it.format(
                category = state.currentCategory,
                name = state.currentName,
                secondaryName = state.currentSecondaryName,
            )
            it.contentDescription = currentTitleForA11y
        }

        // Enabled on each bind. Only onConfirmClick disables it, and a result or an error enables
        // it again.
        binding.actionButton.isEnabled = true
    }

    /**
     * If the hint text does not contain the word, the plain text is shown and no link or movement
     * method is set.
     */
    fun setupAddressLink() {
        val view = (binding as CardBinding).textChangeAddress
        val text = getString(R.string.mobile_deco_address)
        val spannable = SpannableString(text)
        // indexOf is case-sensitive and finds only the first occurrence. The span end start + 4 is
        // the length of the word, so a start of 20 gives a span from 20 up to 24.
        val start = text.indexOf("aquí")
        if (start < 0) {
            view.text = text
            return
        }
        // The word "aquí" opens the delivery address change screen
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The web view URL is the configured base URL plus a fixed path. The current
                    // screen id is sent in the bundle together with the web view type and the URL.
                    val url = AppConfig.baseWebUrl + "personal-data/delivery-address"
                    val screenId = ScreenId.MELBELIA_TV_CONFIRMATION.id
                    val bundle = bundleOf(
                        PaymentConstants.webviewType to WebviewType.DETAIL_CUSTOM_VIEW_GO_BACK.id,
                        PaymentConstants.argUrlWebview to url,
                        "personal_data_delivery_address_screen_id" to screenId,
                    )
                    // Qualified because inside the ClickableSpan object, a plain this refers to
                    // the span, not the fragment.
                    this@DecoConfirmationFragment.navigateToFragmentWithDefaults(
                        ScreenId.CAMBIO_DIRECCION_ENTREGA_DATOS_PERSONALES.id,
                        bundle,
                    )
                }

                // Overrides the default span drawing, which would use the paint's link color and
                // underline the text.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(requireContext(), R.color.text_link)
                    ds.isUnderlineText = false
                }
            },
            start,
            start + 4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        view.text = spannable
        // LinkMovementMethod is what routes taps to the ClickableSpan. The transparent highlight
        // hides the selection color shown while the link is pressed.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = Color.TRANSPARENT
    }

    // endregion

    // region Observers

    private fun observeState() {
        val vm = viewModel as DecoConfirmationViewModel
        // The rateChangeBlocked value is treated as the submit result, and only true counts as
        // success.
        observeLiveData(vm.rateChangeBlocked) { success ->
            handleConfirmResult(success)
        }
        // Each delivery address emission replaces the billing address line.
        observeLiveData(vm.deliveryAddressData) { address ->
            showBillingAddress(address)
        }
    }

    private fun handleConfirmResult(success: Boolean?) {
        // Both null and false re-enable the confirm button so the user can retry.
        if (success == true) {
            // The price is turned into text and parsed as a Double for the analytics event. A
            // missing state or price sends 0.0.
            val price = (viewModel as DecoConfirmationViewModel).confirmationState
                ?.selectedProductPrice?.toString()?.toDouble() ?: 0.0
            AnalyticsTracker.sendSelectItemEvent(price, mainActivity)
            showSuccessDialog()
        } else {
            (binding as CardBinding).actionButton.isEnabled = true
        }
    }

    private fun showBillingAddress(data: DeliveryAddressData) {
        val binding = binding as CardBinding
        // A missing normalized address becomes an empty string, and the blank check below then
        // hides the line instead of leaving empty space.
        val address = data.addressNormalized?.completeAddress ?: ""
        binding.textBillingAddress.text = address
        binding.textBillingAddress.contentDescription = address
        binding.textBillingAddress.visibility = if (!address.isBlank()) View.VISIBLE else View.GONE
    }

    // endregion

    // region Dialogs

    /**
     * Shows the TV order confirmation dialog.
     *
     * Contains an image, status texts, an info note and the accept button
     * that navigates to the TV screen.
     */
    fun showSuccessDialog() {
        // The icon tint is resolved from the binding root's context.
        val color = ContextCompat.getColor((binding as CardBinding).root.context, R.color.ui_primary)
        val acceptLabel = getString(R.string.accept)

        alertDialogConfirmDefaults(
            fragment = this,
            title = "¡Misión cumplida!",
            subtitle = "Ahora solo falta que te enviemos el descodificador.",
            message = "Lo recibirás en la dirección que nos has indicado en un plazo de 24-48 horas.",
            icon = R.drawable.mobile_parrillas_contenido,
            iconTint = color,
            false,
            positiveButtonTitle = acceptLabel,
            positiveButtonAction = { navigateToMelbeliaTv() },
        )
    }

    /**
     * Every error re-enables the confirm button before it is handled.
     */
    override fun showError(appErrorInfo: AppErrorInfo, closeActivity: Boolean) {
        (binding as CardBinding).actionButton.isEnabled = true
        // A CHANGE_RATE error of type "0022" is handled as a completed request and shows the
        // success dialog. Any other error goes to the base handler with closeActivity set to
        // false, whatever value the caller passed.
        if ("CHANGE_RATE" == appErrorInfo.endpoint && appErrorInfo.type == "0022") {
            showSuccessDialog()
        } else {
            super.showError(appErrorInfo, false)
        }
    }

    // endregion

    // region Navigation

    override fun handleBackPress(): Boolean {
        // Back always navigates up in the navigation graph and returns true, so the press is
        // treated as handled.
        findNavController().navigateUp()
        return true
    }

    private fun navigateToMelbeliaTv() {
        navigateToFragmentWithDefaults(ScreenId.MELBELIA_TV.id)
    }

    // endregion

    // region Actions

    private fun onConfirmClick(button: View) {
        // Disabling before submitting stops repeated taps from sending more requests while one is
        // pending. handleConfirmResult or showError enables the button again.
        button.isEnabled = false
        (viewModel as DecoConfirmationViewModel).submitRateChange()
    }

    // endregion

    private fun bindClickListeners() {
        (binding as CardBinding).actionButton.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * Joins the non-blank parts of a product name, or returns [fallback] if none is left.
     */
    fun buildProductTitle(
        category: String?,
        name: String?,
        secondaryName: String?,
        fallback: String?,
    ): String? {
        // Parts are trimmed, and blank parts and the literal text "null" are dropped. For example,
        // ("TV", " Max ", "null") gives "TV Max", and (null, "", " ") returns fallback.
        val parts = listOf(category, name, secondaryName)
            .map { it.orEmpty().trim() }
            .filter { !it.isBlank() && !it.equals("null", ignoreCase = true) }
            .joinToString(" ")
        return if (parts.isBlank()) fallback else parts
    }

    companion object
}
