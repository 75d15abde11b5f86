/*
 * Gets the downloaded form of an invoice from the products repository inside the inherited bg call
 * and returns that DownloadedInvoice to the InvoiceDownloader caller.
 */
package app.usecase2

import app.usecase.InvoiceDownloader
import melbelia.data.repository.ProductsRepository
import melbelia.entity.DownloadedInvoice
import melbelia.entity.Invoice
import melbelia.entity.base.AppUseCase

class DownloadInvoiceUseCase(private val repository: ProductsRepository) : AppUseCase(), InvoiceDownloader {

    override suspend fun downloadInvoice(invoice: Invoice): DownloadedInvoice {
        return bg { repository.downloadInvoice(invoice) }
    }
}
