/*
 * Converts a GSM cell identity to a JSON object with bsic and arfcn and back, reading each value
 * lazily from the stored object.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.GsmCellIdentity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class SecondaryGsmCellIdentitySerializer : ItemSerializer<GsmCellIdentity> {

    companion object {

    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GsmCellIdentity? {
        // A null input returns null, and an element that is not a JSON object fails with
        // ClassCastException.
        return json?.let { JsonGsmCellIdentity(it as JsonObject) }
    }

    override fun serialize(src: GsmCellIdentity?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {

        return src?.let {
            JsonObject().apply {
                addProperty("bsic", src.bsic)
                addProperty("arfcn", src.arfcn)
            }
        }
    }

    class JsonGsmCellIdentity(json: JsonObject): GsmCellIdentity {

        /**
         * A missing key yields Int.MAX_VALUE instead of throwing. The value is parsed only on
         * first access, so a non-numeric value throws at that point.
         */
        override val bsic: Int by lazy {
            json.get("bsic")?.asInt ?: Int.MAX_VALUE
        }
        override val arfcn: Int by lazy {
            json.get("arfcn")?.asInt ?: Int.MAX_VALUE
        }

    }

}
