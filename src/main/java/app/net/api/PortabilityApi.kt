/*
 * Reads the customer id and portability records, and posts a cancellation whose result is parsed
 * into PortabilityCancellationResponse.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import melbelia.data.ws.api.simyoapi.model.CancelPortabilityCancellationRequest
import melbelia.data.ws.api.simyoapi.model.CustomerResponse
import melbelia.data.ws.api.simyoapi.model.PortabilitiesResponse
import melbelia.data.ws.api.simyoapi.model.PortabilityCancellationResponse

interface PortabilityApi {
    /**
     * ServiceApi declares the same customer-id GET with the same CustomerResponse type.
     */
    @GET(value = "customer-id")
    fun getCustomerId(): Call<CustomerResponse>

    @POST(value = "portability/cancellation")
    fun cancelPortability(@Body request: CancelPortabilityCancellationRequest): Call<PortabilityCancellationResponse>

    @GET(value = "portability")
    fun getPortabilities(): Call<PortabilitiesResponse>
}
