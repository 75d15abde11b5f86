/*
 * Groups the Mgm points endpoints. Six GETs read customer info, images, exchange options and three
 * histories. Four POSTs act on points, and the three that send a body return Call<Void>, so their
 * success shows only in the HTTP status. Every method returns a lazy Call that does nothing until
 * executed or enqueued.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import melbelia.data.ws.api.simyoapi.model.MgmCustomerInfoResponse
import melbelia.data.ws.api.simyoapi.model.MgmExchangeInfoResponse
import melbelia.data.ws.api.simyoapi.model.MgmImagesInfoResponse
import melbelia.data.ws.api.simyoapi.model.MgmInvitationCodeResponse
import melbelia.data.ws.api.simyoapi.model.MgmLegacyHistoryInfoResponse
import melbelia.data.ws.api.simyoapi.model.MgmMoneyExchangeRequest
import melbelia.data.ws.api.simyoapi.model.MgmTransferRequest
import melbelia.data.ws.api.simyoapi.model.MgmUseGigasRequest
import melbelia.data.ws.api.simyoapi.model.MgmUsedPointsHistoryResponse
import melbelia.data.ws.api.simyoapi.model.MgmYouWillReceivePointsResponse

interface MgmApi {

    @GET(value = "mgm")
    fun getMgm(): Call<MgmCustomerInfoResponse>

    @GET(value = "mgm/images")
    fun getMgmImages(): Call<MgmImagesInfoResponse>

    @GET(value = "mgm/exchange")
    fun getMgmExchange(): Call<MgmExchangeInfoResponse>

    /**
     * The three history endpoints share the mgm/history prefix and differ only in their last
     * segment: legacy, received-points and used-points.
     */
    @GET(value = "mgm/history/legacy")
    fun getLegacyHistory(): Call<MgmLegacyHistoryInfoResponse>

    @GET(value = "mgm/history/received-points")
    fun getReceivedPoints(): Call<MgmYouWillReceivePointsResponse>

    @GET(value = "mgm/history/used-points")
    fun getUsedPointsHistory(): Call<MgmUsedPointsHistoryResponse>

    /**
     * Money and data exchanges are separate paths under mgm/exchange, and each takes its own
     * request type.
     */
    @POST(value = "mgm/exchange/money")
    fun exchangeMoney(@Body mgmMoneyExchangeRequest: MgmMoneyExchangeRequest): Call<Void>

    @POST(value = "mgm/exchange/data")
    fun exchangeData(@Body mgmUseGigasRequest: MgmUseGigasRequest): Call<Void>

    @POST(value = "mgm/transfer")
    fun transferMgm(@Body mgmTransfer: MgmTransferRequest): Call<Void>

    /**
     * This is a POST with no body parameter, so Retrofit sends an empty request body, and the
     * reply is parsed into MgmInvitationCodeResponse.
     */
    @POST(value = "mgm/invitation-code")
    fun getInvitationCode(): Call<MgmInvitationCodeResponse>
}
