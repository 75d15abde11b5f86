/*
 * Fetches a refreshed webview token with one parameterless GET.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.GET

import melbelia.data.ws.api.oauth.model.response.RefreshWebviewTokenResponse

interface RefreshTokenApi {

    @GET("refresh-token")
    fun getRefreshWebviewToken(): Call<RefreshWebviewTokenResponse>
}
