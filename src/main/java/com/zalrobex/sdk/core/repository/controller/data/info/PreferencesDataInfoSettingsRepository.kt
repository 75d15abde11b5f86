/*
 * Keeps one DataInfoSettings value both in memory and as a JSON string in preferences. getSettings
 * first returns the cached value. If there is none, it parses the stored JSON and caches the
 * result. If nothing is stored, it returns DataInfoSettings.Default. setSettings replaces the
 * cache at once and writes the JSON on a background task, so a read right after a set already sees
 * the new value. The nested serializer maps the two settings to the keys deleteEnabled and
 * validDays, and fills any missing key from Default.
 */
package com.zalrobex.sdk.core.repository.controller.data.info

import com.zalrobex.utils.async.doAsync
import com.zalrobex.weplansdk.DataInfoSettings
import com.zalrobex.weplansdk.DataInfoSettingsRepository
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

class PreferencesDataInfoSettingsRepository(
    private val preferencesManager: PreferencesManager
) : DataInfoSettingsRepository {

    companion object {
        private const val DataInfoSettingsKey = "DataInfoSettings"
    }

    /**
     * Stays null until a stored value is parsed or setSettings runs. The Default fallback is never
     * stored here, so each call re-reads preferences until a value exists.
     */
    private var cachedSettings: DataInfoSettings? = null
    /**
     * Built lazily, on the first read or write. The registered adapter handles DataInfoSettings in
     * both directions.
     */
    private val gson: Gson by lazy {
        GsonBuilder().serializeNulls()
            .registerTypeAdapter(DataInfoSettings::class.java, DataInfoSettingsSerializer())
            .create()
    }

    override fun getSettings(): DataInfoSettings {
        return cachedSettings ?: run {
            // apply stores the parsed value and passes it on. A null result falls through to
            // Default.
            readSettings(preferencesManager)?.apply {
                cachedSettings = this
            } ?: DataInfoSettings.Default
        }
    }

    private fun readSettings(preferencesManager: PreferencesManager): DataInfoSettings? {
        // An empty string means no stored entry, so parsing is skipped and null is returned.
        val settingsStringJson = preferencesManager.getStringPreference(DataInfoSettingsKey, "")
        return if (settingsStringJson.isNotEmpty()) {
            gson.fromJson(settingsStringJson, DataInfoSettings::class.java)
        } else null
    }

    override fun setSettings(settings: DataInfoSettings) {
        this.cachedSettings = settings
        // The save runs off the calling thread. The cache is already updated, so getSettings does
        // not depend on when the write finishes.
        doAsync {
            preferencesManager.saveStringPreference(DataInfoSettingsKey, gson.toJson(settings, DataInfoSettings::class.java))
        }
    }
    
    class DataInfoSettingsSerializer: JsonDeserializer<DataInfoSettings>, JsonSerializer<DataInfoSettings> {

        companion object {
            private const val DeleteEnabledKey = "deleteEnabled"
            private const val ValidDaysKey = "validDays"
        }
        
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DataInfoSettings? {
            // Expects the stored element to be a JSON object. A null element gives null.
            return json?.let { JsonDataInfoSettings(it as JsonObject) }
        }
    
        override fun serialize(src: DataInfoSettings?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
            // A null source gives a null element instead of an object.
            return src?.let {
                JsonObject().apply {
                    addProperty(DeleteEnabledKey, it.canDeleteOldData())
                    addProperty(ValidDaysKey, it.getDaysToConsiderDataValid())
                }
            }
        }
        
        class JsonDataInfoSettings(json: JsonObject): DataInfoSettings {

            /**
             * A missing key falls back to Default. For example, {"validDays":7} takes
             * deleteEnabled from Default and validDays as 7.
             */
            private val deleteEnabled: Boolean = json.get(DeleteEnabledKey)?.asBoolean
                ?: DataInfoSettings.Default.canDeleteOldData()

            private val validDays: Int = json.get(ValidDaysKey)?.asInt
                ?: DataInfoSettings.Default.getDaysToConsiderDataValid()
            
            override fun canDeleteOldData(): Boolean = deleteEnabled

            override fun getDaysToConsiderDataValid(): Int = validDays

        }
        
    }

}
