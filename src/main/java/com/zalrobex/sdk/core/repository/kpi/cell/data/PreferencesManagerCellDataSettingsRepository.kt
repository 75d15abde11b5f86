/*
 * Persists cell-signal threshold settings as one JSON string in the preferences store and keeps
 * the last value in memory. getSettings answers from the cache, else parses the stored string
 * through the custom Gson adapter, else uses CellDataSettings.Default. setSettings replaces the
 * cache and rewrites the string. The adapter writes each technology's DbmRanges as its own
 * toJsonString text under a fixed key, and JsonCellDataSettings reads the same keys back, so both
 * sides must spell every key identically or that range comes back as an empty DbmRanges().
 */
package com.zalrobex.sdk.core.repository.kpi.cell.data

import com.zalrobex.sdk.core.domain.controller.kpi.cell.data.settings.DbmRanges
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.CellDataSettings
import com.zalrobex.weplansdk.CellDataSettingsRepository
import com.zalrobex.weplansdk.PreferencesManager
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class PreferencesManagerCellDataSettingsRepository(
    private val preferencesManager: PreferencesManager
) : CellDataSettingsRepository {

    companion object {
        /**
         * Registered for the exact CellDataSettings class, so toJson and fromJson in this class go
         * through CellDataSettingsSerializer only when CellDataSettings::class.java is passed as
         * the type, as both calls here do.
         */
        private val gson = GsonBuilder()
            .registerTypeAdapter(CellDataSettings::class.java, CellDataSettingsSerializer())
            .create()
    }

    /**
     * Filled by the first getSettings or any setSettings. After that, getSettings never reads
     * preferences again for the life of this instance.
     */
    private var cachedSettings: CellDataSettings? = null

    override fun getSettings(): CellDataSettings {
        // The default settings are cached as well when nothing is stored
        return cachedSettings
            ?: loadSettings()?.also { cachedSettings = it }
            ?: CellDataSettings.Default.also { cachedSettings = it }
    }

    private fun loadSettings(): CellDataSettings? {
        val json = preferencesManager.getStringPreference(
            "cellDataSettings",
            ""
        )

        // An empty string is the fallback passed just above, meaning nothing was stored yet.
        // Returning null lets getSettings fall through to the defaults.
        return if (json.isNotEmpty()) gson.fromJson(json, CellDataSettings::class.java) else null
    }

    override fun setSettings(settings: CellDataSettings) {
        // The cache is updated before the write, so later getSettings calls on this instance
        // return the new value without parsing.
        cachedSettings = settings
        gson.toJson(settings, CellDataSettings::class.java)
            .apply {
                preferencesManager.saveStringPreference("cellDataSettings", this)
            }
    }

    /**
     * Each range is stored as a string property holding the text from DbmRanges.toJsonString, not
     * as a nested object. Reading therefore goes through DbmRanges.fromJsonString on that text.
     */
    class CellDataSettingsSerializer: ItemSerializer<CellDataSettings> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): CellDataSettings? {
            return json?.run {
                // The stored element must be a JSON object; any other element type fails this
                // cast.
                JsonCellDataSettings(this as JsonObject)
            }
        }

        override fun serialize(
            src: CellDataSettings?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            return JsonObject().apply {
                // A null source yields an empty object, which reads back with every range set to
                // DbmRanges().
                src?.run {
                    addProperty("nrCellDbmRange", getNrDbmRangeThresholds().toJsonString())
                    addProperty("lteCellDbmRange", getLteDbmRangeThresholds().toJsonString())
                    addProperty("wcdmaCellRscpRange", getWcdmaRscpRangeThresholds().toJsonString())
                    addProperty("wcdmaCellRssiRange", getWcdmaRssiRangeThresholds().toJsonString())
                    // The lowercase "dbm" in this key and the CDMA key must match the keys read in
                    // JsonCellDataSettings exactly.
                    addProperty("gsmCelldbmRange", getGsmDbmRangeThresholds().toJsonString())
                    addProperty("cdmaCelldbmRange", getCdmaDbmRangeThresholds().toJsonString())
                    addProperty("wifiRssiRange", getWifiRssiRangeThresholds().toJsonString())
                }
            }
        }

        /**
         * Parses all seven ranges eagerly in the constructor, so a malformed range string fails
         * when the object is built. An absent key falls back to DbmRanges(); for example, stored
         * JSON containing only "lteCellDbmRange" gives a parsed LTE range and six default ranges.
         */
        class JsonCellDataSettings(json: JsonObject): CellDataSettings {
            private val nrDbmRanges: DbmRanges =
                json.get("nrCellDbmRange")?.asString?.let { jsonString ->
                    DbmRanges.fromJsonString(jsonString)
                } ?: DbmRanges()

            private val lteDbmRanges: DbmRanges =
                json.get("lteCellDbmRange")?.asString?.let { jsonString ->
                    DbmRanges.fromJsonString(jsonString)
                } ?: DbmRanges()

            private val wcdmaRscpRanges: DbmRanges =
                json.get("wcdmaCellRscpRange")?.asString?.let { jsonString ->
                    DbmRanges.fromJsonString(jsonString)
                } ?: DbmRanges()

            private val wcdmaRssiRanges: DbmRanges =
                json.get("wcdmaCellRssiRange")?.asString?.let { jsonString ->
                    DbmRanges.fromJsonString(jsonString)
                } ?: DbmRanges()

            private val gsmDbmRanges: DbmRanges =
                json.get("gsmCelldbmRange")?.asString?.let { jsonString ->
                    DbmRanges.fromJsonString(jsonString)
                } ?: DbmRanges()

            private val cdmaDbmRanges: DbmRanges =
                json.get("cdmaCelldbmRange")?.asString?.let { jsonString ->
                    DbmRanges.fromJsonString(jsonString)
                } ?: DbmRanges()

            private val wifiRssiRanges: DbmRanges =
                json.get("wifiRssiRange")?.asString?.let { jsonString ->
                    DbmRanges.fromJsonString(jsonString)
                } ?: DbmRanges()

            /**
             * Each getter returns the value parsed at construction, so repeated calls return the
             * same instance.
             */
            override fun getNrDbmRangeThresholds(): DbmRanges {
                return nrDbmRanges
            }

            override fun getLteDbmRangeThresholds(): DbmRanges {
                return lteDbmRanges
            }

            override fun getWcdmaRscpRangeThresholds(): DbmRanges {
                return wcdmaRscpRanges
            }

            override fun getWcdmaRssiRangeThresholds(): DbmRanges {
                return wcdmaRssiRanges
            }

            override fun getGsmDbmRangeThresholds(): DbmRanges {
                return gsmDbmRanges
            }

            override fun getCdmaDbmRangeThresholds(): DbmRanges {
                return cdmaDbmRanges
            }

            override fun getWifiRssiRangeThresholds(): DbmRanges {
                return wifiRssiRanges
            }
        }

    }
}
