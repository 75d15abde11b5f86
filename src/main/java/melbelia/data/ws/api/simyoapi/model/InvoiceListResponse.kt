/*
 * Carries the invoices read from the "invoice_info_list" key; map() returns that same list,
 * already made of Invoice entities.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Invoice

data class InvoiceListResponse(
    @SerializedName("invoice_info_list") val invoiceList: List<Invoice>,
) : AppApiResponse<List<Invoice>>() {
    override fun map(): List<Invoice> {
        return invoiceList
    }

}
