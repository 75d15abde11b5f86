package melbelia.data.ws.api.simyoapi.model

import q5.c_2

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Invoice

data class InvoiceListResponse(
    @c_2("invoice_info_list") val invoiceList: List<Invoice>,
) : AppApiResponse<List<Invoice>>() {
    /**
     * Returns the held list itself; the elements are already entities, with no conversion.
     */
    override fun map(): List<Invoice> {
        return invoiceList
    }

}
