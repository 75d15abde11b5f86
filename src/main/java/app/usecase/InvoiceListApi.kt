package app.usecase

import melbelia.entity.Invoice
import melbelia.entity.Subscription

interface InvoiceListApi {
    /**
     * Invoices are listed only for the subscription passed in.
     */
    suspend fun getInvoiceList(subscription: Subscription): List<Invoice>
}
