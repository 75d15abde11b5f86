/*
 * Retrofit suspend endpoints that register and unregister a push token, both posting the same
 * RegisterTokenRequest body.
 */
package app.net.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import melbelia.data.ws.api.simyoapi.model.RegisterTokenRequest

interface PushTokenApi {
    /**
     * Each call returns Response<Void?>, so callers judge success by the HTTP status rather than a
     * body.
     */
    @POST("api/push-notification/MelbeliaAppAndroid/token")
    suspend fun registerToken(@Body body: RegisterTokenRequest): Response<Void?>

    @POST("api/push-notification/MelbeliaAppAndroid/token/unregister")
    suspend fun unregisterToken(@Body body: RegisterTokenRequest): Response<Void?>
}
