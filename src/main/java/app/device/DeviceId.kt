package app.device

import java.util.UUID

/**
 * The id the widget's silent re-login sends with the login: made once per install and kept in
 * the app's preferences (set up by [init] at start).
 */
object DeviceId {

    private const val PREFS = "device_prefs"
    private const val KEY = "device_id"

    private var id: String? = null

    fun init(context: android.content.Context) {
        val prefs = context.getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE)
        id = prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY, it).apply()
        }
    }

    fun id(): String = id ?: UUID.randomUUID().toString().also { id = it }
}
