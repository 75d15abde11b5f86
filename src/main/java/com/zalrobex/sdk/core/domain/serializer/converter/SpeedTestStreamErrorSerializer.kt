/*
 * Converts a speed-test stream error to and from a flat JSON object holding snapshotMillis,
 * snapshotBytes and progress. serialize writes all three fields. deserialize wraps the object in
 * SerializedError, which reads each key once at construction.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.SpeedTestStreamError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class SpeedTestStreamErrorSerializer: ItemSerializer<SpeedTestStreamError> {
    companion object

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SpeedTestStreamError? {
        return if (json != null) SerializedError(json as JsonObject) else null
    }

    override fun serialize(
        src: SpeedTestStreamError?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        if (src == null) return null

        // All three fields are written, zeros included, so reading the object back through
        // SerializedError yields the same values.
        return JsonObject().apply {
            addProperty("snapshotMillis", src.snapshotMillis)
            addProperty("snapshotBytes", src.snapshotBytes)
            addProperty("progress", src.progress)
        }
    }

    /**
     * Each key that is absent falls back to zero, so an empty object reads as 0, 0 and 0.0.
     */
    internal class SerializedError(json: JsonObject) : SpeedTestStreamError {
        override val snapshotMillis: Long = json["snapshotMillis"]?.asLong ?: 0L
        override val snapshotBytes: Long = json["snapshotBytes"]?.asLong ?: 0L
        override val progress: Double = json["progress"]?.asDouble ?: 0.0
    }
}
