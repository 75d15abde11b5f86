/*
 * Shows and edits the user's privacy consents. setupUi registers observers on three view-model
 * states, fills the static texts and info icons, and asks the view model to load personal data.
 * The loaded data sets six checkboxes, and Save reads them back into a
 * PrivacyAndCommunicationsInfo for the view model; a true update result then opens a confirmation
 * dialog. The annex link asks the view model for the agreement, which arrives as base64 content,
 * is written to a cache file and opened in the PDF view destination. After each one-shot result is
 * handled, its state is reset to false or null, which the handlers ignore, so the result is not
 * acted on again when the observer fires once more.
 */
package melbelia.presentation.features.personalArea.personalInfo.privacy

import melbelia.R

import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.config.AppConfig
import app.ui.binding.FragmentPrivacyBinding
import app.format.setClickableTextWithColor
import app.ui.infosheet.InfoBottomSheetFragment
import kotlinx.coroutines.launch
import app.model.LoadingType
import app.model.ScreenId
import app.di.BaseAppFragment
import app.presentation.privacy.PrivacyViewModel
import melbelia.entity.DownloadedInvoice
import melbelia.entity.PersonalDataFullData
import melbelia.entity.PrivacyAndCommunicationsInfo
import utils.writeBase64PdfToCacheFile
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.observeLiveData
import app.ui.dialog.showLoading
import app.format.navigateToFragmentWithDefaults

class PrivacyFragment : BaseAppFragment<FragmentPrivacyBinding, PrivacyViewModel>(
    R.layout.fragment_privacy,
    PrivacyViewModel::class.java
) {

    /**
     * Runs on every resume, so the screen name is tracked and the host toolbar is set again each
     * time. If mainActivity is null, the toolbar setup is skipped.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/mobileapp/privatearea/customer/privacy-settings", mainActivity)
        mainActivity?.apply {
            setToolbarVisible(true)
            setToolbarTitle(getString(R.string.personal_data_title), Gravity.CENTER, true)
            setProductSelectorVisible(false)
            setMenuDrawerVisible(false)
            setBackButtonVisible(true)
        }
    }

    /**
     * The observers are registered first and the load is requested last. Each observer's lambda
     * routes its value to one private handler in this class.
     */
    override fun setupUi() {
        // Observe personal data
        observeLiveData(viewModel.personalDataState) { personalData ->
            binding.bindPrivacyData(personalData)
        }

        // Observe update result
        observeLiveData(viewModel.updateResultState) { success ->
            binding.showConfirmDialog(success)
        }

        // Observe privacy agreement
        observeLiveData(viewModel.privacyAgreementState) { invoice ->
            onInvoiceDownloaded(invoice)
        }

        // Set up static texts
        binding.textPrivacySubtitle.text =
            HtmlCompat.fromHtml(getString(R.string.privacy_text_subtitle), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // This text is set as a plain string, while the subtitle and additional texts are parsed
        // as HTML in legacy mode.
        binding.textPrivacyBasic.text = getString(R.string.privacy_text_basic)
        binding.textPrivacyAdditional.text =
            HtmlCompat.fromHtml(getString(R.string.privacy_text_additional), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Privacy annex link
        binding.textPrivacyAnnex.setClickableTextWithColor(
            getString(R.string.privacy_text_annex_preix),
            getString(R.string.privacy_text_annex_text),
            ContextCompat.getColor(requireContext(), R.color.link_color),
            { onPrivacyLinkClicked() }
        )

        // Set up info icons for additional consents
        binding.iconPrivacyOption1Info.bindInfoIcon(R.string.privacy_text_additional_explain)
        binding.iconPrivacyOption2Info.bindInfoIcon(R.string.privacy_text_commercial_explain)
        binding.iconPrivacyOption3Info.bindInfoIcon(R.string.privacy_text_partners_explain)
        binding.iconPrivacyOption4Info.bindInfoIcon(R.string.privacy_text_subcontractors_explain)
        binding.iconPrivacyOption5Info.bindInfoIcon(R.string.privacy_text_commercial_profile_explain)

        // Set up links
        binding.viewPrivacyLinkOne.setOnClickListener { onLinkOneClicked() }
        // The info icons are bound between the link rows. Icons numbered 1, 3 and 5 sit beside
        // links one, two and three.
        binding.iconPrivacyBasicInfo1.bindInfoIcon(R.string.privacy_text_information_explain)
        binding.viewPrivacyLinkTwo.setOnClickListener { onLinkTwoClicked() }
        binding.iconPrivacyBasicInfo3.bindInfoIcon(R.string.privacy_text_use_explain)
        binding.viewPrivacyLinkThree.setOnClickListener { onLinkThreeClicked() }
        binding.iconPrivacyBasicInfo5.bindInfoIcon(R.string.privacy_text_commitments_explain)

        // Save button
        binding.buttonSave.setOnClickListener { onSaveClicked() }

        // Data is loaded each time the view is created, not on every resume, so a return from an
        // external link keeps the checkbox states the user has not saved yet.
        viewModel.loadPersonalData()
    }

    /**
     * Navigates to the screen for ScreenId.DATOS_PERSONALES and returns true, which marks the back
     * press as handled.
     */
    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.DATOS_PERSONALES.id)
        return true
    }

    // ==================== Data Binding ====================

    private fun FragmentPrivacyBinding.bindPrivacyData(
        personalData: PersonalDataFullData
    ) {
        // privacyAndCommunications may be null. Each `== true` below turns a null object or a null
        // field into unchecked, so missing data shows every box cleared.
        val privacyData = personalData.privacyAndCommunications

        // Detach listeners before updating the checkbox states
        checkboxAllowDataNavigation.setOnCheckedChangeListener(null)
        checkboxReceiveThirdCommunications.setOnCheckedChangeListener(null)
        checkboxGiveDataOrangeGroup.setOnCheckedChangeListener(null)
        checkboxAllowCreateCommercialProfile.setOnCheckedChangeListener(null)
        checkboxAllowAssignmentDataOtherEntities.setOnCheckedChangeListener(null)
        checkboxLinesPublished.setOnCheckedChangeListener(null)

        // Set checkbox states
        checkboxAllowDataNavigation.isChecked = privacyData?.allowDataNavigation == true
        checkboxReceiveThirdCommunications.isChecked = privacyData?.receiveThirdCommunications == true
        checkboxGiveDataOrangeGroup.isChecked = privacyData?.giveDataOrangeGroup == true
        checkboxAllowCreateCommercialProfile.isChecked = privacyData?.allowCreateCommercialProfile == true
        // The assignment order here differs from the detach order above. This has no effect
        // because no listener is attached while these values are set.
        checkboxLinesPublished.isChecked = privacyData?.linesPublished == true
        checkboxAllowAssignmentDataOtherEntities.isChecked = privacyData?.allowAssignmentDataOtherEntities == true
    }

    /**
     * A null or false result shows nothing, so only a confirmed success opens the dialog. The
     * dialog cannot be dismissed by tapping outside it, and its positive action does nothing
     * beyond closing.
     */
    private fun FragmentPrivacyBinding.showConfirmDialog(success: Boolean?) {
        if (success != true) return

        alertDialogConfirmDefaults(
            title = getString(R.string.personal_data_agreement_saved_title),
            subtitle = getString(R.string.personal_data_agreement_saved_subtitle),
            icon = R.drawable.ic_check_circle,
            iconTint = ContextCompat.getColor(root.context, R.color.sim_2_5_green),
            cancelable = false,
            positiveButtonTitle = getString(R.string.ok),
            negativeButtonTitle = getString(R.string.cancel),
            positiveButtonAction = { },
        )
        // Resets the state to false so that a later delivery of the stored value returns early at
        // the check above and the dialog is not shown twice.
        viewModel.updateResultState.value = false
    }

    // ==================== Invoice Download ====================

    private fun onInvoiceDownloaded(invoice: DownloadedInvoice?) {
        // Null is the cleared state set further down, so a redelivery after handling does nothing.
        if (invoice == null) return
        // The coroutine is tied to the view lifecycle and is cancelled if the view is destroyed
        // before the file is written.
        viewLifecycleOwner.lifecycleScope.launch {
            val cacheFile = writeBase64PdfToCacheFile(
                requireContext(), invoice.content
            )
            // Bundle lookups match keys exactly, so these three strings, including their differing
            // case, must match what the PDF destination reads.
            val args = bundleOf(
                "args_pdf_file_path" to cacheFile,
                "ARGS_PDF_TITLE" to getString(R.string.inbox_invoice_toolbar_title),
                "ARGS_PDF_FILENAME" to invoice.filename
            )
            showLoading(false, LoadingType.DEFAULT, -1)
            // Clears the state before navigating so the same document is not opened again when the
            // observer is re-attached.
            viewModel.privacyAgreementState.value = null
            findNavController().navigate(
                R.id.pdfViewDialogFragment,
                args
            )
        }
    }

    // ==================== Actions ====================

    private fun onPrivacyLinkClicked() {
        // Nothing is returned here. The document reaches onInvoiceDownloaded through the
        // privacyAgreementState observer.
        viewModel.loadPrivacyAgreement()
    }

    private fun onLinkOneClicked() {
        // Each of the three link handlers opens a URL taken from AppConfig in an external app.
        openUrl(AppConfig.privacyLinkOneUrl())
    }

    private fun onLinkTwoClicked() {
        openUrl(AppConfig.privacyLinkTwoUrl())
    }

    private fun onLinkThreeClicked() {
        openUrl(AppConfig.privacyLinkThreeUrl())
    }

    private fun onSaveClicked() {
        // The arguments are positional, so their order must follow the constructor. The fifth is
        // linesPublished, the sixth and seventh are passed as null, and the eighth is the
        // assignment consent. The values come from the current checkbox states, including changes
        // the user has not saved yet.
        viewModel.updatePrivacyOptions(
            PrivacyAndCommunicationsInfo(
                binding.checkboxAllowDataNavigation.isChecked,
                binding.checkboxReceiveThirdCommunications.isChecked,
                binding.checkboxGiveDataOrangeGroup.isChecked,
                binding.checkboxAllowCreateCommercialProfile.isChecked,
                binding.checkboxLinesPublished.isChecked,
                null,
                null,
                binding.checkboxAllowAssignmentDataOtherEntities.isChecked
            )
        )
    }

    private fun openUrl(url: String) {
        // Hands the parsed URI to whichever activity handles ACTION_VIEW for it, so the user
        // leaves this screen until they return.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // ==================== Info Icon Binding ====================

    fun View.bindInfoIcon(@StringRes textRes: Int) {
        // Only the resource id is captured here. The string is looked up when the icon is clicked.
        setOnClickListener { view ->
            showInfoDialog(textRes, view)
        }
    }

    private fun showInfoDialog(@StringRes textRes: Int, view: View) {
        // Opens a bottom sheet with an empty title, the explanation text and an accept button. The
        // listener object overrides nothing, so it keeps the interface defaults. The sheet is
        // shown on the parent fragment manager under InfoBottomSheetFragment.TAG.
        InfoBottomSheetFragment.newInstance(
            "",
            getString(textRes),
            null,
            getString(R.string.accept),
            object : InfoBottomSheetFragment.InfoBottomSheetListener {}
        ).show(parentFragmentManager, InfoBottomSheetFragment.TAG)
    }
}
