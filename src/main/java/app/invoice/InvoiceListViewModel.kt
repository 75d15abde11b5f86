package app.invoice

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.format.DateFormats
import app.usecase.InvoiceDownloader
import app.usecase.InvoiceListApi
import melbelia.entity.DownloadedInvoice
import melbelia.entity.Invoice
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * ViewModel for invoice list screen.
 *
 * Manages invoice data fetching, filtering, and download operations for the selected subscription.
 *
 * @property getInvoiceListUseCase use case for fetching the invoice list
 * @property downloadInvoiceUseCase use case for downloading an invoice
 */
class InvoiceListViewModel(
    app: Application,
    private val getInvoiceListUseCase: InvoiceListApi,
    private val downloadInvoiceUseCase: InvoiceDownloader
) : MelbeliaAppViewModel(app) {

    /**
     * Full list of invoices for the selected subscription.
     */
    val invoices = MutableLiveData(emptyList<Invoice>())

    /**
     * Filtered list of pending invoices only (subset of [invoices]).
     */
    val pendingInvoices = MutableLiveData(emptyList<Invoice>())

    /**
     * Result of the last invoice download.
     *
     * @see InvoiceDownloader.downloadInvoice
     */
    val downloadState = MutableLiveData<DownloadedInvoice>()

    /**
     * Uppercased month of the start date of the last invoice being downloaded.
     */
    var selectedMonth: String = ""

    /**
     * Initializes the ViewModel by fetching the invoice list for the selected subscription.
     *
     * Posts empty lists if no subscription is selected.
     *
     * @see InvoiceListApi.getInvoiceList for fetch operation
     */
    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        callSuspend {
            // With no selected subscription both lists are reset to empty, so data from an earlier
            // subscription is not kept.
            CurrentUserData.selectedSubscription?.let { subscription ->
                getInvoiceListUseCase.getInvoiceList(subscription).apply {
                    invoices.postValue(this)
                    // Derived from the same fetched list, so it is always a subset of invoices.
                    // Observers of invoices are notified before this value changes.
                    pendingInvoices.postValue(filter { it.pending })
                }
            } ?: run {
                invoices.postValue(emptyList())
                pendingInvoices.postValue(emptyList())
            }
        }
    }

    /**
     * Downloads the specified invoice.
     *
     * Updates [selectedMonth] from the invoice's start date, then posts the download result to
     * [downloadState].
     *
     * @param invoice the [Invoice] entity to download
     * @see DateFormats.isoDateFormat for date parsing
     * @see DateFormats.monthYearFormat for month formatting
     */
    fun downloadInvoice(invoice: Invoice) {
        callSuspend(CallOptions(handleLoading = true)) {
            val date = DateFormats.isoDateFormat.parse(invoice.startDate)
            // If the date can't be parsed, selectedMonth keeps the month from the previous
            // download.
            if (date != null) {
                // Set before the download starts, so observers of downloadState can already read
                // the matching month.
                selectedMonth = DateFormats.monthYearFormat.format(date).uppercase()
            }
            val state = downloadInvoiceUseCase.downloadInvoice(invoice)
            downloadState.postValue(state)
        }
    }
}
