/*
 * Converts a cell signal to and from Gson JSON that holds only its dBm value: serialize writes one
 * "dbm" property, and deserialize wraps the JSON object in WcdmaCellSignal, which reads that
 * property on first access.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.CellSignal
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class NeighbourWcdmaCellSignalSerializer: ItemSerializer<CellSignal> {
    override fun serialize(src: CellSignal?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        // A null source gives null rather than an empty object.
        src ?: return null
        return JsonObject().apply {
            addProperty("dbm", src.signalDbm)
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CellSignal? {
        return WcdmaCellSignal(
            (json ?: return null) as JsonObject
        )
    }

    class WcdmaCellSignal(json: JsonObject): CellSignal {
        private val dbm by lazy {
            // A missing "dbm" key yields Int.MAX_VALUE, and a non-numeric value fails here on
            // first read, not during deserialize.
            json[DBM]?.asInt ?: Int.MAX_VALUE
        }

        override val signalDbm: Int
            get() = dbm
    }

    companion object {
        private const val DBM = "dbm"
    }
}
