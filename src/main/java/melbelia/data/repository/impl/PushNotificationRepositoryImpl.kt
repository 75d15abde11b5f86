package melbelia.data.repository.impl

import app.config.AppConfig
import app.net.api.PushTokenApi
import com.google.gson.Gson
import melbelia.data.repository.PushNotificationRepository
import melbelia.data.repository.SecureStorageRepository
import melbelia.data.ws.api.simyoapi.model.RegisterTokenRequest
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Registers the device's push token for the stored customer ("customer_id" in secure storage)
 * through PushTokenApi, on the API host. Without a stored customer nothing is sent and false is
 * returned, as for a failed call.
 */
class PushNotificationRepositoryImpl(private val storage: SecureStorageRepository) : PushNotificationRepository {

    // Built for each call, so that it goes to the API address set at that moment.
    private val api: PushTokenApi
        get() = Retrofit.Builder()
            .baseUrl(AppConfig.apiUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(PushTokenApi::class.java)

    override suspend fun register(deviceToken: String): Boolean = send(deviceToken, true)

    override suspend fun unregister(deviceToken: String): Boolean = send(deviceToken, false)

    private suspend fun send(deviceToken: String, register: Boolean): Boolean {
        val customerId = storage.getString("customer_id")
        if (customerId.isEmpty() || deviceToken.isEmpty()) return false
        val body = RegisterTokenRequest(deviceToken, customerId)
        return try {
            (if (register) api.registerToken(body) else api.unregisterToken(body)).isSuccessful
        } catch (e: Exception) {
            false
        }
    }
}
