/*
 * Fetches the disabled lines, and the old invoices of one line, from the remote API, running each
 * blocking call inside bg. The response body is turned into entity lists by the response type's
 * map(). A failed HTTP status or a missing body is thrown as the exception built by manageError,
 * tagged with the ChangeType of that request.
 */
package melbelia.data.repository.impl

import app.net.api.DisabledLineApi
import app.model.ChangeType
import melbelia.data.repository.DisabledLinesRepository
import melbelia.data.repository.base.AppRepository
import melbelia.data.ws.api.simyoapi.model.DisabledLinesResponse
import melbelia.data.ws.api.simyoapi.model.InvoiceListResponse
import melbelia.entity.DisabledLine
import melbelia.entity.Invoice

class DisabledLinesRepositoryImpl(val disabledLinesApi: DisabledLineApi) :
    AppRepository(), DisabledLinesRepository {

    override suspend fun getDisabledLines(): List<DisabledLine> = bg {
        disabledLinesApi.getDisabledLines().execute().let {
            when {
                // The null body is rejected here, before the cast in the else branch, so the !!
                // there never meets a null.
                !it.isSuccessful || it.body() == null -> throw manageError(
                    ChangeType.DISABLED_LINES, it.errorBody())
                else -> (it.body()!! as DisabledLinesResponse).map()
            }
        }
    }

    override suspend fun getOldInvoices(disabledLine: DisabledLine): List<Invoice> = bg {
        disabledLinesApi.requestOldInvoices(disabledLine).execute().let {
            when {
                !it.isSuccessful || it.body() == null -> throw manageError(
                    ChangeType.OLD_INVOICES, it.errorBody())
                else -> (it.body()!! as InvoiceListResponse).map()
            }
        }
    }
}
