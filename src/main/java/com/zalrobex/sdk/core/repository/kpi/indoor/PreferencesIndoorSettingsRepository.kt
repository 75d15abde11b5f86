/*
 * Stores indoor settings as two independent preference strings. The base indoor settings are
 * written through a Gson adapter that keeps only wifiScanBanTime, and the sensor settings through
 * SensorSettings' own JSON conversion. getSettings loads both on first use, wraps them in one
 * holder and caches it. setSettings writes both keys and then replaces the cache.
 */
package com.zalrobex.sdk.core.repository.kpi.indoor

import com.zalrobex.weplansdk.IndoorKpiBaseSettings
import com.zalrobex.weplansdk.IndoorSettings
import com.zalrobex.weplansdk.IndoorSettingsRepository
import com.zalrobex.weplansdk.PreferencesManager
import com.zalrobex.weplansdk.SensorSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class PreferencesIndoorSettingsRepository(
    private val preferencesManager: PreferencesManager,
): IndoorSettingsRepository {

    companion object {
        /**
         * Created on first use. The hierarchy adapter means any implementation of
         * IndoorKpiBaseSettings, not just the interface type, is written by
         * IndoorKpiBaseSerializer.
         */
        private val gson: Gson by lazy {
            GsonBuilder()
                .serializeNulls()
                .registerTypeHierarchyAdapter(IndoorKpiBaseSettings::class.java, IndoorKpiBaseSerializer())
                .create()
        }
    }

    private var cachedSettings: IndoorSettings? = null

    private fun loadIndoorKpiSettings(): IndoorKpiBaseSettings {
        val json = preferencesManager.getStringPreference(
            "IndoorKpiBaseSettings",
            ""
        )
        // An empty string means the key was never written, so Default is used instead of parsing.
        return if (json.isNotEmpty()) {
            gson.fromJson(json, IndoorKpiBaseSettings::class.java)
        } else {
            IndoorKpiBaseSettings.Default
        }
    }

    /**
     * Same empty-means-absent rule as the base settings, but parsing is delegated to
     * SensorSettings.fromJsonString.
     */
    private fun loadSensorSettings(): SensorSettings =
        preferencesManager.getStringPreference("IndoorSensorSettings", "")
            .takeIf { it.isNotEmpty() }
            ?.let { SensorSettings.fromJsonString(it) }
            ?: SensorSettings.Default

    /**
     * Both parts are loaded together only when nothing is cached. Each part falls back to its own
     * Default independently.
     */
    override fun getSettings(): IndoorSettings = cachedSettings ?: IndoorSettingsHolder(
        indoor = loadIndoorKpiSettings(),
        sensorSettings = loadSensorSettings()
    ).apply {
        cachedSettings = this
    }

    private fun saveIndoorKpiSettings(
        indoor: IndoorKpiBaseSettings,
    ) {
        val json = gson.toJson(indoor, IndoorKpiBaseSettings::class.java)
        preferencesManager.saveStringPreference(
            "IndoorKpiBaseSettings",
            json
        )
    }

    private fun saveSensorSettings(sensorSettings: SensorSettings) {
        preferencesManager.saveStringPreference(
            "IndoorSensorSettings",
            sensorSettings.toJsonString()
        )
    }

    override fun setSettings(settings: IndoorSettings) {
        saveIndoorKpiSettings(settings.indoorSettings)
        saveSensorSettings(settings.sensorSettings)
        // Both keys are written before the cache changes.
        cachedSettings = settings
    }

    class IndoorSettingsHolder(
        indoor: IndoorKpiBaseSettings,
        override val sensorSettings: SensorSettings
    ) : IndoorSettings {
        override val indoorSettings: IndoorKpiBaseSettings = indoor
    }

    class IndoorKpiBaseSerializer : JsonSerializer<IndoorKpiBaseSettings>,
        JsonDeserializer<IndoorKpiBaseSettings> {

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): IndoorKpiBaseSettings? =
            json?.let { JsonIndoorKpiBaseSettings(it as JsonObject) }

        override fun serialize(
            src: IndoorKpiBaseSettings?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            // Null in gives null out, rather than an empty object.
            if (src == null) {
                return null
            }
            return JsonObject().apply {
                addProperty("wifiScanBanTime", src.wifiScanBanTime)
            }
        }

        class JsonIndoorKpiBaseSettings(json: JsonObject) : IndoorKpiBaseSettings {
            /**
             * The key is read on first access, not at construction. For example,
             * {"wifiScanBanTime":60000} yields 60000, while {} yields
             * IndoorKpiBaseSettings.Default.wifiScanBanTime.
             */
            private val wifiScanBanTimeLazy: Lazy<Long> = lazy {
                json.get("wifiScanBanTime")?.asLong ?: IndoorKpiBaseSettings.Default.wifiScanBanTime
            }

            override val wifiScanBanTime: Long get() = wifiScanBanTimeLazy.value
        }
    }

}
