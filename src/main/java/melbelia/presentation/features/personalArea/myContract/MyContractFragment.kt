/*
 * Contract screen that opens external pages for the tariff, the conditions and an overview, asks
 * the view model for the withdrawal document or for the contract in a chosen language, and shows
 * the returned PDFs in an in-app viewer. Two LiveData deliver downloaded documents. Each handler
 * decodes the Base64 content into a cache file on the IO dispatcher, navigates to the PDF screen
 * and then resets its LiveData to null, which the handler ignores. The contract language comes
 * from ContractLanguageBottomSheet, whose callback requests the contract for the currently
 * selected subscription's msisdn. Back press goes to the personal-data screen id.
 */
package melbelia.presentation.features.personalArea.myContract

import melbelia.R

import analytics.AnalyticsTracker

import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.config.AppConfig
import app.ui.list.BaseMyContractFragment
import app.ui.list.PersonalDataViewModel
import app.ui.binding.DetailTextBinding
import app.ui.dialog.observeLiveData
import app.ui.dialog.showLoading
import app.model.Language
import app.model.LoadingType
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import melbelia.entity.DownloadedInvoiceNew
import melbelia.entity.common.CurrentUserData

import java.io.File

class MyContractFragment : BaseMyContractFragment<PersonalDataViewModel, DetailTextBinding>(
    R.layout.fragment_detail_text_view, PersonalDataViewModel::class.java
) {

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/examplemobile/privatearea/customer/contract", mainActivity)
        mainActivity?.apply {
            showLogoToolbar()
            setProductSelectorVisible(true)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
            setBackButtonVisible(false)
        }
    }

    /**
     * Read again on every access, so it follows whichever subscription is selected at the time the
     * language is chosen.
     */
    val selectedMsisdn: String?
        get() = CurrentUserData.selectedSubscription?.msisdn

    /**
     * The three URLs are read from AppConfig each time they are used.
     */
    val overviewUrl: String
        get() = AppConfig.getOverviewUrl()

    val conditionsUrl: String
        get() = AppConfig.getConditionsUrl()

    val tariffUrl: String
        get() = AppConfig.getTariffUrl()

    override fun setupUi() {
        observeLiveData(viewModel.withdrawalLiveData) { handlePdfInvoice(it) }
        observeLiveData(viewModel.contractLiveData) { handleContractInvoice(it) }

        binding.textFive.setOnClickListener { onChangeLanguageClick(it) }
        // A sheet restored after recreation has lost its listener; it gets this screen's again.
        (parentFragmentManager.findFragmentByTag("ContractLanguageBottomSheetFragment") as? ContractLanguageBottomSheet)
            ?.setLanguageListener(languageListener)
        binding.textSix.setOnClickListener { onTariffClick(it) }
        binding.textSeven.setOnClickListener { onRefreshClick(it) }
        binding.textOne.setOnClickListener { onConditionsClick(it) }
        binding.textFour.setOnClickListener { onOverviewClick(it) }
    }

    private fun handlePdfInvoice(din: DownloadedInvoiceNew?) {
        // Null also arrives right after the reset below, so the reset does not reopen the
        // document.
        if (din == null) return
        openInvoicePdf(din, getString(R.string.doubts_withdrawal))
        // Runs right after the coroutine is launched, before the file is written; the document
        // content has already been captured in openInvoicePdf.
        viewModel.withdrawalLiveData.value = null
    }

    private fun handleContractInvoice(din: DownloadedInvoiceNew?) {
        if (din == null) return
        openInvoicePdf(din, getString(R.string.doubts_my_contract))
        viewModel.contractLiveData.value = null
    }

    private fun openInvoicePdf(din: DownloadedInvoiceNew, title: String) {
        val content = din.content
        // Blank content only hides the loading indicator and stays on this screen.
        if (content.isBlank()) {
            showLoading(false, LoadingType.DEFAULT, -1)
            return
        }
        // The view-lifecycle scope cancels the work if the view is destroyed, so navigation never
        // runs on a view that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            val path = withContext(Dispatchers.IO) {
                val decodedBytes = Base64.decode(content, Base64.DEFAULT)
                // The timestamp in the name gives each download its own file in the cache
                // directory.
                val tempFile = File(requireContext().cacheDir, "pdf_${System.currentTimeMillis()}.pdf")
                tempFile.writeBytes(decodedBytes)
                tempFile.absolutePath
            }
            val args = bundleOf(
                "args_pdf_file_path" to path,
                "ARGS_PDF_TITLE" to title,
                "ARGS_PDF_FILENAME" to din.filename
            )
            // The loading indicator is hidden only after the file is written, just before
            // navigating to the viewer.
            showLoading(false, LoadingType.DEFAULT, -1)
            findNavController().navigate(R.id.viewPdfFragment, args)
        }
    }

    private fun onChangeLanguageClick(@Suppress("UNUSED_PARAMETER") v: View) =
        showLanguagePicker()

    private fun onTariffClick(@Suppress("UNUSED_PARAMETER") v: View) = openUrl(tariffUrl)

    private fun onRefreshClick(@Suppress("UNUSED_PARAMETER") v: View) =
        viewModel.loadWithdrawalContract()

    private fun onConditionsClick(@Suppress("UNUSED_PARAMETER") v: View) = openUrl(conditionsUrl)

    private fun onOverviewClick(@Suppress("UNUSED_PARAMETER") v: View) = openUrl(overviewUrl)

    private fun openUrl(url: String?) {
        // A null or blank URL does nothing.
        if (url == null || url.isBlank()) return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Initialized when the fragment is constructed, so it already exists in setupUi; the same
     * instance is given to new sheets and to a restored sheet.
     */
    private val languageListener = object : ContractLanguageBottomSheet.LanguageListener {
        override fun onLanguageSelected(language: Language) {
            val msisdn = selectedMsisdn
            // Without a selected subscription number, no contract is requested.
            if (msisdn == null || msisdn.isBlank()) return
            // Requests the contract for this single msisdn in the chosen language; the result
            // arrives through contractLiveData.
            viewModel.loadContract(listOf(msisdn), language)
        }
    }

    private fun showLanguagePicker() {
        ContractLanguageBottomSheet.Companion.show(parentFragmentManager, languageListener)
    }

    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.DATOS_PERSONALES.id)
        // Returning true marks the back press as handled after navigating.
        return true
    }
}
