package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.DownloadedInvoice;
import melbelia.entity.Invoice;

public interface InvoiceDownloader {
    /**
     * The download is keyed by the Invoice object itself.
     */
    Object downloadInvoice(Invoice invoice, Continuation<? super DownloadedInvoice> continuation);
}
