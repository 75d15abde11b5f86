/*
 * Converts a single Cell to and from a JSON object keyed by an integer network type. The type
 * selects the concrete identity and signal classes from NetworkType.modelClasses. The shared Gson
 * is built with those classes for five network types. Deserialization reads the type first, then
 * the identity, signal, connection fields and an optional secondary signal, and joins them with
 * Cell.create. Serialization writes the same keys but skips unknown connections, non-positive
 * timestamps and UNKNOWN identities, and the reader supplies defaults for each skipped key.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.cell.model.Cell
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.CellConnectionModel
import com.zalrobex.weplansdk.CellConnectionStatus
import com.zalrobex.weplansdk.CellIdentity
import com.zalrobex.weplansdk.CellSignalStrength
import com.zalrobex.weplansdk.GsonFactory
import com.zalrobex.weplansdk.NetworkType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class CellSerializer : ItemSerializer<Cell> {

    companion object {
        private val gson by lazy {
            GsonFactory.create(
                listOf(
                    NetworkType.NR.modelClasses.identity,
                    NetworkType.NR.modelClasses.signal,
                    NetworkType.LTE.modelClasses.identity,
                    NetworkType.LTE.modelClasses.signal,
                    NetworkType.WCDMA.modelClasses.identity,
                    NetworkType.WCDMA.modelClasses.signal,
                    NetworkType.GSM.modelClasses.identity,
                    NetworkType.GSM.modelClasses.signal,
                    NetworkType.CDMA.modelClasses.identity,
                    NetworkType.CDMA.modelClasses.signal
                )
            )
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Cell? {
        if (json == null) return null

        val jsonObject = json as JsonObject
        // The type key is required: a missing key makes get return null and asInt fail.
        // NetworkType.from maps the integer written from type.value back to a type.
        val networkType = NetworkType.from(jsonObject.get("type").asInt)

        // An UNKNOWN cell has no identity key, so the identity of Cell.Unknown is reused. Any
        // other type must carry an identity object, parsed into the class its network type names.
        val cellIdentity = when (networkType){
            NetworkType.UNKNOWN -> {
                Cell.Unknown.identity
            }
            else -> {
                val asJsonObject = jsonObject.get("identity").asJsonObject
                gson.fromJson(asJsonObject, networkType.modelClasses.identity) as CellIdentity
            }
        }

        val cellSignalStrength = when (networkType) {
            NetworkType.UNKNOWN -> {
                null
            }
            else -> {
                // Signal strength is optional for known types, and a missing key leaves the cell
                // without one.
                val asJsonObject = jsonObject.get("signalStrength")?.asJsonObject
                if (asJsonObject == null) {
                    null
                } else {
                    gson.fromJson(asJsonObject, networkType.modelClasses.signal) as CellSignalStrength
                }
            }
        }

        return Cell.create(
            cellIdentity,
            cellSignalStrength,
            CellConnection(
                date = jsonObject.get("timestamp")?.let { WeplanDate(it.asLong) } ?: WeplanDate(0L),
                connectionStatus = jsonObject.get("connectionStatus")?.let { CellConnectionStatus.fromValue(it.asInt) } ?: CellConnectionStatus.Unknown,
                isRegistered = jsonObject.get("registered")?.asBoolean,
            )
        ).apply {
            // The secondary signal can have a different network type than the cell, so its class
            // comes from secondaryType. If the strength object is missing, return@also skips
            // setSecondarySignalStrength.
            jsonObject.get("secondaryType")?.run {
                val type = NetworkType.from(this.asInt)
                if (type != null && type != NetworkType.UNKNOWN) {
                    type.modelClasses.signal.also {
                        setSecondarySignalStrength(
                            gson.fromJson(
                                jsonObject.get("secondarySignalStrength")?.asJsonObject ?: return@also,
                                it
                            )
                        )
                    }
                }
            }
        }
    }

    override fun serialize(
        src: Cell?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        if (src == null) return null
        return JsonObject().apply {
            addProperty("type", src.type.value)

            src.connection.run {
                if (this.isUnknown().not()) {
                    // Only positive timestamps are written; on read a missing one becomes
                    // WeplanDate(0L).
                    if (this.date.millis > 0) {
                        addProperty("timestamp", this.date.millis)
                    }
                    addProperty("connectionStatus", this.connectionStatus.value)
                    addProperty("registered", this.isRegistered)
                }
            }

            // UNKNOWN cells get no identity or signal keys, which matches the reader's UNKNOWN
            // branches.
            when (src.type) {
                NetworkType.UNKNOWN -> {

                }
                else -> {
                    src.identity.also {
                        // Passing it.modelClass makes Gson serialize with the same concrete class
                        // the reader picks from the network type.
                        add("identity", gson.toJsonTree(it, it.modelClass))
                    }
                    src.signalStrength?.also {
                        add("signalStrength", gson.toJsonTree(it, it.modelClass))
                    }
                }
            }

            src.secondarySignal?.also {
                // A secondary signal of UNKNOWN type is dropped, and secondaryType is only ever
                // written together with its strength object.
                if (it.type == NetworkType.UNKNOWN) {
                    return@also
                }
                addProperty("secondaryType", it.type.value)
                add("secondarySignalStrength", gson.toJsonTree(it, it.modelClass))
            }
        }
    }

    /**
     * Holds the connection fields read in deserialize and is passed to Cell.create.
     */
    class CellConnection(
        override val date: WeplanDate,
        override val connectionStatus: CellConnectionStatus,
        override val isRegistered: Boolean?
    ) : CellConnectionModel
}
