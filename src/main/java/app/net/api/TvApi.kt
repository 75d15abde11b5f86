/*
 * Reads the TV purchase offers and updates the TV account's email, password and parental PIN. Each
 * update is a PUT keyed by msisdn in the path, and only its status code matters.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvEmailRequest
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvParentalPinRequest
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvPasswordRequest
import melbelia.data.ws.api.simyoapi.model.PurchaseTvResponse

interface TvApi {

    @GET("purchase/tv")
    fun getPurchaseTv(): Call<PurchaseTvResponse>

    /**
     * The email, password and parental-pin updates share the tv/account prefix and differ in their
     * segment and request type.
     */
    @PUT("tv/account/email/{msisdn}")
    fun updateTvEmail(@Path("msisdn") msisdn: String, @Body request: ChangeMelbeliaTvEmailRequest): Call<Void>

    @PUT("tv/account/password/{msisdn}")
    fun updateTvPassword(
        @Path("msisdn") msisdn: String,
        @Body request: ChangeMelbeliaTvPasswordRequest
    ): Call<Void>

    /**
     * Call<Void?> decodes no body, like the other two updates, so the HTTP status alone reports
     * the outcome.
     */
    @PUT("tv/account/parental-pin/{msisdn}")
    fun updateTvParentalPin(
        @Path("msisdn") msisdn: String,
        @Body request: ChangeMelbeliaTvParentalPinRequest?
    ): Call<Void?>
}
