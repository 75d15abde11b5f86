/*
 * Fetches installment payment info with one parameterless GET.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.GET

import melbelia.data.ws.api.simyoapi.model.InstallmentsResponse

interface InstallmentsApi {

    @GET(value = "payment-info/installments")
    fun getInstallments(): Call<InstallmentsResponse>
}
