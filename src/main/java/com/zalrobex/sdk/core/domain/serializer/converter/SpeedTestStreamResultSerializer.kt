/*
 * Converts a speed-test stream result to a JSON object and back, passing nested stats, error and
 * cell values to one shared Gson built by GsonFactory for those three types. serialize writes the
 * optional parts only when they are present, and leaves out negative byte counters and an empty
 * snapshot list. SpeedTestResultImpl reads the same keys in its constructor and fills in defaults
 * for missing ones. Older payloads that keep the sampling interval and the snapshot list inside
 * "stats" are still read through fallbacks. The zero-run counts are recomputed from the snapshot
 * list when the object lacks them.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.cell.model.Cell
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.GsonFactory
import com.zalrobex.weplansdk.SpeedTestStreamError
import com.zalrobex.weplansdk.SpeedTestStreamResult
import com.zalrobex.weplansdk.SpeedTestStreamStats
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SpeedTestStreamResultSerializer: ItemSerializer<SpeedTestStreamResult> {

    companion object {
        /**
         * The list types are taken from anonymous TypeToken subclasses so Gson keeps the generic
         * element type when it writes and reads the lists.
         */
        private val longListType: Type by lazy { object : TypeToken<List<Long>>() {}.type }
        private val cellListType: Type = object : TypeToken<List<Cell>>() {}.type
        /**
         * Created on first use, then shared by serialize and by every SpeedTestResultImpl.
         */
        private val gson: Gson by lazy { GsonFactory.create(listOf(Cell::class.java, SpeedTestStreamStats::class.java, SpeedTestStreamError::class.java)) }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SpeedTestStreamResult? {
        return if (json != null) SpeedTestResultImpl(json as JsonObject) else null
    }

    override fun serialize(
        src: SpeedTestStreamResult?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        if (src == null) return null
        val serializer = gson

        return JsonObject().apply {
            addProperty("profileName", src.profileName)
            src.statsSession?.let {
                add("statsSession", serializer.toJsonTree(it, SpeedTestStreamStats::class.java))
            }
            src.stats?.let {
                add("stats", serializer.toJsonTree(it, SpeedTestStreamStats::class.java))
            }
            src.statsTrimmedZeros?.let {
                add("statsTrimmedZeros", serializer.toJsonTree(it, SpeedTestStreamStats::class.java))
            }
            src.error?.let {
                add("error", serializer.toJsonTree(it, SpeedTestStreamError::class.java))
            }
            src.primaryCellStart?.let {
                add("primaryCellStart", serializer.toJsonTree(it, Cell::class.java))
            }
            val cellListStart = src.secondaryCellListStart
            // Unlike the single cells above, both secondary cell lists are written every time, so
            // an empty list appears as an empty array.
            add("secondaryCellListStart", serializer.toJsonTree(cellListStart, cellListType))
            src.primaryCellEnd?.let {
                add("primaryCellEnd", serializer.toJsonTree(it, Cell::class.java))
            }
            val cellListEnd = src.secondaryCellListEnd
            add("secondaryCellListEnd", serializer.toJsonTree(cellListEnd, cellListType))

            // These two are written without a check, so the -1 and empty-string defaults produced
            // on reading are written back unchanged.
            addProperty("dnsLookupTimeMillis", src.dnsLookupTimeMillis)
            addProperty("serverInfo", src.serverInfo)

            src.bytesGlobal.let {
                // A negative count is the unknown marker, and SpeedTestResultImpl restores it as
                // -1 when the key is missing, so the key is left out rather than written.
                if (it >= 0L) {
                    addProperty("bytesGlobal", it)
                }
            }
            src.bytesApp.let {
                if (it >= 0L) {
                    addProperty("bytesApp", it)
                }
            }

            addProperty("snapshotSamplingMillis", src.snapshotSamplingMillis)

            src.snapshotByteList.let {
                // An empty list is omitted; on reading, the missing key then falls through to the
                // "stats" lookup and finally to an empty list.
                if (it.isNotEmpty()) {
                    add("snapshotByteList", serializer.toJsonTree(it, longListType))
                }
            }

            addProperty("snapshotZerosStart", src.snapshotZerosStart)
            addProperty("snapshotZerosEnd", src.snapshotZerosEnd)
        }
    }

    internal class SpeedTestResultImpl(json: JsonObject) : SpeedTestStreamResult {

        /**
         * Properties are read eagerly in declaration order, so every key is parsed once when the
         * object is built.
         */
        override val profileName: String = json["profileName"]?.asString ?: "Unknown"
        override val statsSession: SpeedTestStreamStats? = json["statsSession"]?.asJsonObject?.let { gson.fromJson(it, SpeedTestStreamStats::class.java) }
        override val stats: SpeedTestStreamStats? = json["stats"]?.asJsonObject?.let { gson.fromJson(it, SpeedTestStreamStats::class.java) }
        override val statsTrimmedZeros: SpeedTestStreamStats? = json["statsTrimmedZeros"]?.asJsonObject?.let { gson.fromJson(it, SpeedTestStreamStats::class.java) }

        override val error: SpeedTestStreamError? = json["error"]?.asJsonObject?.let { gson.fromJson(it, SpeedTestStreamError::class.java) }
        /**
         * Here a missing key hands a null tree to Gson, which returns null for it, so no let guard
         * is needed.
         */
        override val primaryCellStart: Cell? = gson.fromJson(json["primaryCellStart"]?.asJsonObject, Cell::class.java)
        override val secondaryCellListStart: List<Cell> = json["secondaryCellListStart"]?.asJsonArray?.let { gson.fromJson<List<Cell>>(it, cellListType) } ?: emptyList()

        override val primaryCellEnd: Cell? = gson.fromJson(json["primaryCellEnd"]?.asJsonObject, Cell::class.java)
        override val secondaryCellListEnd: List<Cell> = json["secondaryCellListEnd"]?.asJsonArray?.let { gson.fromJson<List<Cell>>(it, cellListType) } ?: emptyList()

        override val dnsLookupTimeMillis: Long =  json["dnsLookupTimeMillis"]?.asLong ?: -1L
        override val serverInfo: String =  json["serverInfo"]?.asString ?: ""

        override val bytesGlobal: Long = json["bytesGlobal"]?.asLong ?: -1L
        override val bytesApp: Long = json["bytesApp"]?.asLong ?: -1L

        /**
         * Falls back to the value nested in "stats". For example, a payload with no top-level key
         * but "stats": {"snapshotSamplingMillis": 250} gives 250. -1 is used when neither is
         * present.
         */
        override val snapshotSamplingMillis: Long = json["snapshotSamplingMillis"]?.asLong ?: json["stats"]?.asJsonObject?.let { it["snapshotSamplingMillis"]?.asLong } ?: -1L
        /**
         * Same two-level fallback as above: the top-level array first, then the array inside
         * "stats", then an empty list.
         */
        override val snapshotByteList: List<Long> = json.getAsJsonArray("snapshotByteList")?.let { gson.fromJson<List<Long>>(it, longListType) } ?: json["stats"]?.asJsonObject?.getAsJsonArray("snapshotByteList")?.let { gson.fromJson<List<Long>>(it, longListType) } ?: emptyList()

        // Number of leading snapshots without transferred bytes
        private val startZerosCounter by lazy {
            var counter = 0
            for (index in snapshotByteList.indices) {
                // Only a value above 0 stops the scan, so negative entries count as zeros. For
                // example, [0, 0, 5, 0, 3, 0] gives 2 here and 1 in the trailing count. An
                // all-zero list of n entries gives n for both, and an empty list gives 0.
                if (snapshotByteList[index] > 0L) break
                counter++
            }
            counter
        }

        // Number of trailing snapshots without transferred bytes
        private val endZerosCounter by lazy {
            var counter = 0
            for (index in snapshotByteList.indices.reversed()) {
                if (snapshotByteList[index] > 0L) break
                counter++
            }
            counter
        }
        /**
         * The lazy counters are touched only from these two initializers, so the list is scanned
         * only when a stored count is missing.
         */
        override val snapshotZerosStart: Int =  json["snapshotZerosStart"]?.asInt ?: startZerosCounter
        override val snapshotZerosEnd: Int =  json["snapshotZerosEnd"]?.asInt ?: endZerosCounter
    }
}
