/*
 * Implements InvoiceListApi: the invoices of the given subscription are fetched from
 * ProductsRepository inside bg and returned as a list.
 */
package app.usecase2

import app.usecase.InvoiceListApi
import melbelia.data.repository.ProductsRepository
import melbelia.entity.Invoice
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class InvoiceListUseCase(
    private val productsRepository: ProductsRepository
) : AppUseCase(), InvoiceListApi {
    override suspend fun getInvoiceList(subscription: Subscription): List<Invoice> {
        return bg { productsRepository.getInvoiceList(subscription) }
    }
}
