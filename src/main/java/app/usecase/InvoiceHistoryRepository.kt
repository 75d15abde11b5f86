package app.usecase

import melbelia.entity.DisabledLine
import melbelia.entity.Invoice

/**
 * Old invoices are fetched by DisabledLine, not by Subscription.
 */
interface InvoiceHistoryRepository {
    suspend fun getOldInvoices(disabledLine: DisabledLine): List<Invoice>
}
