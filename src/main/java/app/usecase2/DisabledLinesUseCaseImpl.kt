/*
 * Returns a disabled line's old invoices straight from DisabledLinesRepository. Unlike most use
 * cases here, the call does not go through bg.
 */
package app.usecase2

import app.usecase.InvoiceHistoryRepository
import melbelia.data.repository.DisabledLinesRepository
import melbelia.entity.DisabledLine
import melbelia.entity.Invoice
import melbelia.entity.base.AppUseCase

class DisabledLinesUseCaseImpl(private val disabledLinesRepository: DisabledLinesRepository) : InvoiceHistoryRepository,
    AppUseCase() {
    override suspend fun getOldInvoices(line: DisabledLine): List<Invoice> = disabledLinesRepository.getOldInvoices(line)
}
