package app.usecase;

import java.util.List;

import melbelia.entity.Invoice;
import melbelia.entity.Subscription;

import kotlin.coroutines.Continuation;

public interface InvoiceListApi {
    /**
     * Invoices are listed only for the subscription passed in.
     */
    Object getInvoiceList(Subscription subscription, Continuation<? super List<Invoice>> continuation);
}
