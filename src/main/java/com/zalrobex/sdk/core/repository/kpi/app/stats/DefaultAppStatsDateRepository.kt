/*
 * Persists two separate records as JSON in preferences, each under its own key and with its own
 * in-memory cache: four app stats dates and the app stats settings. Getters use the cache first,
 * then parse the stored string through a shared Gson with custom adapters, and otherwise return an
 * empty or default object that is not cached. Each save writes the JSON and then replaces the
 * cache. The adapters write dates as millis numbers and settings as five named fields.
 */
package com.zalrobex.sdk.core.repository.kpi.app.stats

import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.AppStatsDateRepository
import com.zalrobex.weplansdk.AppStatsSettings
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

class DefaultAppStatsDateRepository(
    private val preferences: PreferencesManager
) : AppStatsDateRepository {

    /**
     * The four dates the repository tracks, exposed as methods so stored, freshly saved and empty
     * versions share one type.
     */
    interface AppStatsDates {
        fun dataDaily(): WeplanDate
        fun usageDaily(): WeplanDate
        fun usageWeekly(): WeplanDate
        fun usageMonthly(): WeplanDate
    }

    /**
     * Fallback used when nothing is stored; every method builds a new date from 0 on each call.
     */
    object EmptyAppStatsDates : AppStatsDates {
        override fun dataDaily(): WeplanDate = WeplanDate(0)
        override fun usageDaily(): WeplanDate = WeplanDate(0)
        override fun usageWeekly(): WeplanDate = WeplanDate(0)
        override fun usageMonthly(): WeplanDate = WeplanDate(0)
    }

    private var cachedSettings: AppStatsSettings? = null
    /**
     * Holds only parsed or saved dates and is never set to EmptyAppStatsDates, so until a value is
     * stored or saved each getter rereads preferences.
     */
    private var cachedDates: AppStatsDates? = null

    /**
     * All four public date getters go through here, so the first successful read serves every
     * later one.
     */
    private fun loadDates(): AppStatsDates {
        return cachedDates ?: readDates()?.also {
            cachedDates = it
        } ?: EmptyAppStatsDates
    }

    private fun readDates(): AppStatsDates? {
        val json = preferences.getStringPreference(AppStatsDatesKey, "")
        if (json.isEmpty()) return null

        // Asking for the interface type is what selects AppStatsDateSerializer, because Gson
        // chooses the adapter by the requested type.
        return serializer.fromJson(json, AppStatsDates::class.java)
    }

    private fun readSettings(): AppStatsSettings? {
        val json = preferences.getStringPreference(AppStatsSettingsKey, "")
        if (json.isEmpty()) return null

        return serializer.fromJson(json, AppStatsSettings::class.java)
    }

    override fun getDataDaily(): WeplanDate {
        return loadDates().dataDaily()
    }

    override fun getUsageDaily(): WeplanDate {
        return loadDates().usageDaily()
    }

    override fun getUsageWeekly(): WeplanDate {
        return loadDates().usageWeekly()
    }

    override fun getUsageMonthly(): WeplanDate {
        return loadDates().usageMonthly()
    }

    override fun save(dataDaily: WeplanDate, usageDaily: WeplanDate, usageWeekly: WeplanDate, usageMonthly: WeplanDate) {
        // A plain holder, so the cache keeps exactly the passed dates instead of a lazily parsed
        // object.
        val dates = LocalAppStatsDates(dataDaily, usageDaily, usageWeekly, usageMonthly)

        serializer.toJson(dates, AppStatsDates::class.java)?.let {
            preferences.saveStringPreference(AppStatsDatesKey, it)
        }
        // The cache is replaced after the write, so later getters on this instance return these
        // dates without parsing.
        cachedDates = dates
    }

    override fun getSettings(): AppStatsSettings {
        // Same cache-then-parse-then-fallback order as the dates, and AppStatsSettings.Default is
        // returned without being cached.
        return cachedSettings ?: readSettings()?.also {
            cachedSettings = it
        } ?: AppStatsSettings.Default
    }

    override fun save(settings: AppStatsSettings) {
        serializer.toJson(settings, AppStatsSettings::class.java)?.let {
            preferences.saveStringPreference(AppStatsSettingsKey, it)
        }
        cachedSettings = settings
    }

    class LocalAppStatsDates(private val dataDailyDate: WeplanDate, private val usageDailyDate: WeplanDate, private val usageWeeklyDate: WeplanDate, private val usageMonthlyDate: WeplanDate) : AppStatsDates {
        override fun dataDaily(): WeplanDate = dataDailyDate
        override fun usageDaily(): WeplanDate = usageDailyDate
        override fun usageWeekly(): WeplanDate = usageWeeklyDate
        override fun usageMonthly(): WeplanDate = usageMonthlyDate
    }

    class AppStatsSettingsSerializer : JsonDeserializer<AppStatsSettings>, JsonSerializer<AppStatsSettings> {

        companion object {
            private const val FineGrained = "fineGrained"
            private const val DataMaxDays = "dataMaxDays"
            private const val UsageMaxDays = "usageMaxDays"
            private const val UsageMaxWeeks = "usageMaxWeeks"
            private const val UsageMaxMonths = "usageMaxMonths"
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): AppStatsSettings? {
            // Only the object is wrapped here; JsonAppStatsSettings reads each field value when it
            // is first requested.
            return json?.let { JsonAppStatsSettings(it as JsonObject) }
        }

        override fun serialize(
            src: AppStatsSettings?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            return src?.let {
                JsonObject().apply {
                    addProperty(FineGrained, it.shouldGetFineGrainData())
                    addProperty(DataMaxDays, it.getDataMaxDays())
                    addProperty(UsageMaxDays, it.getUsageMaxDays())
                    addProperty(UsageMaxWeeks, it.getUsageMaxWeeks())
                    addProperty(UsageMaxMonths, it.getUsageMaxMonths())
                }
            }
        }

        class JsonAppStatsSettings(json: JsonObject) : AppStatsSettings {
            /**
             * Each field is parsed on first access and then kept, so every field is parsed at most
             * once per object.
             */
            private val fineGrained: Boolean by lazy { json[FineGrained].asBoolean }
            private val dataMaxDays: Int by lazy { json[DataMaxDays].asInt }
            private val usageMaxDays: Int by lazy { json[UsageMaxDays].asInt }
            private val usageMaxWeeks: Int by lazy { json[UsageMaxWeeks].asInt }
            private val usageMaxMonths: Int by lazy { json[UsageMaxMonths].asInt }

            override fun shouldGetFineGrainData(): Boolean = fineGrained
            override fun getDataMaxDays(): Int = dataMaxDays
            override fun getUsageMaxDays(): Int = usageMaxDays
            override fun getUsageMaxWeeks(): Int = usageMaxWeeks
            override fun getUsageMaxMonths(): Int = usageMaxMonths
        }
    }

    class AppStatsDateSerializer : JsonDeserializer<AppStatsDates>, JsonSerializer<AppStatsDates> {

        companion object {
            private const val DataDaily = "dataDaily"
            private const val UsageDaily = "usageDaily"
            private const val UsageWeekly = "usageWeekly"
            private const val UsageMonthly = "usageMonthly"
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): AppStatsDates? {
            // Like the settings adapter, this wraps the object and defers reading each date until
            // its getter is called.
            return json?.let { JsonAppStatsDates(it as JsonObject) }
        }

        override fun serialize(
            src: AppStatsDates?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            return src?.let {
                JsonObject().apply {
                    // Dates are stored as their millis numbers; a date with millis 1000 is written
                    // as "dataDaily":1000 and read back as WeplanDate(1000) by JsonAppStatsDates.
                    addProperty(DataDaily, it.dataDaily().millis)
                    addProperty(UsageDaily, it.usageDaily().millis)
                    addProperty(UsageWeekly, it.usageWeekly().millis)
                    addProperty(UsageMonthly, it.usageMonthly().millis)
                }
            }
        }

        class JsonAppStatsDates(json: JsonObject) : AppStatsDates {
            private val dataDaily: WeplanDate by lazy { WeplanDate(json[DataDaily].asLong) }
            private val usageDaily: WeplanDate by lazy { WeplanDate(json[UsageDaily].asLong) }
            private val usageWeekly: WeplanDate by lazy { WeplanDate(json[UsageWeekly].asLong) }
            private val usageMonthly: WeplanDate by lazy { WeplanDate(json[UsageMonthly].asLong) }

            override fun dataDaily(): WeplanDate = dataDaily
            override fun usageDaily(): WeplanDate = usageDaily
            override fun usageWeekly(): WeplanDate = usageWeekly
            override fun usageMonthly(): WeplanDate = usageMonthly
        }

    }

    companion object {
        private const val AppStatsDatesKey = "AppStatsSentDates"
        private const val AppStatsSettingsKey = "AppStatsRemoteSettings"
        /**
         * Built on first use and shared by all instances; the two adapters registered here are
         * what let fromJson produce the interface types.
         */
        private val serializer: Gson by lazy {
            GsonBuilder()
                .disableHtmlEscaping()
                .registerTypeAdapter(AppStatsSettings::class.java, AppStatsSettingsSerializer())
                .registerTypeAdapter(AppStatsDates::class.java, AppStatsDateSerializer())
                .create()
        }
    }

}
