/*
 * Converts a secondary cell to a JSON object and back; the object holds an integer type, an
 * identity object and an optional signalStrength object. The cell type decides which identity and
 * signal classes the companion's Gson uses. Only the NR, LTE, WCDMA and GSM types listed in
 * cellClasses have their identity and signal written or read.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.cell.model.secondary.SecondaryCell
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.CellSerializerFactory
import com.zalrobex.weplansdk.CellType
import com.zalrobex.weplansdk.SecondaryIdentity
import com.zalrobex.weplansdk.SecondarySignal
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class SecondaryCellSerializer : ItemSerializer<SecondaryCell<SecondaryIdentity, SecondarySignal>> {

    companion object {
        /**
         * Holds both the identity and the signal class of each supported type. isSupported checks
         * only the identity class, and the same list is passed in to build the Gson.
         */
        private val cellClasses: List<Class<*>> = listOf(
            CellType.NR.classes.identityClass, CellType.NR.classes.signalClass,
            CellType.LTE.classes.identityClass, CellType.LTE.classes.signalClass,
            CellType.WCDMA.classes.identityClass, CellType.WCDMA.classes.signalClass,
            CellType.GSM.classes.identityClass, CellType.GSM.classes.signalClass,
        )

        private val gsonLazy: Lazy<Gson> = lazy {
            CellSerializerFactory.createGson(cellClasses)

        }

        private val gson: Gson
            get() = gsonLazy.value
    }


    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SecondaryCell<SecondaryIdentity, SecondarySignal>? {
        return json?.let {
            val obj = it as JsonObject
            val type = CellType.fromValue(obj.get("type").asInt)

            when {
                // For an unsupported type the result is null, even when identity data is present.
                isSupported(type).not() -> null
                else -> {
                    // A missing identity makes the whole result null, while a missing signal only
                    // leaves the signal null.
                    obj.get("identity")?.asJsonObject?.let { identityJson ->
                        val identity = gson.fromJson(identityJson, type.classes.identityClass)

                        val signal = obj.get("signalStrength")?.asJsonObject?.let { signalJson ->
                            gson.fromJson(signalJson, type.classes.signalClass)
                        }

                        SecondaryCell.create(identity as SecondaryIdentity, signal as SecondarySignal?)
                    }
                }
            }
        }
    }

    private fun isSupported(type: CellType): Boolean {
        return cellClasses.contains(type.classes.identityClass)
    }

    override fun serialize(
        src: SecondaryCell<SecondaryIdentity, SecondarySignal>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {

        return src?.let {
            JsonObject().apply {
                // The type is written for every cell, but an unsupported type gets no identity or
                // signal, so reading that output back returns null.
                addProperty("type", it.type.value)
                if (isSupported(it.type)) {
                    add("identity", gson.toJsonTree(it.identity, it.identity.typeToken))
                    it.signal?.let { signal ->
                        add("signalStrength", gson.toJsonTree(signal, signal.typeToken))
                    }
                }
            }
        }
    }
}
