/*
 * Declares Retrofit endpoints that read usage data for one line, each returning an unexecuted Call
 * that the caller runs with execute or enqueue. All three share billCycleType and a nullable
 * registerDate, and Retrofit leaves a query out of the URL entirely when its value is null.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

import melbelia.data.ws.api.simyoapi.model.ConsumptionsByCycleResponse
import melbelia.data.ws.api.simyoapi.model.ConsumptionsResponse
import melbelia.data.ws.api.simyoapi.model.GraphsResponse

interface ConsumptionApi {

    @GET("graphs")
    fun getGraphs(
        @Query(value = "biannual") biannual: Boolean,
        @Query(value = "billCycleType") billCycleType: Int,
        @Query(value = "cyclesNumber") cyclesNumber: Int,
        @Query(value = "msisdn") msisdn: String,
        @Query(value = "registerDate") registerDate: String?,
    ): Call<GraphsResponse>

    /**
     * The User-Agent header is sent only when userAgent is non-null, because Retrofit omits a
     * header whose value is null.
     */
    @GET("consumption-by-cycle")
    fun getConsumptionByCycle(
        @Header("User-Agent") userAgent: String?,
        @Query(value = "billCycleType") billCycleType: Int,
        @Query(value = "msisdn") msisdn: String,
        @Query(value = "payType") payType: String,
        @Query(value = "registerDate") registerDate: String?,
    ): Call<ConsumptionsByCycleResponse>

    /**
     * msisdn fills a path segment here and is URL-encoded by Retrofit, while the other two methods
     * send it as a query.
     */
    @GET("consumptions/{msisdn}")
    fun getConsumptions(
        @Header("User-Agent") userAgent: String?,
        @Path("msisdn") msisdn: String,
        @Query(value = "billCycleType") billCycleType: Int,
        @Query(value = "consumptionType") consumptionType: String,
        @Query(value = "cyclesNumber") cyclesNumber: Int,
        @Query(value = "registerDate") registerDate: String?,
    ): Call<ConsumptionsResponse>
}
