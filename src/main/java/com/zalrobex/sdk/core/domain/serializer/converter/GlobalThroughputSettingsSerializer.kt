/*
 * Converts throughput settings between JSON and GlobalThroughputSettings. Reading wraps the
 * JsonObject in JsonThroughputSettings, which fills in defaults for missing optional keys, and
 * maxEvents is the only required key. Writing emits the effective values under the same keys but
 * never writes minConsumption, so a written object reads back to the same thresholds.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.GlobalThroughputSettings
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class GlobalThroughputSettingsSerializer : ItemSerializer<GlobalThroughputSettings> {

    companion object

    class JsonThroughputSettings(json: JsonObject) : GlobalThroughputSettings {

        /**
         * minConsumption defaults to 0 and is read only through readMinConsumption, as the
         * fallback for both thresholds.
         */
        private val minConsumption: Lazy<Long> = lazy {
            if (json.has("minConsumption")) {
                json.get("minConsumption").asLong
            } else {
                0L
            }
        }

        // Thresholds fall back to minConsumption when not set
        private val thresholdDownload: Lazy<Long> = lazy {
            // Example: with minConsumption 500 and no thresholdDownload, thresholdDownloadBytes is
            // 500; with neither key it is 0.
            if (json.has("thresholdDownload")) {
                json.get("thresholdDownload").asLong
            } else {
                readMinConsumption()
            }
        }

        private val thresholdUpload: Lazy<Long> = lazy {
            if (json.has("thresholdUpload")) {
                json.get("thresholdUpload").asLong
            } else {
                readMinConsumption()
            }
        }

        /**
         * Read eagerly in the constructor: without a maxEvents key, get returns null and
         * construction fails at once, unlike the lazy fields, which fail only when first read.
         */
        private val maxEvents: Int = json.get("maxEvents").asInt

        /**
         * An absent maxSnapshots becomes Int.MAX_VALUE, while the absent byte minimums below
         * become 0.
         */
        private val maxSnapshots: Int = if (json.has("maxSnapshots")) {
            json.get("maxSnapshots").asInt
        } else {
            Int.MAX_VALUE
        }

        private val minTotalDownloadBytes = if (json.has("minTotalDownloadBytes")) {
            json.get("minTotalDownloadBytes").asLong
        } else {
            0L
        }

        private val minTotalUploadBytes = if (json.has("minTotalUploadBytes")) {
            json.get("minTotalUploadBytes").asLong
        } else {
            0L
        }

        private fun readMinConsumption(): Long {
            return minConsumption.value
        }

        private fun readThresholdDownload(): Long {
            return thresholdDownload.value
        }

        private fun readThresholdUpload(): Long {
            return thresholdUpload.value
        }

        /**
         * The public properties are plain getters over the fields above; only the two threshold
         * getters trigger lazy reads.
         */
        override val minTotaDownloadBytes: Long
            get() = minTotalDownloadBytes

        override val minTotaUploadBytes: Long
            get() = minTotalUploadBytes

        override val maxInvalidEventsPerSession: Int
            get() = maxEvents

        override val maxSnapshotsPerSession: Int
            get() = maxSnapshots

        override val thresholdDownloadBytes: Long
            get() = readThresholdDownload()

        override val thresholdUploadBytes: Long
            get() = readThresholdUpload()
    }

    override fun serialize(
        src: GlobalThroughputSettings,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {

        return JsonObject().apply {
            // Thresholds are written as resolved values, so a fallback to minConsumption becomes
            // an explicit value in the output.
            addProperty("thresholdDownload", src.thresholdDownloadBytes)
            addProperty("thresholdUpload", src.thresholdUploadBytes)
            addProperty("maxEvents", src.maxInvalidEventsPerSession)
            addProperty("maxSnapshots", src.maxSnapshotsPerSession)
            addProperty("minTotalDownloadBytes", src.minTotaDownloadBytes)
            addProperty("minTotalUploadBytes", src.minTotaUploadBytes)
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GlobalThroughputSettings {
        // The element must be a JsonObject, or the cast throws; a missing maxEvents also throws
        // here, during construction.
        return JsonThroughputSettings(json as JsonObject)
    }
}
