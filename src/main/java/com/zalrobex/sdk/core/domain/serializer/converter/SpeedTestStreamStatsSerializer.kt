/*
 * Converts speed-test stream statistics to JSON and back by layering extra fields over the
 * throughput-session object handled by ThroughputSessionStatsSerializer. serialize takes that
 * serializer's object and adds timestamps, discarded bytes, timing, zero-run counts and
 * percentiles. It also adds a bits-per-second figure for each byte statistic, computed from
 * samplingMillis. deserialize first rebuilds the throughput part, then wraps it in StatsImpl,
 * which reads the added keys with fallbacks. The bps fields are only written; StatsImpl does not
 * read them back.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.SpeedTestStreamStats
import com.zalrobex.weplansdk.ThroughputSessionStats
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type
import kotlin.math.max

class SpeedTestStreamStatsSerializer: ItemSerializer<SpeedTestStreamStats> {

    companion object {
        private val throughputSerializer: ItemSerializer<ThroughputSessionStats> = ThroughputSessionStatsSerializer()
        private val gson: Gson = GsonBuilder().create()
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SpeedTestStreamStats? {
        return json?.let {
            // When the throughput part cannot be rebuilt, this yields null and the whole result is
            // null.
            throughputSerializer.deserialize(json, typeOfT, context)?.let {
                StatsImpl(json as JsonObject, it)
            }
        }
    }

    override fun serialize(
        src: SpeedTestStreamStats?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        if (src == null) return null
        // The extra fields are added onto the throughput serializer's own object, so both sets of
        // keys end up side by side in one JSON object.
        return (throughputSerializer.serialize(src, typeOfSrc, context) as JsonObject).apply {
            addProperty("startTimestamp", src.startDate.millis)
            addProperty("endTimestamp", src.endDate.millis)
            addProperty("discardedBytes", src.discardedBytes)

            addProperty("snapshotStart", src.snapshotStart)
            addProperty("estimatedTimeMillis", src.estimatedTimeMillis)
            addProperty("realTimeMillis", src.realTimeMillis)

            src.zerosStart.let {
                // -1 is the unknown marker that StatsImpl uses when the key is missing, so a
                // negative count is not written.
                if (it >= 0) addProperty("zerosStart", it)
            }
            src.zerosEnd.let {
                if (it >= 0) addProperty("zerosEnd", it)
            }

            src.p5.let {
                // A negative percentile, such as the -1.0 StatsImpl gives a missing key, is
                // skipped. Otherwise the raw value is truncated to a Long and its bps form is
                // stored next to it.
                if (it >= 0) {
                    addProperty("p5", it.toLong())
                    addProperty("bpsP5", it.toBpsDouble(src.samplingMillis))
                }
            }
            src.p25.let {
                if (it >= 0) {
                    addProperty("p25", it.toLong())
                    addProperty("bpsP25", it.toBpsDouble(src.samplingMillis))
                }
            }
            src.p75.let {
                if (it >= 0) {
                    addProperty("p75", it.toLong())
                    addProperty("bpsP75", it.toBpsDouble(src.samplingMillis))
                }
            }
            src.p95.let {
                if (it >= 0) {
                    addProperty("p95", it.toLong())
                    addProperty("bpsP95", it.toBpsDouble(src.samplingMillis))
                }
            }

            // avg, median and sdev are Doubles while max and min are Longs, hence the two
            // converters.
            addProperty("bpsAvg", src.avg.toBpsDouble(src.samplingMillis))
            addProperty("bpsMax", src.max.toBps(src.samplingMillis))
            addProperty("bpsMedian", src.median.toBpsDouble(src.samplingMillis))
            addProperty("bpsMin", src.min.toBps(src.samplingMillis))
            addProperty("bpsSdev", src.sdev.toBpsDouble(src.samplingMillis))
        }
    }

    private fun Double.toBpsDouble(intervalMillis: Long): Long {
        // Multiplying by 8000 turns bytes per sampling interval in milliseconds into bits per
        // second. For example, 1250 bytes per 100 ms interval gives 1250 × 8000 / 100 = 100000. An
        // interval of 0 or less is clamped to 1, so it never divides by zero.
        return (this * 8000 / max(1L, intervalMillis)).toLong()
    }

    private fun Long.toBps(intervalMillis: Long): Long {
        // Same formula in Long arithmetic, so integer division truncates the quotient.
        return (this * 8000 / max(1L, intervalMillis))
    }

    /**
     * Members of the throughput statistics are delegated to the object rebuilt by
     * ThroughputSessionStatsSerializer; only the extra keys are read here.
     */
    class StatsImpl(json: JsonObject, private val throughputSessionStats: ThroughputSessionStats) : SpeedTestStreamStats, ThroughputSessionStats by throughputSessionStats {

        /**
         * A missing timestamp becomes a date at millisecond 0 rather than null.
         */
        override val startDate: WeplanDate = json["startTimestamp"]?.let { WeplanDate(it.asLong) } ?: WeplanDate(0L)
        override val endDate: WeplanDate = json["endTimestamp"]?.let { WeplanDate(it.asLong) } ?: WeplanDate(0L)
        override val discardedBytes: Long =json["discardedBytes"]?.asLong ?: SpeedTestStreamStats.Default.discardedBytes

        override val zerosStart: Int = json["zerosStart"]?.asInt ?: -1
        override val zerosEnd: Int = json["zerosEnd"]?.asInt ?: -1

        override val snapshotStart: Int = json["snapshotStart"]?.asInt ?: 0

        // Older payloads only carry the sampling interval, so the duration is derived from the sample count
        override val estimatedTimeMillis: Long = json["estimatedTimeMillis"]?.asLong ?: json["samplingMillis"]?.let { (it.asLong * throughputSessionStats.sampleCount) } ?: SpeedTestStreamStats.Default.estimatedTimeMillis
        /**
         * This falls back to estimatedTimeMillis, so it must stay declared after it: initializers
         * run in order, and reading the estimate earlier would give 0.
         */
        override val realTimeMillis: Long = json["realTimeMillis"]?.asLong ?: estimatedTimeMillis

        /**
         * -1.0 marks a missing percentile; serialize skips any negative percentile, so the key
         * stays absent on the next write.
         */
        override val p5: Double =  json["p5"]?.asDouble ?: -1.0
        override val p25: Double =  json["p25"]?.asDouble ?: -1.0
        override val p75: Double =  json["p75"]?.asDouble ?: -1.0
        override val p95: Double =  json["p95"]?.asDouble ?: -1.0
    }
}
