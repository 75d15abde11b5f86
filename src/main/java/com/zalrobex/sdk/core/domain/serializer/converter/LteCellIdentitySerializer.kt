/*
 * Converts LTE cell identity values to and from JSON objects. serialize writes the fields one by
 * one and leaves out unknown or empty ones. deserialize wraps the incoming object in
 * JsonCellIdentity, which fills each absent integer with Int.MAX_VALUE, an absent source with
 * CellSource.Unknown and absent bands with an empty list. Both directions share one lazily built
 * Gson and the List<Int> type token for the bands array.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.sdk.core.repository.identity.device.OSVersionUtils
import com.zalrobex.weplansdk.CellSource
import com.zalrobex.weplansdk.GsonFactory
import com.zalrobex.weplansdk.LteCellIdentity
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import p5.Gson
import p5.JsonDeserializationContext
import p5.JsonElement
import p5.JsonObject
import p5.JsonSerializationContext

class LteCellIdentitySerializer : ItemSerializer<LteCellIdentity> {

    companion object {
        /**
         * Type token kept so that Gson converts the bands list as List<Int> in both serialize and
         * JsonCellIdentity, despite generic type erasure.
         */
        private val intListType: Type = object : TypeToken<List<Int>>() {}.type
        
        private val gson: Gson by lazy {
            GsonFactory.create(listOf())
        }
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LteCellIdentity {
        // The element must be a JsonObject; any other JSON element makes the cast throw
        // ClassCastException.
        return JsonCellIdentity(json as JsonObject)
    }


    override fun serialize(src: LteCellIdentity?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        // A null source gives a null result rather than an empty object.
        if(src == null) return null
        val jsonObject = JsonObject()

        jsonObject.addProperty("source", src.source.value)
        jsonObject.addProperty("mcc", src.mcc)
        jsonObject.addProperty("mnc", src.mnc)

        // Cell details are only written when the cell id is known
        if(src.ci < Int.MAX_VALUE) {
            jsonObject.addProperty("ci", src.ci)
            jsonObject.addProperty("pci", src.pci)
            jsonObject.addProperty("tac", src.tac)

            // earfcn and bandwidth each depend on the running OS version, so an object written on
            // an older device simply lacks the key and reads back as Int.MAX_VALUE.
            if(OSVersionUtils.isGreaterOrEqualThanNougat()) {
                jsonObject.addProperty("earfcn", src.earfcn)
            }

            if(OSVersionUtils.isGreaterOrEqualThanPie()) {
                jsonObject.addProperty("bandwidth", src.bandwidth)
            }

            val bands = src.bands
            if(bands.isNotEmpty()) {
                jsonObject.add("bands", gson.toJsonTree(bands, intListType))
            }
        }

        src.operatorNameShort.let {
            // Null and empty names are both skipped, so reading back gives null in either case.
            if(it?.isNotEmpty() == true) {
                jsonObject.addProperty("operatorNameShort", it)
            }
        }

        src.operatorNameLong.let {
            if(it?.isNotEmpty() == true) {
                jsonObject.addProperty("operatorNameLong", it)
            }
        }

        return jsonObject
    }

    class JsonCellIdentity(json: JsonObject) : LteCellIdentity {

        override val source: CellSource = json["source"]?.asInt?.let {
            CellSource.fromValue(
                it
            )
        } ?: CellSource.Unknown
        override val ci: Int = json["ci"]?.asInt ?: Int.MAX_VALUE
        override val mcc: Int = json["mcc"]?.asInt ?: Int.MAX_VALUE
        override val mnc: Int = json["mnc"]?.asInt ?: Int.MAX_VALUE
        override val pci: Int = json["pci"]?.asInt ?: Int.MAX_VALUE
        override val tac: Int = json["tac"]?.asInt ?: Int.MAX_VALUE
        override val earfcn: Int = json["earfcn"]?.asInt ?: Int.MAX_VALUE
        override val bandwidth: Int = json["bandwidth"]?.asInt ?: Int.MAX_VALUE
        override val operatorNameShort: String? = json["operatorNameShort"]?.asString
        override val operatorNameLong: String? = json["operatorNameLong"]?.asString
        override val bands: List<Int> = if (json.has("bands")) {
             gson.fromJson<List<Int>>(json.getAsJsonArray("bands"), intListType)
        } else {
            listOf()
        }
    }

}
