package app.ui.dialog

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Delivers the remote-config value of a key (a flag, or a JSON config) once the latest values
 * are fetched and activated; until then, or when the fetch fails, the defaults apply.
 */
object EventBus {
    val gson = Gson()

    /** Boolean flags. */
    fun subscribe(key: String, callback: (Boolean) -> Unit) {
        val config = FirebaseRemoteConfig.getInstance()
        config.fetchAndActivate().addOnCompleteListener {
            callback(config.getBoolean(key))
        }
    }

    /** JSON configs, parsed into [T]; null when the key holds no value that parses. */
    @JvmName("subscribeConfig")
    inline fun <reified T> subscribe(key: String, noinline callback: (T?) -> Unit) {
        val config = FirebaseRemoteConfig.getInstance()
        config.fetchAndActivate().addOnCompleteListener {
            val value = try {
                gson.fromJson(config.getString(key), T::class.java)
            } catch (e: Exception) {
                null
            }
            callback(value)
        }
    }
}

/**
 * The remote-config text of a key, after the latest values are fetched and activated (the
 * defaults when the fetch fails).
 */
suspend fun fetchStringRemoteConfig(key: String): String = suspendCancellableCoroutine { continuation ->
    val config = FirebaseRemoteConfig.getInstance()
    config.fetchAndActivate().addOnCompleteListener {
        continuation.resume(config.getString(key))
    }
}
