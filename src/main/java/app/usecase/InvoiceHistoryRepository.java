package app.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

import melbelia.entity.DisabledLine;
import melbelia.entity.Invoice;

/**
 * Old invoices are fetched by DisabledLine, not by Subscription.
 */
public interface InvoiceHistoryRepository {
    Object getOldInvoices(DisabledLine disabledLine, Continuation<? super List<Invoice>> continuation);
}
