/*
 * Converts LTE signal strength readings to and from JSON objects. serialize starts from the common
 * fields produced by CellSignalStrengthSerializer.serializeBase and adds the LTE measurements
 * through putIfValid, which drops Int.MAX_VALUE. deserialize wraps the object in
 * JsonCellSignalStrength. Its source is read at construction, and its other values are read lazily
 * on first access, defaulting to Int.MAX_VALUE except asu (99) and level (0).
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.CellSignalSource
import com.zalrobex.weplansdk.LteCellSignalStrength
import java.lang.reflect.Type
import p5.JsonDeserializationContext
import p5.JsonElement
import p5.JsonObject
import p5.JsonSerializationContext

class LteCellSignalStrengthSerializer : ItemSerializer<LteCellSignalStrength> {

    // Values equal to Int.MAX_VALUE are left out
    private fun JsonObject.putIfValid(key: String, value: Int) {
        if (value != Int.MAX_VALUE) addProperty(key, value)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LteCellSignalStrength {
        // The cast to JsonObject throws ClassCastException for any other JSON element.
        return JsonCellSignalStrength(json as JsonObject)
    }

    override fun serialize(src: LteCellSignalStrength, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // The base result is cast to JsonObject so the LTE keys can be added to the same object; a
        // measurement such as rsrp equal to Int.MAX_VALUE is written as no key and reads back as
        // Int.MAX_VALUE again.
        val json = CellSignalStrengthSerializer().serializeBase(src, typeOfSrc, context) as JsonObject

        with(json) {
            putIfValid("signalStrength", src.signalStrength)
            putIfValid("rsrp", src.rsrp)
            putIfValid("rsrq", src.rsrq)
            putIfValid("rssnr", src.rssnr)
            putIfValid("cqi", src.cqi)
            putIfValid("cqiTableIndex", src.cqiTableIndex)
            putIfValid("timingAdvance", src.timingAdvance)
            putIfValid("rssi", src.rssi)

        }


        return json
    }

    class JsonCellSignalStrength(json: JsonObject) : LteCellSignalStrength {

        override val source: CellSignalSource = json["source"]?.asInt?.let { CellSignalSource.fromValue(
            it
        ) } ?: CellSignalSource.Unknown

        /**
         * Each lazy value parses its key only when first read and then caches it, so a key holding
         * a non-numeric value fails at that access instead of at construction.
         */
        private val dbmValue: Int by lazy { json[CellSignalStrengthSerializer.CellSignalKeys.dbmKey()]?.asInt ?: Int.MAX_VALUE }

        /**
         * An absent asu key yields 99 rather than Int.MAX_VALUE.
         */
        private val asuValue: Int by lazy { json[CellSignalStrengthSerializer.CellSignalKeys.asuKey()]?.asInt ?: 99 }

        private val levelValue: Int by lazy { json[CellSignalStrengthSerializer.CellSignalKeys.levelKey()]?.asInt ?: 0 }

        private val signalStrengthValue: Int by lazy { json["signalStrength"]?.asInt ?: Int.MAX_VALUE }

        private val rsrpValue: Int by lazy { json["rsrp"]?.asInt ?: Int.MAX_VALUE }

        private val rsrqValue: Int by lazy { json["rsrq"]?.asInt ?: Int.MAX_VALUE }

        private val rssnrValue: Int by lazy { json["rssnr"]?.asInt ?: Int.MAX_VALUE }

        private val cqiValue: Int by lazy { json["cqi"]?.asInt ?: Int.MAX_VALUE }

        private val cqiTableIndexValue: Int by lazy { json["cqiTableIndex"]?.asInt ?: Int.MAX_VALUE }

        private val timingAdvanceValue: Int by lazy { json["timingAdvance"]?.asInt ?: Int.MAX_VALUE }

        private val rssiValue: Int by lazy { json["rssi"]?.asInt ?: Int.MAX_VALUE }

        override val signalStrength: Int
            get() = signalStrengthValue

        override val dbm: Int
            get() = dbmValue

        override val asu: Int
            get() = asuValue

        override val rsrp: Int
            get() = rsrpValue

        override val rsrq: Int
            get() = rsrqValue

        override val rssnr: Int
            get() = rssnrValue

        override val cqi: Int
            get() = cqiValue

        override val cqiTableIndex: Int
            get() = cqiTableIndexValue

        override val rssi: Int
            get() = rssiValue

        override val timingAdvance: Int
            get() = timingAdvanceValue

    }
}
