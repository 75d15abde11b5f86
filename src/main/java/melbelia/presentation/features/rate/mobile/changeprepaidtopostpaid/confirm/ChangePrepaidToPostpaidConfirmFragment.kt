/*
 * Shows the newly selected rate, collects and checks an IBAN, and submits a prepaid-to-postpaid
 * change. setupUi builds both cards, then observes the view model's rate-change data and its
 * submission result. The text watcher and the rate-change observer share two flags, and each of
 * them sets the action button to enabled only when both flags are true. A successful submission
 * opens a confirmation dialog, whose action goes through SessionGate to a second dialog that
 * offers Netflix or a return home.
 */
package melbelia.presentation.features.rate.mobile.changeprepaidtopostpaid.confirm

import melbelia.R

import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.FragmentChangePopPfCollectBankDataBinding
import app.ui.infosheet.InfoBottomSheetFragment
import app.ui.infosheet.InfoBottomSheetImageFragment
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import app.iban.BaseConfirmFragment
import app.iban.IbanFormats
import app.iban.RateChangeViewModel
import session.SessionGate
import melbelia.entity.common.CurrentUserData
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.observeLiveData
import app.ui.dialog.setFormattedProductText
import app.ui.dialog.setHtmlWithLinks
import app.ui.dialog.setEuroAmount
import app.ui.dialog.setIconSizeAndPadding
import app.ui.dialog.setPriceText

class ChangePrepaidToPostpaidConfirmFragment :
    BaseConfirmFragment<FragmentChangePopPfCollectBankDataBinding, RateChangeViewModel>(
        R.layout.fragment_change_pop_pf_collect_bank_data,
        RateChangeViewModel::class.java
    ) {

    /**
     * Set from the rate-change observer; null data or a null changeAllowed counts as not allowed.
     */
    private var isChangeAllowed = false
    /**
     * Rewritten by every validateIban call, so it reflects the last text checked; the rate-change
     * observer reads it to recompute the button without revalidating.
     */
    private var isAccountNumberValid = false

    fun setupRateCard() {
        with(binding.secondCard) {
            getHeader<TextView>(android.R.id.title)?.text =
                getString(R.string.title_bank_archive_confirm_change, CurrentUserData.selectedSubscription?.msisdn)
            getHeader<ImageView>(R.id.img_help)?.visibility = View.GONE
            updateDivider(true)
            getContents<CheckBox>(android.R.id.switch_widget)?.visibility = View.GONE
            getContents<TextView>(android.R.id.text1)?.visibility = View.VISIBLE
            getContents<TextView>(android.R.id.text2)?.visibility = View.VISIBLE
            getContents<TextView>(R.id.text3)?.visibility = View.GONE
            // Missing product fields become empty strings and a missing additional flag becomes
            // false, so the product line is still built when the subscription or detail is absent.
            val rate = viewModel.newSelectedRate
            val previous = getString(R.string.text_to)
            getContents<TextView>(android.R.id.text1)?.apply {
                setFormattedProductText(
                    this,
                    previous,
                    rate.productDetail?.category ?: "",
                    rate.productDetail?.name ?: "",
                    rate.productDetail?.secondaryName ?: "",
                    CurrentUserData.selectedSubscription?.additional ?: false,
                    priceIncluded = true
                )
            }
            getContents<TextView>(android.R.id.text2)?.apply {
                setEuroAmount(
                    rate.price!!,
                    monthly = true
                )
            }
            getContents<TextView>(R.id.text3)?.setText(R.string.text_change_prepaid_to_postpaid_info)
        }
    }

    /**
     * The help icon opens an info sheet, the end icon pastes from the clipboard, tapping the field
     * clears the error, and every edit revalidates.
     */
    fun setupIbanCard() {
        with(binding.firstCard) {
            getHeader<ImageView>(R.id.img_help)?.apply {
                isEnabled = true
                setOnClickListener { view -> showHelpDialog(view) }
            }
            setTitle(getString(R.string.title_bank_archive_iban))
            getContents<TextView>(android.R.id.text1)?.setText(R.string.text_confirm_iban)
            getContents<TextInputLayout>(R.id.text_iban)?.apply {
                setIconSizeAndPadding(
                    resources.getDimensionPixelSize(R.dimen.textinput_icon_size),
                    resources.getDimensionPixelSize(R.dimen.textinput_icon_padding)
                )
                setEndIconOnClickListener { view -> pasteFromClipboard(this, view) }
                editText?.setOnClickListener { clearError(this) }
                editText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // For example, a single typed character gives false at the length-2 check,
                        // shows the invalid-IBAN error and disables the button.
                        val isValid = validateIban(s.toString())
                        if (isValid) {
                            error = ""
                        } else {
                            error = getString(R.string.validation_invalid_iban)
                        }
                        // The button needs both a valid IBAN and a rate change the server allows.
                        // It is recomputed here, on each edit of the IBAN field, and when rate-change data arrives.
                        this@ChangePrepaidToPostpaidConfirmFragment.binding.actionButton.isEnabled = isValid && isChangeAllowed
                    }
                })
            }
        }
    }

    /**
     * Reports the configuration screen path to analytics on every resume, not only the first time
     * the fragment is shown.
     */
    override fun onResume() = with(binding.root.context) {
        super.onResume()
        AnalyticsTracker.trackScreenName(
            "/exampleapp/privatearea/my-tariff/configuration",
            mainActivity
        )
    }

    // Checks the IBAN against the length and pattern known for its country code.
    fun validateIban(iban: String): Boolean {
        // Only spaces are stripped, so grouped input such as "AB12 3456" is checked in compact
        // form; other whitespace stays and will fail the length or pattern test.
        val formattedIban = iban.replace(" ", "")
        if (formattedIban.length < 2) {
            isAccountNumberValid = false
            return isAccountNumberValid
        }
        // The first two characters are treated as the country code and matched case-insensitively;
        // if several formats share a code, the first in the list wins.
        val countryCode = formattedIban.substring(0, 2)
        val countryFormat = IbanFormats.countries.firstOrNull { format ->
            format.code.equals(countryCode, ignoreCase = true)
        }
        // An unknown code or a wrong length returns false without running the regex. Regex.matches
        // must cover the whole string, and the pattern is compiled anew on each call.
        if (countryFormat != null && formattedIban.length == countryFormat.length) {
            val regex = Regex(countryFormat.pattern)
            isAccountNumberValid = regex.matches(formattedIban)
            return isAccountNumberValid
        }
        isAccountNumberValid = false
        return isAccountNumberValid
    }

    /**
     * The cards are set up before the observers are registered, so data that arrives later finds
     * the views and listeners in place.
     */
    override fun setupUi() {
        setupRateCard()
        setupIbanCard()
        binding.actionButton.setOnClickListener { onSubmitClicked() }

        observeLiveData(viewModel.newRateChangeLiveData) { rateChange ->
            isChangeAllowed = rateChange?.changeAllowed ?: false
            binding.actionButton.isEnabled = isAccountNumberValid && isChangeAllowed
            // The info text is shown only when both title and message are present; if either is
            // missing, the view is hidden so stale text from earlier data does not remain.
            if (rateChange?.changeTitle != null && rateChange.changeMessage != null) {
                val switchOptionText = rateChange.changeTitle.toString()
                val switchingText = rateChange.changeMessage.toString()
                binding.secondCard.getContents<TextView>(R.id.text_rate_change_info)
                    ?.visibility = View.VISIBLE
                binding.secondCard.getContents<TextView>(R.id.text_rate_change_info)
                    ?.setHtmlWithLinks(switchOptionText, switchingText)
                // The description is plain text from the same HTML, so screen readers get title
                // and message as one sentence without markup.
                binding.secondCard.getContents<TextView>(R.id.text_rate_change_info)
                    ?.contentDescription =
                    HtmlCompat.fromHtml(
                        "$switchOptionText. $switchingText",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                        .toString()
            } else {
                binding.secondCard.getContents<TextView>(R.id.text_rate_change_info)?.visibility = View.GONE
            }
        }

        observeLiveData(viewModel.changeSubmittedLiveData) { submitted ->
            if (submitted == true) {
                alertDialogConfirmDefaults(
                    getString(R.string.title_rate_confirmation),
                    getString(R.string.subtitle_rate_confirmation),
                    getString(R.string.message_change_prepaid_to_postpaid),
                    icon = R.drawable.ic_brand,
                    iconTint = ContextCompat.getColor(binding.root.context, R.color.brand_red),
                    cancelable = false,
                    positiveButtonTitle = getString(R.string.message_request_reference),
                    positiveButtonAction = { onConfirmAction() }
                )
            }
        }
    }

    private fun onConfirmAction() {
        // showConfirmation checks the gate again and then closes it, so the second dialog appears
        // at most once while the gate is open. A closed gate sends the user home instead.
        if (SessionGate.isAllowed()) {
            showConfirmation()
        } else {
            findNavController().navigate(R.id.action_to_home)
        }
    }

    private fun onSubmitClicked() {
        // The field text is sent as typed, spaces included; the stripping done for validation is
        // not applied here.
        viewModel.changePrepaidToPostpaid(binding.firstCard.getContents<TextInputLayout>(R.id.text_iban)
            ?.editText?.text.toString())
    }

    /**
     * Goes back to rate selection and passes the current rate under ARGS_RATE_CURRENT. It always
     * returns true after navigating.
     */
    override fun handleBackPress(): Boolean {
        val bundle = bundleOf("ARGS_RATE_CURRENT" to viewModel.currentRate)
        findNavController().navigate(R.id.action_to_changePopPfSelectRate, bundle)
        return true
    }

    private fun clearError(textInputLayout: TextInputLayout) {
        textInputLayout.error = ""
    }

    private fun showHelpDialog(view: View) {
        InfoBottomSheetImageFragment.newInstance(
            title = getString(R.string.title_iban_help),
            message = resources.getString(R.string.message_iban_help),
            message2 = resources.getString(R.string.help_iban),
            messages = null,
            buttonText = getString(R.string.close),
            infoBottomSheetListener = ConfirmDialogListener()
        ).show(parentFragmentManager, InfoBottomSheetFragment.TAG)
    }

    /**
     * Declares no overrides, so the sheet's callbacks use the interface's own defaults.
     */
    class ConfirmDialogListener : InfoBottomSheetImageFragment.InfoBottomSheetListener

    private fun pasteFromClipboard(textInputLayout: TextInputLayout, view: View) {
        // A missing clipboard service or an empty primary clip leaves the field unchanged; only
        // the first clip item's text is used.
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clipData = clipboard?.primaryClip
        val item = clipData?.getItemAt(0)?.text
        item?.let {
            val formattedIban = it.toString().replace(" ", "")
            // setText fires the text watcher, which validates and updates the error and the
            // button. The call below only rewrites the validity flag.
            textInputLayout.editText?.setText(formattedIban)
            if (formattedIban.isNotEmpty()) {
                validateIban(formattedIban)
            }
        }
    }

    private fun navigateBack() {
        findNavController().navigate(R.id.action_to_home)
    }

    private fun openNetflix() {
        navigateToFragmentWithDefaults(ScreenId.NETFLIX.id)
    }

    /**
     * The gate is closed before the dialog is built, so a second call does nothing until something
     * reopens it.
     */
    fun showConfirmation() = with(binding.root.context) {
        if (SessionGate.isAllowed()) {
            SessionGate.setAllowed(false)
            // A null subscription list counts as no fibre. An active internet subscription that
            // qualifies for fibre selects the fibra direct-debit message; otherwise the standard
            // one is shown.
            val hasFiberSubscription = CurrentUserData.subscriptions.value?.any {
                it.isInternet && it.isActive && it.fiberQualifies
            } ?: false
            val dialogMessage = getString(
                if (hasFiberSubscription) {
                    R.string.message_change_pop_pf_request_direct_debit_fibra
                } else {
                    R.string.message_change_pop_pf_request_direct_debit
                }
            )
            // The dialog cannot be dismissed, so the user must pick either the Netflix screen or
            // the return to home.
            alertDialogConfirmDefaults(
                getString(R.string.title_changed_tariff),
                message = dialogMessage,
                icon = R.drawable.ic_alert,
                iconTint = ContextCompat.getColor(binding.root.context, R.color.ggr_warning_orange),
                cancelable = false,
                positiveButtonTitle = getString(R.string.text_netflix_cta),
                positiveButtonAction = { openNetflix() },
                negativeButtonTitle = getString(R.string.back_to_home),
                negativeButtonAction = { navigateBack() }
            )
        }
    }
}
