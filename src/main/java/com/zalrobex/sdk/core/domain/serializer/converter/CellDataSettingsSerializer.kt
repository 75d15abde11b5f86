/*
 * Converts cell data settings to and from a JSON object holding seven integer arrays, one per
 * radio technology or signal measure. Serializing flattens each list of IntRange into a threshold
 * list through toDbmRangeList. Deserializing builds a CellDataSettings that rebuilds each
 * DbmRanges from its array with DbmRanges.fromList. The JSON keys differ from the property names
 * (nrRanges is stored under nrDbmRanges, wifiRanges under wifiRssiRanges), so both sides must be
 * changed together.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.controller.kpi.cell.data.settings.DbmRanges
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.CellDataSettingsModel
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CellDataSettingsSerializer : ItemSerializer<CellDataSettingsModel> {

    companion object {
        /**
         * Reflected List<Int> type shared by every toJsonTree and fromJson call, so Gson reads and
         * writes the arrays as integers.
         */
        private val intListType = object : TypeToken<List<Int>>() {}.type
        /**
         * Plain Gson with no custom adapters, created on first use and shared by the serializer
         * and the nested CellDataSettings class.
         */
        private val gson by lazy { GsonBuilder().create() }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CellDataSettingsModel? {
        // The element must be a JSON object, or the cast throws ClassCastException; all parsing
        // happens in the CellDataSettings constructor.
        return json?.let { CellDataSettings(it as JsonObject) }
    }

    override fun serialize(
        src: CellDataSettingsModel?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        val jsonObject = JsonObject()
        // A null model yields an empty object, not null, so reading it back gives a default
        // DbmRanges for every field.
        if (src == null) {
            return jsonObject
        }

        // Each entry stores thresholds, not pairs: ranges -120..-100 and -100..-80 become [-120,
        // -100, -80].
        jsonObject.add("nrDbmRanges", gson.toJsonTree(src.nrRanges.toDbmRangeList(), intListType))
        jsonObject.add("lteDbmRanges", gson.toJsonTree(src.lteRanges.toDbmRangeList(), intListType))
        jsonObject.add(
            "wcdmaRscpRanges",
            gson.toJsonTree(src.wcdmaRscpRanges.toDbmRangeList(), intListType)
        )
        jsonObject.add(
            "wcdmaRssiRanges",
            gson.toJsonTree(src.wcdmaRssiRanges.toDbmRangeList(), intListType)
        )
        jsonObject.add("gsmDbmRanges", gson.toJsonTree(src.gsmRanges.toDbmRangeList(), intListType))
        jsonObject.add(
            "cdmaDbmRanges",
            gson.toJsonTree(src.cdmaRanges.toDbmRangeList(), intListType)
        )
        jsonObject.add(
            "wifiRssiRanges",
            gson.toJsonTree(src.wifiRanges.toDbmRangeList(), intListType)
        )

        return jsonObject
    }

    class CellDataSettings(json: JsonObject) : CellDataSettingsModel {
        /**
         * Only an absent key falls back to DbmRanges(); a present value that is not an array makes
         * asJsonArray throw. The other six fields follow the same pattern.
         */
        override val nrRanges: DbmRanges =
            json.get("nrDbmRanges")?.asJsonArray?.run {
                DbmRanges.fromList(gson.fromJson<List<Int>>(this, intListType))
            } ?: DbmRanges()
        override val lteRanges: DbmRanges =
            json.get("lteDbmRanges")?.asJsonArray?.run {
                DbmRanges.fromList(gson.fromJson<List<Int>>(this, intListType))
            } ?: DbmRanges()
        override val wcdmaRscpRanges: DbmRanges =
            json.get("wcdmaRscpRanges")?.asJsonArray?.run {
                DbmRanges.fromList(gson.fromJson<List<Int>>(this, intListType))
            } ?: DbmRanges()
        override val wcdmaRssiRanges: DbmRanges =
            json.get("wcdmaRssiRanges")?.asJsonArray?.run {
                DbmRanges.fromList(gson.fromJson<List<Int>>(this, intListType))
            } ?: DbmRanges()
        override val gsmRanges: DbmRanges =
            json.get("gsmDbmRanges")?.asJsonArray?.run {
                DbmRanges.fromList(gson.fromJson<List<Int>>(this, intListType))
            } ?: DbmRanges()
        override val cdmaRanges: DbmRanges =
            json.get("cdmaDbmRanges")?.asJsonArray?.run {
                DbmRanges.fromList(gson.fromJson<List<Int>>(this, intListType))
            } ?: DbmRanges()
        override val wifiRanges: DbmRanges =
            json.get("wifiRssiRanges")?.asJsonArray?.run {
                DbmRanges.fromList(gson.fromJson<List<Int>>(this, intListType))
            } ?: DbmRanges()
    }

    // Start of every range plus the highest range end, as a sorted list of thresholds
    private fun List<IntRange>.toDbmRangeList(): List<Int> {
        // An empty list has no maximum, so it stays empty. Values are not deduplicated, so two
        // ranges with the same start give that value twice.
        val list = map { it.start }.toMutableList()
        maxOfOrNull { it.endInclusive }?.let { list.add(it) }
        return list.sorted()
    }
}
