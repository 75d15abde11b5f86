/*
 * Keeps the network-devices delay and timeout as one JSON string in preferences, with a Gson
 * adapter handling both directions. Reads go through an in-memory copy first and only parse the
 * stored string when there is no copy. Writes save the JSON first and then replace the copy. The
 * adapter writes the two fields as properties, and reads them back through a wrapper that pulls
 * each value from the JsonObject on first access.
 */
package com.zalrobex.sdk.core.repository.kpi.network.devices

import com.zalrobex.weplansdk.NetworkDevicesSettings
import com.zalrobex.weplansdk.NetworkDevicesSettingsRepository
import com.zalrobex.weplansdk.PreferencesManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class PreferencesNetworkDevicesKpiSettingsRepository(
    private val preferencesManager: PreferencesManager
) : NetworkDevicesSettingsRepository {

    companion object {
        /**
         * Built lazily once in the companion, so every repository instance shares the same Gson
         * and its registered adapter.
         */
        private val gson: Gson by lazy {
            GsonBuilder()
                .d()
                .registerTypeAdapter(
                    NetworkDevicesSettings::class.java,
                    NetworkDevicesSettingsSerializer()
                )
                .create()
        }
    }

    /**
     * Held per instance: a value written through a different instance under the same key is not
     * seen here once this copy is set.
     */
    private var cachedSettings: NetworkDevicesSettings? = null

    // Only stored settings are cached; an empty preference yields the default without caching it.
    private fun loadSettings(): NetworkDevicesSettings {
        return with(preferencesManager) {
            getStringPreference("NetworkDevicesSettings", "").let {
                when {
                    it.isEmpty() -> NetworkDevicesSettings.Empty
                    else -> gson.fromJson(it, NetworkDevicesSettings::class.java).also { settings ->
                        cachedSettings = settings
                    }
                }
            }
        }
    }

    /**
     * Until something is stored, each read goes back to preferences and returns Empty again.
     */
    override var settings: NetworkDevicesSettings
        get() = cachedSettings ?: loadSettings()
        set(value) {
            preferencesManager.saveStringPreference(
                "NetworkDevicesSettings",
                gson.toJson(value, NetworkDevicesSettings::class.java)
            )
            // Set only after the save call, so the copy never holds a value that was not first
            // passed to preferences.
            cachedSettings = value
        }

    class NetworkDevicesSettingsSerializer :
        JsonSerializer<NetworkDevicesSettings>,
        JsonDeserializer<NetworkDevicesSettings> {
        override fun serialize(
            src: NetworkDevicesSettings?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            // A null source gives a null element, not an empty object.
            return src?.let {
                JsonObject().apply {
                    addProperty("delay", it.delay)
                    addProperty("timeout", it.timeout)
                }
            }
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): NetworkDevicesSettings? {
            return json?.let {
                // Stored JSON that is not an object, such as an array, makes this cast throw a
                // ClassCastException.
                JsonNetworkDevicesSettings(json as JsonObject)
            }
        }

        companion object

        class JsonNetworkDevicesSettings(
            json: JsonObject
        ) : NetworkDevicesSettings {

            /**
             * Lazy, so a missing or non-numeric "timeout" fails when the property is first read,
             * not during fromJson.
             */
            private val timeoutValue: Int by lazy { json.F("timeout").asInt }

            private val delayValue: Long by lazy { json.F("delay").asLong }

            override val delay: Long
                get() = delayValue

            override val timeout: Int
                get() = timeoutValue
        }
    }
}
