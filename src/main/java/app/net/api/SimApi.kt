/*
 * Handles SIM and eSIM tasks for a line. It reads the QR, PUK and status with msisdn as a query,
 * and posts activation, block, unblock, duplicate and QR email requests. It also repeats the
 * personal-data and countries reads, and only the duplicate POST returns a parsed body.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import melbelia.data.ws.api.simyoapi.model.ActivateOrDuplicateResponse
import melbelia.data.ws.api.simyoapi.model.ActivateSimRequest
import melbelia.data.ws.api.simyoapi.model.BlockUnblockRequest
import melbelia.data.ws.api.simyoapi.model.ChangeOrDuplicateRequest
import melbelia.data.ws.api.simyoapi.model.CountriesResponse
import melbelia.data.ws.api.simyoapi.model.PersonalData
import melbelia.data.ws.api.simyoapi.model.PukResponse
import melbelia.data.ws.api.simyoapi.model.QrResponse
import melbelia.data.ws.api.simyoapi.model.QrSendEmailRequest
import melbelia.data.ws.api.simyoapi.model.SimStatusResponse

interface SimApi {

    /**
     * msisdn is a required query value here, not a path segment as in ServiceApi.
     */
    @GET("esim/qr")
    fun getEsimQr(@Query("msisdn") msisdn: String): Call<QrResponse>

    @GET("sim/puk")
    fun getSimPuk(@Query("msisdn") msisdn: String): Call<PukResponse>

    @POST("esim/qr-email")
    fun sendEsimQrEmail(
        @Body qrSendEmailRequest: QrSendEmailRequest
    ): Call<Void>

    @POST("sim/activation")
    fun activateSim(
        @Body activateSimRequest: ActivateSimRequest
    ): Call<Void>

    /**
     * Block and unblock take the same BlockUnblockRequest type and differ only in their path.
     */
    @POST("sim/block")
    fun blockSim(
        @Body blockUnblockRequest: BlockUnblockRequest
    ): Call<Void>

    @POST("sim/un-block")
    fun unblockSim(
        @Body blockUnblockRequest: BlockUnblockRequest
    ): Call<Void>

    /**
     * Of the POSTs here, only duplication returns a body, ActivateOrDuplicateResponse, while the
     * rest return Call<Void>.
     */
    @POST("sim/duplicate")
    fun duplicateSim(
        @Body changeOrDuplicateRequest: ChangeOrDuplicateRequest
    ): Call<ActivateOrDuplicateResponse>

    /**
     * Same GET and PersonalData type as ServiceApi.getPersonalData.
     */
    @GET("personal-data")
    fun getPersonalData(): Call<PersonalData>

    @GET("countries")
    fun getCountries(): Call<CountriesResponse>

    /**
     * msisdn is required and is sent as a query.
     */
    @GET("sim/status")
    fun getSimStatus(@Query("msisdn") msisdn: String): Call<SimStatusResponse>

}
