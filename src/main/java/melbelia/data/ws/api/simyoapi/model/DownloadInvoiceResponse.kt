/*
 * Carries an invoice download reply and maps it to the app's DownloadedInvoice entity.
 */
package melbelia.data.ws.api.simyoapi.model

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.DownloadedInvoice

data class DownloadInvoiceResponse(
    val content: String,
    val filename: String
) : AppApiResponse<DownloadedInvoice>() {
    /**
     * Copies both fields as they are, without decoding the content.
     */
    override fun map(): DownloadedInvoice = DownloadedInvoice(
        content = content,
        filename = filename
    )
}
