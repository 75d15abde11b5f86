package app.usecase

import melbelia.entity.DownloadedInvoice
import melbelia.entity.Invoice

interface InvoiceDownloader {
    /**
     * The download is keyed by the Invoice object itself.
     */
    suspend fun downloadInvoice(invoice: Invoice): DownloadedInvoice
}
