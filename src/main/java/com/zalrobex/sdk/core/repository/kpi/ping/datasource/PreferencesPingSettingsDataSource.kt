/*
 * Stores ping settings under separate preference keys and reads them back as a fixed snapshot.
 * saveSettings writes the URL list as a JSON array and the interval in milliseconds.
 * PreferencePingSettings reads every key once, when it is built. A caller must therefore call
 * get() again after saving to see the new values.
 */
package com.zalrobex.sdk.core.repository.kpi.ping.datasource

import android.content.Context
import com.zalrobex.weplansdk.CellSerializerFactory
import com.zalrobex.weplansdk.PingSettings
import com.zalrobex.weplansdk.PingSettingsDataSource
import com.zalrobex.weplansdk.PreferencesManager
import com.zalrobex.weplansdk.PreferencesManagerFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PreferencesPingSettingsDataSource(context: Context) :
    PingSettingsDataSource<PreferencesPingSettingsDataSource.PreferencePingSettings> {

    companion object {
        private val gson: Gson by lazy { CellSerializerFactory.create(emptyList()) }
    }

    private val preferencesManager: PreferencesManager by lazy {
        PreferencesManagerFactory.create(context)
    }

    /**
     * Each call builds a fresh snapshot from the current preferences.
     */
    override fun get(): PreferencePingSettings {
        return PreferencePingSettings(
            preferencesManager,
            gson
        )
    }

    override fun saveSettings(pingSettings: PingSettings) {
        preferencesManager.apply {
            saveStringPreference(
                "ping_url_list",
                gson.toJson(pingSettings.urlList, object : TypeToken<List<String>>() {}.type)
            )
            saveIntPreference("ping_count", pingSettings.count)
            // Seconds become whole milliseconds. For example, 2.5 s is stored as 2500. 0.0004 s
            // gives 0.4, which truncates to 0.
            saveLongPreference(
                "ping_interval_millis",
                (pingSettings.intervalInSeconds * 1000).toLong()
            )
            saveIntPreference("ping_ban_time", pingSettings.banTimeInMinutes)
            saveBooleanPreference("ping_save_records", pingSettings.saveRecords())
        }
    }

    class PreferencePingSettings(
        preferencesManager: PreferencesManager,
        gson: Gson
    ) : PingSettings {
        /**
         * The "[]" default parses to an empty list when nothing has been saved.
         */
        private val urlListJson: String =
            preferencesManager.getStringPreference("ping_url_list", "[]")

        @Suppress("UNCHECKED_CAST")
        override val urlList: List<String> = CellSerializerFactory.create()
            .fromJson<Any>(urlListJson, object : TypeToken<List<String>>() {}.type) as List<String>
        override val count: Int = preferencesManager.getIntPreference("ping_count", 0)
        /**
         * Reverses the save: 2500 ms reads back as 2.5 s.
         */
        override val intervalInSeconds: Double =
            preferencesManager.getLongPreference("ping_interval_millis", 0L)
                .toDouble() / 1000
        override val banTimeInMinutes: Int =
            preferencesManager.getIntPreference("ping_ban_time", 0)

        /**
         * Falls back to the value from PingSettings.Default, while the numeric fields fall back to
         * 0.
         */
        private val saveRecordsEnabled = preferencesManager.getBooleanPreference(
            "ping_save_records",
            PingSettings.Default.saveRecords()
        )

        override fun saveRecords(): Boolean {
            return saveRecordsEnabled
        }
    }
}
