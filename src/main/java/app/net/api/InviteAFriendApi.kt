/*
 * Reads the Mgm history and spends points with a POST whose body is an InviteAFriendRequest.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import melbelia.data.ws.api.simyoapi.model.InviteAFriendRequest
import melbelia.data.ws.api.simyoapi.model.InviteAFriendResponse

interface InviteAFriendApi {

    @GET(value = "mgm-history")
    fun getMgmHistory(): Call<InviteAFriendResponse>

    /**
     * Call<Void> means only the status code matters, and any response body is discarded.
     */
    @POST(value = "mgm-point-exchange")
    fun exchangeMgmPoints(@Body inviteAFriendRequest: InviteAFriendRequest): Call<Void>

}
