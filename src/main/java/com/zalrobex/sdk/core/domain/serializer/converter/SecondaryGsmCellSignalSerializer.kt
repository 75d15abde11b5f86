/*
 * Converts a GSM cell signal to and from a JSON object that carries only rssi.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.GsmCellSignal
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class SecondaryGsmCellSignalSerializer : ItemSerializer<GsmCellSignal> {

    companion object {

    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GsmCellSignal? {
        // The wrapped object keeps the JsonObject and parses rssi only when it is first read.
        return json?.let { JsonGsmCellSignal(it as JsonObject) }
    }

    override fun serialize(src: GsmCellSignal?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {

        return src?.let {
            JsonObject().apply {
                addProperty("rssi", src.rssi)
            }
        }
    }

    class JsonGsmCellSignal(json: JsonObject): GsmCellSignal {

        /**
         * An absent rssi key gives Int.MAX_VALUE, while a JSON value that is not a number throws
         * on that first read.
         */
        override val rssi: Int by lazy {
            json.get("rssi")?.asInt ?: Int.MAX_VALUE
        }
    }

}
