/*
 * Contract for listing disabled lines and fetching the older invoices of one given line.
 */
package melbelia.data.repository

import melbelia.entity.DisabledLine
import melbelia.entity.Invoice

interface DisabledLinesRepository {
    suspend fun getDisabledLines(): List<DisabledLine>
    suspend fun getOldInvoices(disabledLine: DisabledLine): List<Invoice>
}
