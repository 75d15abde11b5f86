/*
 * Converts an LTE cell identity to a JSON object holding pci and earfcn and back, parsing each
 * value lazily from the stored object.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.LteCellIdentity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class SecondaryLteCellIdentitySerializer : ItemSerializer<LteCellIdentity> {

    companion object {

    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LteCellIdentity? {
        // A null input returns null, and an element that is not a JSON object fails the cast.
        return json?.let { JsonLteCellIdentity(it as JsonObject) }
    }

    override fun serialize(src: LteCellIdentity?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {

        return src?.let {
            JsonObject().apply {
                addProperty("pci", src.pci)
                addProperty("earfcn", src.earfcn)
            }
        }
    }

    class JsonLteCellIdentity(json: JsonObject): LteCellIdentity {

        /**
         * Absent keys fall back to Int.MAX_VALUE; for example, an object holding only pci 5 reads
         * pci as 5 and earfcn as Int.MAX_VALUE.
         */
        override val pci: Int by lazy {
            json.get("pci")?.asInt ?: Int.MAX_VALUE
        }
        override val earfcn: Int by lazy {
            json.get("earfcn")?.asInt ?: Int.MAX_VALUE
        }

    }

}
