/*
 * Lists the pending invoices passed in the arguments and sums their pending amounts. The user pays
 * either that total or a partial amount typed into a filtered field. The amountToPay LiveData
 * holds the chosen amount, and its observer restyles the field and turns the submit button on or
 * off. Tapping an invoice starts a download in the view model; the downloadState observer writes
 * the base64 PDF to a cache file and opens the PDF viewer. launchPaymentWebView puts the amount
 * and the remaining balance into PspNativeData and opens the web payment dialog.
 */
package melbelia.presentation.features.invoice.pendinginvoices

import com.google.gson.Gson

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import app.format.DateFormats
import app.ui.infosheet.InfoBottomSheetFragment
import app.di.BaseAppFragment
import app.invoice.InvoiceListAdapter
import app.invoice.InvoiceListViewModel
import kotlinx.coroutines.launch
import app.model.LoadingType
import app.model.MenuOption
import app.model.PaymentConstants
import app.model.PspTitle
import melbelia.R
import app.ui.binding.PendingPaymentsBinding
import melbelia.entity.DownloadedInvoice
import melbelia.entity.Invoice
import melbelia.entity.PspNativeData
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.invoice.invoices.InvoiceAdapter
import app.ui.dialog.LogLevel
import app.ui.dialog.addDivider
import app.ui.dialog.observeLiveData
import app.ui.dialog.setEuroAmount
import app.ui.dialog.showLoading
import utils.writeBase64PdfToCacheFile
import app.presentation.hilt.WebviewPspDialog
import java.util.Locale
import java.util.regex.Pattern

class PendingPaymentsFragment : BaseAppFragment<PendingPaymentsBinding, InvoiceListViewModel>(
    layoutId = R.layout.pending_payments_fragment,
    viewModelClass = InvoiceListViewModel::class.java
), InvoiceAdapter.InvoiceListener {

    /**
     * The radio listener flips this flag; while it is true, the TextWatcher ignores typed text.
     */
    private var payFullAmount = true
    /**
     * Sum of the pendingAmount of every invoice in the arguments: the upper bound for a valid
     * amount and the base for the remaining balance.
     */
    private var pendingTotal = 0f
    /**
     * Starts at 0f and is set to pendingTotal in setupUi; each write reaches updateAmountValidity
     * through the observer.
     */
    private val amountToPay = MutableLiveData(0f)

    override fun setupUi() {
        AnalyticsTracker.trackScreenName("/examplemobile/privatearea/customer/pending-invoice", mainActivity)
        observeLiveData(amountToPay, ::updateAmountValidity)
        binding.handler = this
// Get the list of pending invoices from the arguments
        val invoices = (arguments?.getSerializable("ARGS_INVOICE_LIST") as? List<Invoice>)
            ?: emptyList()
        // Calculate the total pending amount
        var total = 0f
        // Float sum, e.g. pending amounts 12.50 and 7.25 give 19.75; an empty list gives 0f.
        for (invoice in invoices) {
            total += invoice.pendingAmount
        }
        pendingTotal = total
        amountToPay.value = pendingTotal

        // Adapter for the invoices list
        val adapter = InvoiceListAdapter(invoices, this)
        CurrentUserData.totalPending = pendingTotal
        // Configure the list UI
        with(binding.list) {
            // The divider and adapter are set only for a non-empty list, so with no invoices the
            // list shows no rows.
            updateDivider(invoices.isNotEmpty())
            if (invoices.isNotEmpty()) {
                list.addDivider(ContextCompat.getColor(requireContext(), R.color.listDivider))
                list.adapter = adapter
            }
// Set header
            val header = getHeader(android.R.id.text2) as TextView?
            if (header != null) header.setEuroAmount(pendingTotal)

// Set info button in header
            val infoIcon = getHeader(R.id.textInfo) as ImageView?
            if (infoIcon != null) {
                infoIcon.visibility = View.VISIBLE
                infoIcon.setOnClickListener { onHeaderInfoClick(it) }
            }
        }

        // Set up the payment options
        val balanceText = getString(
            R.string.pending_payments_option_balance,
            DateFormats.currencyFormat.format(pendingTotal)
        )
        // Checking optionSecond means paying the full total: onPaymentModeChanged sets
        // payFullAmount from it.
        binding.optionSecond.text = balanceText
        binding.optionSecond.setContentDescription(balanceText)
        binding.optionGroup.setOnCheckedChangeListener(this::onPaymentModeChanged)

        // Listen to changes of the amount to redeem
        binding.edittextInvoiceRedeemAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!payFullAmount) {
                    // Empty or unparsable text, such as a lone ".", counts as 0f, which keeps
                    // submit disabled; "12.5" gives 12.5f.
                    val amount = s.toString().toFloatOrNull() ?: 0f
                    amountToPay.value = amount
                }
            }
        })
        // At most five integer digits and two decimals; an edit that would break the pattern is
        // dropped and the text stays as it was.
        binding.edittextInvoiceRedeemAmount.setFilters(arrayOf(DecimalDigitsInputFilter(5, 2)))
        observeLiveData(viewModel.downloadState, ::handleInvoiceDownloaded)
    }

    private fun handleInvoiceDownloaded(invoice: DownloadedInvoice) {
        // Empty content means nothing was downloaded yet, or this result was already shown.
        if (invoice.content.isNotEmpty()) {
            openPdfViewer(invoice)
            showLoading(false, LoadingType.DEFAULT, -1)
            viewModel.downloadState.value!!.content = "" // just to mark so it does not trigger again
        }
    }

    private fun openPdfViewer(invoice: DownloadedInvoice) {
        // The viewer title is formatted with the view model's selectedMonth.
        val pdfTitle = getString(R.string.invoice_title_details, viewModel.selectedMonth)
        // Scoped to the view lifecycle, so the cache write and the navigation are cancelled if the
        // view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            val path = writeBase64PdfToCacheFile(requireContext(), invoice.content)
            val args = bundleOf(
                "args_pdf_file_path" to path,
                "ARGS_PDF_TITLE" to pdfTitle,
                "ARGS_PDF_FILENAME" to invoice.filename,
            )
            findNavController().navigate(R.id.toPdfViewer, args)
        }
    }

    /*
     * Private functions
     */

    /**
     * Changes the validity of the amount field.
     */
    private fun updateAmountValidity(amount: Float) {
        // Update background and text colors based on the amount validity
        if (amount >= 0 && amount <= pendingTotal) {
            // Zero counts as valid for styling but not for submit: with a total of 19.75, 0 gives
            // a normal border and disabled submit, 10 enables submit, and 20 shows the error style
            // and disables it.
            binding.leftPanel.setBackgroundResource(R.drawable.bg_edit_border)
            binding.hintText.setTextColor(ContextCompat.getColor(requireContext(), R.color.textPrimary))
        } else {
            binding.leftPanel.setBackgroundResource(R.drawable.bg_edit_error)
            binding.hintText.setTextColor(ContextCompat.getColor(requireContext(), R.color.textError))
        }
        // Enable submit button if amount is valid
        binding.submitButton.isEnabled = amount > 0 && amount <= pendingTotal
    }

    /*
     * Listeners
     */

    private fun onHeaderInfoClick(v: View?) {
        showConfirmDialog()
    }

    private fun onPaymentModeChanged(group: RadioGroup, checkedId: Int) {
        // Any other checked option, including the partial one, sets partial mode.
        payFullAmount = checkedId == binding.optionSecond.id
        val container = binding.constraintInvoiceRedeemAmount
        container.visibility = if (payFullAmount) View.GONE else View.VISIBLE
        // In partial mode the button starts disabled; the amountToPay write below then sets its
        // state again through the observer.
        binding.submitButton.isEnabled = payFullAmount
        if (!payFullAmount) {
            // Clearing the text runs afterTextChanged with payFullAmount already false, which also
            // sets amountToPay to 0f.
            binding.edittextInvoiceRedeemAmount.text.clear()
            amountToPay.value = 0f
        } else {
            amountToPay.value = pendingTotal
        }
    }

    /*
     * Actions
     */

    override fun onPayInvoice(invoice: Invoice) {
        TODO("Not yet implemented")
    }

    override fun onInvoiceSelected(invoice: Invoice) {
        // The result comes back through the downloadState observer registered in setupUi, not as a
        // return value.
        viewModel.downloadInvoice(invoice)
    }
    fun showInfoSheet() {
        // An empty listener keeps the sheet's default dismiss action, a no-op.
        PaymentInfoBottomSheet.newInstance(object : PaymentInfoBottomSheet.InfoBottomSheetListener {

        })
            .show(childFragmentManager, PaymentInfoBottomSheet.tag)
    }

    fun launchPaymentWebView() {
        // With a total of 19.75 and 10 to pay, remaining is 9.75 and is sent as "9.75"; paying the
        // full total gives 0f, which is sent as "".
        val remainingBalance = pendingTotal - amountToPay.value!!
        val remaining = if (remainingBalance == 0f) "" else String.format(
            Locale.US, "%.2f",
            remainingBalance
        )
        // Locale.US forces a dot as the decimal separator on every device locale, e.g. 10f becomes
        // "10.00".
        val amount = String.format(Locale.US, "%.2f", amountToPay.value!!)
        val userPhoneTlcRest = CurrentUserData.menuOptionId.id
        val paymentData = PspNativeData(
            "INVOICE",
            amount,
            remaining,
            "",
            "",
            "",
            "",
            userPhoneTlcRest,
            ""
        )
        Gson().toJson(paymentData)
        val logLevel = LogLevel.VERBOSE
        val urlWebPayment: String = PaymentConstants.securePaymentUrl
        val args = Bundle()
        args.putString(PaymentConstants.argUrlWebview, urlWebPayment)
        args.putSerializable(PaymentConstants.paymentInfoPsp, paymentData)
        args.putSerializable(
            PaymentConstants.argTitlePsp,
            PspTitle.DATOS_DE_PAGO.id
        )
        // The dialog gets the URL, the payment data and the title through arguments keyed by
        // PaymentConstants.
        val dialog = WebviewPspDialog()
        dialog.arguments = args
        dialog.show(childFragmentManager, "WebViewDialogFragment")
    }

    class DecimalDigitsInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {
        val pattern: Pattern

        init {
            // With (5, 2) this accepts up to five digits with an optional dot and two decimals, an
            // empty string, or a lone dot.
            pattern =
                Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?")
        }

        override fun filter(
            source: CharSequence, start: Int, end: Int, dest: Spanned,
            dstart: Int, dend: Int
        ): CharSequence? {
            // Builds the text as it would read after the edit. For example, with "123.4" and the
            // cursor at the end, typing "5" gives "123.45", which matches; typing "6" next gives
            // "123.456", which is rejected.
            val result = dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end) + dest.subSequence(dend, dest.length)
            val matcher = pattern.matcher(result)
            // Per the InputFilter contract, returning "" replaces the inserted text with nothing,
            // and null keeps the edit as typed.
            if (!matcher.matches()) return ""
            return null
        }
    }

    /**
     * Declares no members; an instance of it is passed to the info sheet in showConfirmDialog.
     */
    private class ConfirmDialogListener : InfoBottomSheetFragment.InfoBottomSheetListener

    fun showConfirmDialog() {
        val fragTitle = getString(R.string.payment_scheduled_pending_info_2_title)
        val fragMessage = getString(R.string.payment_scheduled_pending_info_2_description)
        val fragButton = getString(R.string.pending_payment_screen_button)
        // The title, message and button text come from string resources.
        val dialog = InfoBottomSheetFragment.newInstance(
            fragTitle,
            fragMessage,
            null,
            fragButton,
            ConfirmDialogListener()
        )
        dialog.show(childFragmentManager, InfoBottomSheetFragment.TAG)
    }

    override fun onResume() {
        super.onResume()
        // Reads mainActivity once, so the null check and every call below use the same reference.
        val activity = mainActivity
        // Nothing is changed when mainActivity returns null.
        if (activity != null) {
            activity.showLogoToolbar()
            activity.setToolbarTitle(
                activity.getString(R.string.menu_main_invoices),
                Gravity.CENTER,
                true
            )
            activity.setProductSelectorVisible(false)
            activity.setMenuDrawerVisible(false)
            activity.setBackButtonVisible(true)
            activity.setBottomNavigationVisible(true)
            activity.setSelectedMenuOption(MenuOption.FACTURAS)
        }
    }
}
