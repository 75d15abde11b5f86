/*
 * Stores speed test settings and per-connection last-run timestamps in a preferences store, with
 * in-memory caches in front of both. Settings are loaded on the first getSettings call, or
 * SpeedTestSettings.default is used when none are stored, and setSettings writes them back as JSON
 * inside doAsync. A Gson instance with a custom serializer writes settings as a JSON object with
 * fixed keys. Reading them back builds a JsonSpeedTestSettings that fills each missing key from
 * the defaults. Timestamps are cached per ConnectionType and saved as millis under a key built
 * from the connection's value.
 */
package com.zalrobex.sdk.core.repository.kpi.throughput.speedtest

import com.zalrobex.sdk.core.domain.controller.kpi.throughput.speedtest.acquisition.server.TestPoint
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.utils.async.doAsync
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.CellSerializerFactory
import com.zalrobex.weplansdk.ConnectionType
import com.zalrobex.weplansdk.CoverageType
import com.zalrobex.weplansdk.PingIcmpSettings
import com.zalrobex.weplansdk.PreferencesManager
import com.zalrobex.weplansdk.ServerSelectorType
import com.zalrobex.weplansdk.SpeedTestConfig
import com.zalrobex.weplansdk.SpeedTestSettings
import com.zalrobex.weplansdk.SpeedTestSettingsRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class PreferencesSpeedTestSettingsRepository(private val preferencesManager: PreferencesManager) : SpeedTestSettingsRepository {

    /**
     * Null until the first getSettings or setSettings call; after that it is never null again, so
     * the preferences store is read for settings at most once per instance.
     */
    private var settings: SpeedTestSettings? = null
    /**
     * Holds timestamps already read or set; a connection type with no entry is loaded from
     * preferences on demand.
     */
    private val dateCache = hashMapOf<ConnectionType, WeplanDate>()

    /**
     * Each connection type gets its own key, so timestamps for different connections never
     * overwrite each other.
     */
    private fun getTimestampKey(connectionType: ConnectionType): String {
        return "latestSpeedtestTimestamp_${connectionType.value}"
    }

    private fun getSettingsFromDatabase(): SpeedTestSettings? {
        // A missing preference reads back as the empty default, which yields null so getSettings
        // falls back to defaults.
        val settingsString = preferencesManager.getStringPreference("speedtestSettings", "")
        return if (settingsString.isNotEmpty()) gson.fromJson(settingsString, SpeedTestSettings::class.java) else null
    }

    override fun getSettings(): SpeedTestSettings {
        // Later calls return the cached object and do not notice changes written to preferences by
        // anything else.
        if (settings == null) {
            this.settings = getSettingsFromDatabase() ?: SpeedTestSettings.default
        }

        // non null asserted, since settings is null checked before
        return settings!!
    }

    override fun getLastTimestamp(connection: ConnectionType): WeplanDate {
        var weplanDate = dateCache[connection]

        if (weplanDate == null) {
            // When nothing is stored the 0 default gives WeplanDate(0); the result is cached so
            // later calls skip the preferences store.
            weplanDate = WeplanDate(preferencesManager.getLongPreference(getTimestampKey(connection), 0))
            dateCache[connection] = weplanDate
        }

        return weplanDate
    }

    override fun setLastTimestamp(connection: ConnectionType, date: WeplanDate) {
        // The cache is updated right away, before the save inside doAsync, so getLastTimestamp
        // returns the new date at once.
        dateCache[connection] = date

        doAsync {
            preferencesManager.saveLongPreference(getTimestampKey(connection), date.millis)
        }
    }

    override fun setSettings(settings: SpeedTestSettings) {
        // Cached first for the same reason as setLastTimestamp, so getSettings sees the new value
        // before it is persisted.
        this.settings = settings
        doAsync {
            preferencesManager.saveStringPreference("speedtestSettings", gson.toJson(settings, SpeedTestSettings::class.java))
        }
    }

    companion object {
        /**
         * The registered adapter makes toJson and fromJson for SpeedTestSettings go through
         * SpeedTestSettingSerializer rather than field reflection.
         */
        private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(SpeedTestSettings::class.java, SpeedTestSettingSerializer())
            .create()
    }

    class SpeedTestSettingSerializer : ItemSerializer<SpeedTestSettings> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SpeedTestSettings? {
            if (json == null) return null

            // The cast throws ClassCastException if the stored JSON is not an object.
            return JsonSpeedTestSettings(json as JsonObject)
        }

        override fun serialize(src: SpeedTestSettings?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
            if (src == null) return null

            val data = JsonObject()
            data.add("config", serializer.toJsonTree(src.config, SpeedTestConfig::class.java))
            data.add("serverList", serializer.toJsonTree(src.serverList, testPointListType))
            // Enums are written as their int values, and JsonSpeedTestSettings maps them back with
            // from().
            data.addProperty("serverSelectorType", src.serverSelectorType.value)
            val pingIcmpData = JsonObject()
            pingIcmpData.addProperty("url", src.pingIcmpSettings.url)
            pingIcmpData.addProperty("count", src.pingIcmpSettings.count)
            // The key is "interval" but holds intervalInSeconds, which is read back with asDouble.
            pingIcmpData.addProperty("interval", src.pingIcmpSettings.intervalInSeconds)
            data.add("pingIcmpSettings", pingIcmpData)
            data.addProperty("autoTest", src.autoTestPeriodically())
            data.add("mobileEnabledHourList", serializer.toJsonTree(src.mobileEnabledHourList, intListType))
            data.add("connectionList", serializer.toJsonTree(src.connectionList.map { it.value }, intListType))
            data.add("coverageList", serializer.toJsonTree(src.coverageList.map { it.value }, intListType))
            // These key names differ from the property names and must match the ones
            // JsonSpeedTestSettings reads.
            data.addProperty("banTimeMobile", src.banTimeMinutesMobile)
            data.addProperty("banTimeWifi", src.banTimeMinutesWifi)
            data.addProperty("banTimeDefault", src.banTimeMinutesDefault)

            return data
        }

        companion object {
            /**
             * TypeToken keeps the generic element type so Gson can rebuild List<TestPoint> and
             * List<Int> despite erasure.
             */
            private val testPointListType = object : TypeToken<List<TestPoint>>() {}.type
            private val intListType = object : TypeToken<List<Int>>() {}.type
            /**
             * Built on first use, with TestPoint and SpeedTestConfig passed to
             * CellSerializerFactory.createGson.
             */
            private val serializer: Gson by lazy {
                CellSerializerFactory.createGson(listOf(TestPoint::class.java, SpeedTestConfig::class.java))
            }
        }

        /**
         * Each property reads its key once, at construction. A missing key falls back to the
         * matching default value, while a value of the wrong type throws from its asX accessor.
         */
        class JsonSpeedTestSettings(json: JsonObject) : SpeedTestSettings {
            override val config: SpeedTestConfig
                = json.get("config")?.asJsonObject?.let {
                    serializer.fromJson(it, SpeedTestConfig::class.java)
                } ?: SpeedTestSettings.default.config

            /**
             * A missing serverList becomes an empty list rather than the default's list, unlike
             * the other fields.
             */
            override val serverList: List<TestPoint> = json.get("serverList")?.let {
                serializer.fromJson<List<TestPoint>>(it, testPointListType)
            } ?: emptyList()

            override val serverSelectorType: ServerSelectorType
                = json.get("serverSelectorType")?.asInt?.let { ServerSelectorType.from(it) }
                    ?: SpeedTestSettings.default.serverSelectorType

            override val pingIcmpSettings: PingIcmpSettings
                = json.get("pingIcmpSettings")?.asJsonObject?.let {
                    // Each ping field falls back on its own. For example, a stored object holding
                    // only "url" keeps the default count and interval.
                    val url = it.get("url")?.asString ?: SpeedTestSettings.default.pingIcmpSettings.url
                    val count = it.get("count")?.asInt ?: SpeedTestSettings.default.pingIcmpSettings.count
                    val interval = it.get("interval")?.asDouble ?: SpeedTestSettings.default.pingIcmpSettings.intervalInSeconds
                    JsonPingIcmpSettings(url = url, count = count, intervalInSeconds = interval)
                } ?: SpeedTestSettings.default.pingIcmpSettings

            /**
             * Kept private and exposed only through autoTestPeriodically().
             */
            private val autoTest: Boolean = json.get("autoTest")?.asBoolean ?: SpeedTestSettings.default.autoTestPeriodically()

            override val mobileEnabledHourList: List<Int>
                = json.get("mobileEnabledHourList")?.asJsonArray?.let {
                    serializer.fromJson<List<Int>>(it, intListType)
                } ?: SpeedTestSettings.default.mobileEnabledHourList

            override val connectionList: List<ConnectionType>
                = json.get("connectionList")?.asJsonArray?.let {
                val intList = serializer.fromJson<List<Int>>(it, intListType)
                // Each stored int is turned back into a ConnectionType, mirroring the value
                // mapping in serialize.
                intList.map { ConnectionType.from(it) }
            } ?: SpeedTestSettings.default.connectionList

            override val coverageList: List<CoverageType>
                = json.get("coverageList")?.asJsonArray?.let {
                val intList = serializer.fromJson<List<Int>>(it, intListType)
                intList.map { CoverageType.from(it) }
            } ?: SpeedTestSettings.default.coverageList

            /**
             * Ban times are held in private fields and exposed through the getters below.
             */
            private val banTimeMobile: Int = json.get("banTimeMobile")?.asInt ?: SpeedTestSettings.default.banTimeMinutesMobile
            private val banTimeWifi: Int = json.get("banTimeWifi")?.asInt ?: SpeedTestSettings.default.banTimeMinutesWifi
            private val banTimeDefault: Int = json.get("banTimeDefault")?.asInt ?: SpeedTestSettings.default.banTimeMinutesDefault

            override fun autoTestPeriodically(): Boolean = autoTest

            override val banTimeMinutesDefault: Int
                get() = banTimeDefault

            override val banTimeMinutesMobile: Int
                get() = banTimeMobile

            override val banTimeMinutesWifi: Int
                get() = banTimeWifi

            /**
             * A simple holder that carries the deserialized ping values as a PingIcmpSettings.
             */
            private class JsonPingIcmpSettings(
                override val url: String,
                override val count: Int,
                override val intervalInSeconds: Double
            ) : PingIcmpSettings
        }
    }
}
