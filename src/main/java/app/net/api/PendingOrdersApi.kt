/*
 * Fetches pending orders with one parameterless GET.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.GET

import melbelia.data.ws.api.simyoapi.model.PendingOrdersResponse

interface PendingOrdersApi {

    @GET(value = "pending-orders")
    fun getPendingOrders(): Call<PendingOrdersResponse>
}
