/*
 * Declares Retrofit login and MSISDN authentication endpoints; each returns an unexecuted Call for
 * an AccessTokenResponse, so the caller must execute or enqueue it.
 */
package auth

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import melbelia.data.ws.api.oauth.model.request.TokenRequest
import melbelia.data.ws.api.oauth.model.request.TokenWithMsisdnRequest
import melbelia.data.ws.api.oauth.model.response.AccessTokenResponse

/**
 * Auth API
 */
interface AuthApi {
    /**
     * The device id goes out in the User-Agent header, and the channel query value is fixed in the
     * path.
     */
    @Headers("Content-type: application/json")
    @POST("user/login?channel=04")
    fun obtainToken(
        @Header("User-Agent") deviceId: String?,
        @Body tokenRequest: TokenRequest
    ): Call<AccessTokenResponse>

    @Headers("Content-type: application/json")
    @POST("user/authentication?channel=04")
    fun authenticateWithMsisdn(@Body tokenWithMsisdnRequest: TokenWithMsisdnRequest):
            Call<AccessTokenResponse>
}
