/*
 * Keeps the web analysis settings and the time of the latest web analysis in preferences, each
 * with an in-memory copy that serves later reads. Settings travel as JSON through one shared Gson,
 * whose adapter writes a fixed set of keys (urlList, banDuration, saveRawTiming and five network
 * profiles) and reads them back into JsonWebSettings, which falls back to a default for each key
 * it cannot find. A read tries the cache, then the stored preference, then a default. A write
 * replaces the cache first and only then hands persistence to doAsync, so a read made right after
 * a write already sees the new value.
 */
package com.zalrobex.sdk.core.repository.kpi.web

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.sdk.core.domain.serializer.converter.WebAnalysisSettingsSerializer
import com.zalrobex.utils.async.doAsync
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.PreferencesManager
import com.zalrobex.weplansdk.WebAnalysisSettings
import com.zalrobex.weplansdk.WebSettings
import com.zalrobex.weplansdk.WebSettingsRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class PreferencesWebSettingsRepository(
    private val preferencesManager: PreferencesManager
) : WebSettingsRepository {

    companion object {

        /**
         * Created on first use and shared by the repository and WebSettingsSerializer. The
         * serializer calls it for the nested list and profiles, so each profile goes through
         * WebAnalysisSettingsSerializer while WebSettings itself goes through
         * WebSettingsSerializer.
         */
        private val gson: Gson by lazy {
            GsonBuilder()
                .registerTypeAdapter(WebSettings::class.java, WebSettingsSerializer())
                .registerTypeAdapter(WebAnalysisSettings::class.java, WebAnalysisSettingsSerializer())
                .create()
        }
    }

    class WebSettingsSerializer: ItemSerializer<WebSettings> {

        companion object {
            /**
             * Captures List<String> with its element type, which a plain class literal would lose;
             * it is used both for writing and for reading urlList.
             */
            private val stringListType: Type = object : TypeToken<List<String>>() {}.type
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): WebSettings? {
            // A null element gives null settings; anything else is cast to JsonObject, so a
            // non-object element fails here.
            return if (json == null) {
                null
            } else {
                JsonWebSettings(json as JsonObject)
            }
        }

        override fun serialize(
            src: WebSettings?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            val json = JsonObject()
            // When src is null the object stays empty, and reading it back yields the defaults for
            // every key.
            src?.run {
                json.add("urlList", gson.toJsonTree(urlList, stringListType))
                // The stored key names differ from the property names (banDuration, saveRawTiming)
                // and must match the keys JsonWebSettings reads.
                json.addProperty("banDuration", banTimeInMinutes)
                json.addProperty("saveRawTiming", saveRawTimingInfo())
                json.add("profile2g", gson.toJsonTree(get2gWebAnalysisSettings(), WebAnalysisSettings::class.java))
                json.add("profile3g", gson.toJsonTree(get3gWebAnalysisSettings(), WebAnalysisSettings::class.java))
                json.add("profile4g", gson.toJsonTree(get4gWebAnalysisSettings(), WebAnalysisSettings::class.java))
                json.add("profile5g", gson.toJsonTree(get5gWebAnalysisSettings(), WebAnalysisSettings::class.java))
                json.add("profileWifi", gson.toJsonTree(getWifiWebAnalysisSettings(), WebAnalysisSettings::class.java))
            }
            return json
        }

        // Missing or empty entries fall back to the default settings
        class JsonWebSettings(json: JsonObject): WebSettings {

            override val urlList: List<String> =
                json.getAsJsonArray("urlList")?.let {
                    gson.fromJson<List<String>>(it, stringListType)
                } ?: WebSettings.default.urlList

            override val banTimeInMinutes: Int =
                json.get("banDuration")?.asInt ?: WebSettings.default.banTimeInMinutes

            private val saveRawTiming: Boolean =
                json.get("saveRawTiming")?.asBoolean ?: WebSettings.default.saveRawTimingInfo()

            /**
             * Each profile is decoded through the shared gson, so WebAnalysisSettingsSerializer
             * does the work; an absent key gives WebAnalysisSettings.Default.
             */
            private val profile2g: WebAnalysisSettings =
                json.get("profile2g")?.asJsonObject?.let {
                    gson.fromJson(it, WebAnalysisSettings::class.java)
                } ?: WebAnalysisSettings.Default

            private val profile3g: WebAnalysisSettings =
                json.get("profile3g")?.asJsonObject?.let {
                    gson.fromJson(it, WebAnalysisSettings::class.java)
                } ?: WebAnalysisSettings.Default

            private val profile4g: WebAnalysisSettings =
                json.get("profile4g")?.asJsonObject?.let {
                    gson.fromJson(it, WebAnalysisSettings::class.java)
                } ?: WebAnalysisSettings.Default

            private val profile5g: WebAnalysisSettings =
                json.get("profile5g")?.asJsonObject?.let {
                    gson.fromJson(it, WebAnalysisSettings::class.java)
                } ?: WebAnalysisSettings.Default

            private val profileWifi: WebAnalysisSettings =
                json.get("profileWifi")?.asJsonObject?.let {
                    gson.fromJson(it, WebAnalysisSettings::class.java)
                } ?: WebAnalysisSettings.Default

            /**
             * Every value is fixed when the object is built, so these getters never re-read the
             * JSON.
             */
            override fun get2gWebAnalysisSettings(): WebAnalysisSettings = profile2g

            override fun get3gWebAnalysisSettings(): WebAnalysisSettings = profile3g

            override fun get4gWebAnalysisSettings(): WebAnalysisSettings = profile4g

            override fun get5gWebAnalysisSettings(): WebAnalysisSettings = profile5g

            override fun getWifiWebAnalysisSettings(): WebAnalysisSettings = profileWifi

            override fun saveRawTimingInfo(): Boolean = saveRawTiming

        }
    }

    private var cachedSettings: WebSettings? = null

    override var settings: WebSettings
        get() {
            // Example: with no cache and an empty preference, loadSettings returns null and the
            // default is returned without being cached, so the preference is read again on each
            // call until settings are set.
            return cachedSettings ?: loadSettings()?.apply { cachedSettings = this } ?: WebSettings.default
        }
        set(settings) {
            cachedSettings = settings

            // Serializes through the same adapter the getter reads with, under the key that
            // loadSettings reads.
            doAsync {
                val json = gson.toJson(settings, WebSettings::class.java)
                preferencesManager.saveStringPreference("WebSettings", json)
            }
        }

    private fun loadSettings(): WebSettings?  {
        val json = preferencesManager.getStringPreference("WebSettings")
        return if (json.isNotEmpty()) gson.fromJson(json, WebSettings::class.java) else null
    }

    private var cachedLatestAnalysisDate: WeplanDate? = null

    override var latestAnalysisDate: WeplanDate
        get() {
            // A missing timestamp reads as 0L, giving a date of 0 millis. Unlike settings,
            // whatever is read is cached, so the preference is read at most once.
            return cachedLatestAnalysisDate ?: WeplanDate(preferencesManager.getLongPreference("LatestWebAnalysisTimestamp", 0L))
                .apply { cachedLatestAnalysisDate = this }
        }
        set(date) {
            cachedLatestAnalysisDate = date

            doAsync {
                preferencesManager.saveLongPreference("LatestWebAnalysisTimestamp", date.millis)
            }
        }

}
