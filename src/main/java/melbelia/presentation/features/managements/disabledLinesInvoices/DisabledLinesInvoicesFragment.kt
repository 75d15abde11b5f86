/*
 * Shows the customer's disabled lines in a spinner, their old invoices in a card list, and opens a
 * chosen invoice as a PDF. setupUi subscribes to three InvoicesViewModel streams. disabledLines
 * builds the spinner, and picking a line calls selectLine. oldInvoices fills the list, and tapping
 * an invoice calls downloadInvoice. downloadedInvoice then delivers Base64 content, which is
 * written to a cache file and handed to the PDF viewer destination. The spinner position the user
 * chose is kept in the view model as selectedLinePosition so that a rebuilt spinner can restore
 * it.
 */
package melbelia.presentation.features.managements.disabledLinesInvoices

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import app.di.BaseAppFragment
import app.ui.binding.CardSpinnerListBinding
import billing.invoices.InvoicesViewModel
import kotlinx.coroutines.launch
import app.model.LoadingType
import melbelia.R
import melbelia.entity.DisabledLine
import melbelia.entity.DownloadedInvoice
import melbelia.entity.Invoice
import melbelia.presentation.features.invoice.invoices.InvoiceAdapter
import app.ui.dialog.observeLiveData
import app.ui.dialog.showLoading
import utils.writeBase64PdfToCacheFile

/**
 * Acts as the InvoiceAdapter listener, so every adapter built in showInvoices reports taps back
 * here.
 */
class DisabledLinesInvoicesFragment :
    BaseAppFragment<CardSpinnerListBinding, InvoicesViewModel>(R.layout.fragment_disabled_lines_invoices, InvoicesViewModel::class.java),
    InvoiceAdapter.InvoiceListener {

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/customer/old-invoice", mainActivity)
        mainActivity.apply {
            showLogoToolbar()
            setProductSelectorVisible(false)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
            setBackButtonVisible(false)
        }
    }

    override fun setupUi() {
        // The observers use the fragment itself as lifecycle owner, not viewLifecycleOwner.
        viewModel.disabledLines.observe(this) { showDisabledLines(it) }
        viewModel.oldInvoices.observe(this) { showInvoices(it) }
        observeLiveData(viewModel.downloadedInvoice) { invoice -> onInvoiceDownloaded(invoice) }
    }

    override fun onPayInvoice(invoice: Invoice) {
        // Not implemented
    }

    override fun onInvoiceSelected(invoice: Invoice) {
        viewModel.downloadInvoice(invoice)
    }

    /**
     * With no disabled lines the spinner is hidden and titleView is shown in its place; otherwise
     * it is the reverse.
     */
    private fun showDisabledLines(lines: List<DisabledLine>) {
        if (lines.isNotEmpty()) {
            setupDisabledLinesSpinner(lines)
            binding.spinner.visibility = View.VISIBLE
            binding.titleView.visibility = View.GONE
        } else {
            binding.spinner.visibility = View.GONE
            binding.titleView.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the adapter and listener on every emission, so the spinner reflects only the latest
     * list.
     */
    fun setupDisabledLinesSpinner(disabledLines: List<DisabledLine>) {
        // The first entry is a non-selectable prompt
        val options = listOf(getString(R.string.block_lines_select_question)) + disabledLines.map { it.msisdn }
        binding.spinner.adapter = PlaceholderSpinnerAdapter(options, requireContext()).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // A Spinner reports its initial selection when an adapter is set, which is the
                // prompt at 0, so that call must not select a line.
                if (position == 0) {
                    return
                }
                // Passes the raw spinner position, which counts the prompt, so the first msisdn
                // arrives as 1, not 0.
                viewModel.selectLine(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Not implemented
            }
        }
        // Restores a previous choice after the spinner is rebuilt; 0 is skipped because it is the
        // prompt and already the default selection.
        if (viewModel.selectedLinePosition != 0) {
            binding.spinner.setSelection(viewModel.selectedLinePosition)
        }
    }

    /**
     * Each non-empty list gets a fresh InvoiceAdapter; an empty list hides the whole card rather
     * than showing an empty list.
     */
    private fun showInvoices(invoices: List<Invoice>) {
        if (invoices.isNotEmpty()) {
            binding.recyclerView.adapter = InvoiceAdapter(invoices, this)
            binding.cardView.visibility = View.VISIBLE
        } else {
            binding.cardView.visibility = View.GONE
        }
    }

    /**
     * Empty content marks a result already handled, so a stale value the observer receives again
     * does not reopen the PDF.
     */
    private fun onInvoiceDownloaded(invoice: DownloadedInvoice) {
        if (invoice.content.isNotEmpty()) {
            openInvoicePdf(invoice)
            showLoading(false, LoadingType.DEFAULT, -1)
            // Clears the content in the stored value so the check above rejects it next time.
            viewModel.downloadedInvoice.value!!.content = ""
        }
    }

    private fun openInvoicePdf(invoice: DownloadedInvoice) {
        // The title is formatted with the view model's billingPeriod as it is when the download
        // arrives.
        val pdfTitle = getString(R.string.invoice_pdf_title, viewModel.billingPeriod)
        // Runs in the view's lifecycle scope, so the file write and navigation are cancelled if
        // the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            val filePath = writeBase64PdfToCacheFile(requireContext(), invoice.content)
            val bundle = bundleOf(
                "args_pdf_file_path" to filePath,
                "ARGS_PDF_TITLE" to pdfTitle,
                "ARGS_PDF_FILENAME" to invoice.filename
            )
            findNavController().navigate(R.id.pdf_viewer_fragment, bundle)
        }
    }

    /**
     * Keeps position 0 as a disabled, gray prompt row in the dropdown; every other row is enabled
     * and black.
     */
    private class PlaceholderSpinnerAdapter(options: List<String>, context: Context) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, options) {
        override fun isEnabled(position: Int) = position != 0

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent) as TextView
            view.setTextColor(if (position == 0) Color.GRAY else Color.BLACK)
            return view
        }
    }
}
