/*
 * Backs an invoices screen: init fetches the disabled lines, selecting a line loads that line's
 * older invoices, and downloading an invoice publishes the file. Each result is posted to LiveData
 * from inside a callSuspend block. selectLine reads disabledLines.value, so the disabled lines
 * must have arrived first. billingPeriod is set before the download is posted, so
 * downloadedInvoice observers can read it.
 */
package billing.invoices

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.format.DateFormats
import app.usecase.DisabledLinesApi
import app.usecase.InvoiceDownloader
import app.usecase.InvoiceHistoryRepository
import melbelia.entity.DisabledLine
import melbelia.entity.DownloadedInvoice
import melbelia.entity.Invoice
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import java.util.Locale

class InvoicesViewModel(private val getDisabledLinesUseCase: DisabledLinesApi,
                        private val getOldInvoicesUseCase: InvoiceHistoryRepository,
                        private val downloadInvoiceUseCase: InvoiceDownloader,
                        app: Application) : MelbeliaAppViewModel(app) {

    val disabledLines: MutableLiveData<List<DisabledLine>> = MutableLiveData()
    val oldInvoices: MutableLiveData<List<Invoice>> = MutableLiveData()
    val downloadedInvoice: MutableLiveData<DownloadedInvoice> = MutableLiveData()

    var selectedLinePosition = 0
    var billingPeriod: String = ""

    fun loadDisabledLines(){

        // Loading is tracked but handleError is off, matching the invoice lookup in selectLine.
        callSuspend(CallOptions(handleLoading = true, handleError = false)){
            disabledLines.postValue(getDisabledLinesUseCase.getDisabledLines())
        }

    }

    fun downloadInvoice(invoice: Invoice){
        callSuspend(CallOptions(handleLoading = true)){
            // If parsing yields null, billingPeriod keeps its previous value.
            val date = DateFormats.isoDateFormat.parse(invoice.endDate)
            date?.let {
                // Locale.ROOT keeps the uppercasing independent of the device locale.
                billingPeriod = DateFormats.monthYearFormat.format(it).uppercase(Locale.ROOT)
            }
            downloadedInvoice.postValue(downloadInvoiceUseCase.downloadInvoice(invoice))
        }
    }

    fun selectLine(selectedLinePosition: Int){
        // Stored before the lookup, so it changes even if the index access below throws.
        this.selectedLinePosition = selectedLinePosition
        // positions are 1-based relative to the disabled lines list
        val line = disabledLines.value!![selectedLinePosition - 1]

        callSuspend(CallOptions(handleLoading = true, handleError = false)){
            oldInvoices.postValue(getOldInvoicesUseCase.getOldInvoices(line))
        }
    }

    /**
     * Both bundles are ignored; only the disabled-lines fetch starts here.
     */
    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        loadDisabledLines()
    }
}
