/*
 * Shows the billing address, a written-language picker and a paper-invoice checkbox, and sends
 * changes to PersonalDataViewModel. onResume asks the view model to load personal data, and the
 * personalData observer fills the controls. It also stores the loaded language code and
 * paper-invoice flag as a baseline that every later change is compared with. A checkbox toggle
 * sends its update at once, while a language change is only sent when the save button is pressed.
 * Successful update results move the baseline to the new value. A span in the address text opens a
 * webview screen for changing the address.
 */
package melbelia.presentation.features.personalArea.personalInfo.billingAddress

import androidx.core.os.bundleOf

import analytics.AnalyticsTracker
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.AdapterView
import android.widget.CompoundButton
import app.model.PaymentConstants
import app.model.ScreenId
import app.model.WebviewType
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.observeLiveData
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.ui.binding.FragmentBillingAddressBinding
import melbelia.R
import melbelia.entity.BillingLanguageUi
import melbelia.entity.PersonalDataFullData
import melbelia.entity.common.CurrentUserData
import app.di.BaseAppFragment
import melbelia.presentation.personaldata.DropDownItemAdapter
import melbelia.presentation.personaldata.PersonalDataViewModel
import app.format.navigateToFragmentWithDefaults

class BillingAddressFragment : BaseAppFragment<FragmentBillingAddressBinding, PersonalDataViewModel>(
    R.layout.fragment_billing_address, PersonalDataViewModel::class.java,
) {

    /**
     * Baseline language code from loaded data or from a confirmed update. Both save enabling and
     * sending depend on the selection differing from it.
     */
    private var currentWrittenLanguage: String? = null
    /**
     * Null until data loads, so a toggle before that always differs from it and sends an update.
     */
    private var currentInvoicePaper: Boolean? = null

    /**
     * Fixed code/label pairs. The field holds only the label, and lookups map it back to the first
     * entry with the same label.
     */
    private val languages = listOf(
        BillingLanguageUi("es_ES", "Castellano"),
        BillingLanguageUi("ga_ES", "Gallego"),
        BillingLanguageUi("eu_ES", "Euskera"),
        BillingLanguageUi("ca_ES", "Catalán"),
        BillingLanguageUi("va_ES", "Valenciano"),
        BillingLanguageUi("en_WW", "Inglés"),
    )

    /**
     * Back always returns to the personal data screen and consumes the press.
     */
    override fun handleBackPress(): Boolean {
        this@BillingAddressFragment.navigateToFragmentWithDefaults(
            ScreenId.DATOS_PERSONALES.id
        )
        return true
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/acmetel/privatearea/customer/billing-address", mainActivity)
        mainActivity?.apply {
            setToolbarVisible(true)
            setToolbarTitle(getString(R.string.personal_data_billing_address_title), Gravity.CENTER, true)
            setProductSelectorVisible(false)
            setMenuDrawerVisible(false)
            setBackButtonVisible(true)
        }
        // Runs on every resume, so each load resets the controls and both baselines from fresh
        // data.
        viewModel.loadPersonalData()
    }

    override fun setupUi() {
        // Temporary listener used only until the first data load. After that, onPersonalDataLoaded
        // replaces it with bindInvoicePaperListener.
        binding.checkBox.setOnCheckedChangeListener { button, checked ->
            onInvoicePaperChanged(button, checked)
        }
        binding.inputField.highlightColor = Color.TRANSPARENT
        binding.inputField.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            onLanguageFocusChanged(
                view, hasFocus
            )
        }
        // With no key listener and no cursor, the text can only change by picking a dropdown item,
        // so it always holds a known label or is empty.
        binding.inputField.keyListener = null
        binding.inputField.isCursorVisible = false
        // Save stays disabled until updateSaveButton finds a selection that differs from the
        // baseline.
        binding.submitButton.isEnabled = false
        binding.inputField.setOnItemClickListener { parent, view, position, id ->
            onLanguageItemClick(parent, view, position, id)
        }
        binding.inputField.setOnTouchListener { view, event -> onLanguageTouch(view, event) }
        binding.inputField.setOnDismissListener { onLanguageDropdownDismissed() }
        setupAddressLink()
        observeLiveData(viewModel.personalData) { data -> onPersonalDataLoaded(data) }
        binding.submitButton.setOnClickListener { view -> onSaveClick(view) }
        observeLiveData(viewModel.languageUpdated) { success ->
            showLanguageConfirmDialog(success)
        }
        observeLiveData(viewModel.invoicePaperUpdated) { success ->
            onInvoicePaperLoaded(success)
        }
    }

    /**
     * Sends the new state plus its inverse only when it differs from the baseline. The msisdn
     * falls back to an empty string when no subscription is selected.
     */
    private fun onInvoicePaperChanged(button: CompoundButton, checked: Boolean) {
        if (currentInvoicePaper != checked) {
            val msisdn = CurrentUserData.selectedSubscription?.msisdn ?: ""
            viewModel.updateInvoicePaper(msisdn, checked, !checked)
        }
    }

    private fun onLanguageFocusChanged(view: View, hasFocus: Boolean) {
        binding.divider.isSelected = hasFocus
    }

    private fun onLanguageItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        updateSaveButton()
    }

    /**
     * On finger lift, highlights the divider and opens the dropdown if it is not already open.
     * Returning false leaves the touch to the view's own handling too.
     */
    private fun onLanguageTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            binding.divider.isSelected = true
            if (!binding.inputField.isPopupShowing) {
                binding.inputField.showDropDown()
            }
            view.performClick()
        }
        return false
    }

    private fun onLanguageDropdownDismissed() {
        binding.divider.isSelected = false
    }

    private fun onSaveClick(view: View) {
        // No request is sent when the text matches no label, or when the code is empty or equals
        // the baseline. Example: loaded "es_ES", user picks "Gallego", "ga_ES" differs, so
        // updateWrittenLanguage("ga_ES") runs.
        val selectedCode = getSelectedLanguageCode() ?: return
        if (selectedCode.isNotEmpty() && selectedCode != currentWrittenLanguage) {
            viewModel.updateWrittenLanguage(selectedCode)
        }
    }

    private fun onPersonalDataLoaded(data: PersonalDataFullData) {
        binding.labelOne.text = data.billingAddress?.completeAddress ?: ""
        currentWrittenLanguage = data.personalData?.writtenLanguage
        setupLanguageDropdown(data.personalData?.writtenLanguage)
        currentInvoicePaper = data.personalData?.invoicePaper
        // The listener is removed before setting isChecked so that filling in loaded data does not
        // send an update, and it is attached again right after.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = currentInvoicePaper ?: false
        bindInvoicePaperListener()
        updateSaveButton()
    }

    /**
     * Only a success makes the checkbox's current state the new baseline. On false or null, the
     * previous baseline is kept.
     */
    private fun onInvoicePaperLoaded(success: Boolean?) {
        if (success == true) {
            currentInvoicePaper = binding.checkBox.isChecked
        }
    }

    private fun onInvoicePaperChecked(button: CompoundButton, checked: Boolean) {
        if (currentInvoicePaper != checked) {
            val msisdn = CurrentUserData.selectedSubscription?.msisdn ?: ""
            viewModel.updateInvoicePaper(msisdn, checked, !checked)
        }
    }

    private fun bindInvoicePaperListener() {
        binding.checkBox.setOnCheckedChangeListener { button, checked ->
            onInvoicePaperChecked(button, checked)
        }
    }

    /**
     * Returns null for an empty field or text that matches no label.
     */
    private fun getSelectedLanguageCode(): String? {
        val selectedLabel = binding.inputField.text?.toString() ?: ""
        return languages.find { it.label == selectedLabel }?.code
    }

    private fun setupLanguageDropdown(currentCode: String?) {
        val items = languages.map { it.label }
        val adapter = DropDownItemAdapter(requireContext(), items)
        binding.inputField.setAdapter(adapter)
        binding.inputField.setDropDownBackgroundResource(R.drawable.rounded_white_dropdown_background)
        // A threshold of 0 lets the dropdown show every item without typing.
        binding.inputField.threshold = 0
        // The false argument sets the text without filtering. An unknown or null code leaves the
        // field empty, which keeps save disabled.
        binding.inputField.setText(languages.firstOrNull { it.code == currentCode }?.label ?: "", false)
    }

    private fun setupAddressLink() {
        val text = getString(R.string.personal_data_address_link_text)
        val spannable = SpannableString(text)

        val textStart = text.indexOf("aquí")
        // The clickable range is the first "aquí" in the string resource, and the end offset
        // relies on that word being four characters long.
        val textEnd = textStart + 4

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Builds the webview URL from the configured base URL and passes the webview type,
                // URL and target screen id in the navigation bundle.
                val value = AppConfig.getBaseUrl() + "personal-data/billing-address"
                val screenId = ScreenId.CAMBIO_DIRECCION_FACTURACION_DATOS_PERSONALES.id
                val bundle = bundleOf(
                    PaymentConstants.webviewType to WebviewType.DETAIL_CUSTOM_VIEW_GO_BACK.id,
                    PaymentConstants.argUrlWebview to value,
                    "personal_data_address_screen_id" to screenId
                )
                this@BillingAddressFragment.navigateToFragmentWithDefaults(
                    screenId, bundle
                )
            }

            // Draws the link in the primary blue colour with no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireContext(), R.color.blue_primary)
                ds.isUnderlineText = false
            }
        }

        spannable.setSpan(
            clickableSpan, textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.textChangeAddress.text = spannable
        // The span only receives taps with LinkMovementMethod set, and the transparent highlight
        // hides the press highlight.
        binding.textChangeAddress.movementMethod = LinkMovementMethod.getInstance()
        binding.textChangeAddress.highlightColor = Color.TRANSPARENT
    }

    private fun updateSaveButton() {
        val selected = getSelectedLanguageCode()
        // Example: baseline "es_ES" and selection "Euskera" give "eu_ES", so save is enabled.
        // Picking "Castellano" again gives "es_ES", so it is disabled.
        val isChanged = !selected.isNullOrEmpty() && selected != currentWrittenLanguage
        binding.submitButton.isEnabled = isChanged
    }

    /**
     * Empty callback passed as the dialog's positive action.
     */
    private fun noOp() {}

    /**
     * On success, moves the baseline to the code of the label now in the field, which disables
     * save again, and then shows a confirmation naming that label. On false or null, nothing
     * happens.
     */
    private fun showLanguageConfirmDialog(success: Boolean?) {
        if (success == true) {
            val selectedLabel = binding.inputField.text?.toString() ?: ""
            val selectedLanguage = languages.find { it.label == selectedLabel }
            currentWrittenLanguage = selectedLanguage?.code
            updateSaveButton()

            val title = getString(R.string.billing_language_confirm_title)
            val positiveBtn = getString(R.string.dialog_button_ok_accept)
            val message = getString(R.string.billing_language_confirm_message, selectedLabel)
            val confirmColor = ContextCompat.getColor(
                binding.root.context,
                R.color.dialog_confirm_button
            )
            val buttonLabel = getString(R.string.billing_language_confirm_button)
            val icon = R.drawable.ic_error
            alertDialogConfirmDefaults(
                title,
                null,
                message,
                icon,
                confirmColor,
                false,
                positiveButtonTitle = positiveBtn,
                negativeButtonTitle = buttonLabel,
                positiveButtonAction = { noOp() }
            )
        }
    }
}
