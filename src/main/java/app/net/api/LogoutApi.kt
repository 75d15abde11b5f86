/*
 * Ends the session with a bodiless DELETE.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.DELETE

interface LogoutApi {

    @DELETE(value = "user/logout")
    fun logout(): Call<Void>

}
