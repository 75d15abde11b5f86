package invoices

import android.app.Application
import app.format.DateFormats
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.InvoiceDownloader
import app.usecase.InvoiceListApi
import app.usecase.PaymentInfoRepository2
import java.util.Calendar
import melbelia.entity.DownloadedInvoice
import melbelia.entity.Invoice
import melbelia.entity.PaymentInfo
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel
import androidx.lifecycle.MutableLiveData

/**
 * ViewModel for invoice statements history.
 */
class InvoiceViewModel
(
	app: Application,
	private val getInvoiceListUseCase: InvoiceListApi,
	private val downloadInvoiceUseCase: InvoiceDownloader,
	private val getPaymentInfoUseCase: PaymentInfoRepository2,
	getDataMenuUseCase: DataMenuRepository2,
	getDataSubscriptionsUseCase: DataSubscriptionsApi
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {
	/**
	 * The invoice data for the active subscription.
	 */
	val invoices: MutableLiveData<List<Invoice>> = MutableLiveData(emptyList())

	// Subset of invoices whose pending flag is set, taken from the same six-month window.
	val pendingInvoices: MutableLiveData<List<Invoice>> = MutableLiveData(emptyList())

	/**
	 * The current state of the downloaded invoice.
	 */
	val downloadState: MutableLiveData<DownloadedInvoice> = MutableLiveData<DownloadedInvoice>()

	/**
	 * The payment info for the active subscription.
	 */
	val paymentInfo: MutableLiveData<PaymentInfo?> = MutableLiveData<PaymentInfo?>()

	/**
	 * The month of the selected invoice, formatted as month-year in uppercase.
	 */
	var selectedMonth = ""

	/**
	 * Reloads the subscriptions and menu data when no subscription is selected
	 */
	private fun ensureSubscriptionSelected() {
		if (CurrentUserData.selectedSubscriptionId.value
				.isNullOrEmpty()
		) {
			retrieveSubscriptionsData()
			retrieveMenuData()
		}
	}

	/**
	 * Requests a download for the given invoice.
	 *
	 * @param invoice The invoice to be downloaded.
	 */
	fun downloadInvoice(invoice: Invoice) {
		// selectedMonth is written before downloadState, so an observer of the download can read
		// the matching month; if the parse yields null it keeps its previous value.
		callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
	        // Remove the day number from date, format to month-year value and make it uppercase
	        DateFormats.isoDateFormat.parse(invoice.endDate)
	            ?.let { selectedMonth = DateFormats.monthYearFormat.format(it).uppercase() }

	        downloadState.postValue(downloadInvoiceUseCase.downloadInvoice(invoice))
		}
	}

	fun loadInvoices() {
		ensureSubscriptionSelected()
		// If there is still no selected subscription, nothing loads and the previous values stay.
		val subscription = CurrentUserData.selectedSubscription
		if (subscription != null) {
			callSuspend {
				// Get all invoices from the selected subscription
				val invoiceList = getInvoiceListUseCase
	                .getInvoiceList(subscription)

				//Filter invoices from the last 6 months
				val sixMonthsAgo = Calendar.getInstance()
				sixMonthsAgo.add(Calendar.MONTH, -6)

				// before() is strict, so an invoice ending exactly at the cutoff instant is
				// dropped; the cutoff keeps the current time of day.
				val last6MoninvoiceList = invoiceList.filter { invoice ->
	                sixMonthsAgo.time.before(DateFormats.isoDateFormat.parse(invoice.endDate))
				}
				invoices.postValue(last6MoninvoiceList)
				pendingInvoices.postValue(last6MoninvoiceList.filter { invoice -> invoice.pending })

				// Get payment info
				paymentInfo.postValue(getPaymentInfoUseCase.getPaymentInfo(subscription))
			}
		}
	}

	// A null subscription leaves the current data untouched.
	override fun resetContents(subscription: Subscription?) {
		subscription?.let { loadInvoices() }
	}
}
