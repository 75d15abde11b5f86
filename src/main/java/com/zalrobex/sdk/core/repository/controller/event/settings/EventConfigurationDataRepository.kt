/*
 * Keeps TriggerSettings in memory and as a JSON string in preferences, and notifies registered
 * listeners when they change. The constructor starts a background read to fill the cache early.
 * fetchSettings reads the settings on a background task. Then, on the UI thread, it registers the
 * callback and calls it with the current value. setTriggerSettings updates the cache, saves the
 * JSON asynchronously, and calls every registered callback. When nothing is stored,
 * getTriggerSettings returns DefaultTriggerSettings without caching it.
 */
package com.zalrobex.sdk.core.repository.controller.event.settings

import com.zalrobex.utils.async.doAsync
import com.zalrobex.utils.async.uiThread
import com.zalrobex.weplansdk.EventConfigurationRepository
import com.zalrobex.weplansdk.PreferencesManager
import com.zalrobex.weplansdk.TriggerSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class EventConfigurationDataRepository(
    private val preferencesManager: PreferencesManager
) : EventConfigurationRepository {

    /**
     * Stays null until a stored value is parsed or setTriggerSettings runs.
     */
    private var cachedTriggerSettings: TriggerSettings? = null

    init {
        doAsync {
            getTriggerSettings()
        }
    }

    private val gson: Gson by lazy {
        GsonBuilder().serializeNulls()
            .registerTypeAdapter(TriggerSettings::class.java, TriggerSettingsSerializer())
            .create()
    }
    /**
     * Filled only by fetchSettings and never emptied in this class. Each entry runs on every
     * setTriggerSettings call.
     */
    private val callbacks: MutableList<(TriggerSettings) -> Unit> = mutableListOf()

    override fun fetchSettings(callback: (TriggerSettings) -> Unit) {
        doAsync {
            val settings = getTriggerSettings()
            uiThread {
                // The callback is registered only after the value is read. It first gets the
                // current settings, then every later set.
                callbacks.add(callback)
                callback(settings)
            }
        }
    }

    /**
     * Synchronized so the startup load and fetch calls run one at a time. A later caller finds the
     * cache already filled by an earlier successful read.
     */
    @Synchronized
    fun getTriggerSettings(): TriggerSettings {
        return cachedTriggerSettings ?: run {
            readTriggerSettings(preferencesManager)?.apply { cachedTriggerSettings = this } ?: DefaultTriggerSettings
        }
    }

    private fun readTriggerSettings(preferencesManager: PreferencesManager): TriggerSettings? {
        val settingsStringJson = preferencesManager.getStringPreference(TriggerSettingsKey, "")
        return if (settingsStringJson.isNotEmpty()) {
            gson.fromJson(settingsStringJson, TriggerSettings::class.java)
        } else null
    }

    override fun setTriggerSettings(triggerSettings: TriggerSettings) {
        // The cache is set before the async save, so readers see the new value immediately.
        cachedTriggerSettings = triggerSettings
        doAsync {
            preferencesManager.saveStringPreference(TriggerSettingsKey, gson.toJson(triggerSettings, TriggerSettings::class.java))
        }
        // Callbacks run on whatever thread calls setTriggerSettings, not through uiThread.
        callbacks.forEach {
            it.invoke(triggerSettings)
        }
    }

    companion object {
        private const val TriggerSettingsKey = "TriggerSettings"
    }

    /**
     * Used when no JSON is stored, with both triggers enabled.
     */
    object DefaultTriggerSettings: TriggerSettings {
        override fun isBadAccuracyTriggerAvailable(): Boolean = true
        override fun isScanWifiTriggerAvailable(): Boolean = true
    }
    
    class TriggerSettingsSerializer: JsonDeserializer<TriggerSettings>, JsonSerializer<TriggerSettings> {

        companion object {
            private const val ScanWifiKey = "scanWifi"
            private const val BadAccuracyKey = "badAccuracy"
        }
    
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TriggerSettings {
            return JsonTriggerSettings(json as JsonObject)
        }
    
        override fun serialize(src: TriggerSettings?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return JsonObject().apply {
                // A null source produces an empty object.
                src?.also {
                    addProperty(ScanWifiKey, it.isScanWifiTriggerAvailable())
                    addProperty(BadAccuracyKey, it.isBadAccuracyTriggerAvailable())
                }
            }
        }
        
        class JsonTriggerSettings(jsonObject: JsonObject): TriggerSettings {
            /**
             * Both flags are read once, at construction. For example,
             * {"scanWifi":false,"badAccuracy":true} turns the wifi trigger off and keeps the
             * accuracy trigger on.
             */
            private val isScanWifiActive: Boolean = jsonObject[ScanWifiKey].asBoolean
            private val isBadAccuracyActive: Boolean = jsonObject[BadAccuracyKey].asBoolean
            
            override fun isScanWifiTriggerAvailable(): Boolean = isScanWifiActive
            override fun isBadAccuracyTriggerAvailable(): Boolean = isBadAccuracyActive

        }
        
    }
}
