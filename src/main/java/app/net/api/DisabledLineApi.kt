/*
 * Lists disabled lines and requests old invoices for one of them.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import melbelia.data.ws.api.simyoapi.model.DisabledLinesResponse
import melbelia.data.ws.api.simyoapi.model.InvoiceListResponse
import melbelia.entity.DisabledLine

interface DisabledLineApi {

    @GET(value = "disabled-msisdn")
    fun getDisabledLines(): Call<DisabledLinesResponse>

    /**
     * The DisabledLine entity itself is converted into the POST body, and the reply is parsed as
     * InvoiceListResponse.
     */
    @POST(value = "old-invoices")
    fun requestOldInvoices(@Body disabledLine: DisabledLine): Call<InvoiceListResponse>
}
