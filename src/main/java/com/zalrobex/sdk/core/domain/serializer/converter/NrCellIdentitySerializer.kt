/*
 * Converts NR cell identity data to and from Gson JSON. serialize always writes the scalar fields
 * and adds bands, the PLMN list and operator names only when they are non-empty. deserialize wraps
 * the JSON object in NrCellIdentity, which reads each key back, falling back to MAX_VALUE or empty
 * defaults. Both directions share the companion's key constants, so written and read keys match,
 * and they share one Gson instance created lazily from GsonFactory.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.CellSource
import com.zalrobex.weplansdk.GsonFactory
import com.zalrobex.weplansdk.NrBand
import com.zalrobex.weplansdk.NrCellIdentityData
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class NrCellIdentitySerializer: ItemSerializer<NrCellIdentityData> {
    override fun serialize(src: NrCellIdentityData?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        src ?: return null
        return JsonObject().apply {
            addProperty(SOURCE, src.source.value)
            addProperty(NCI, src.nci)
            addProperty("nciString", src.nci.toString())
            addProperty(MCC, src.mcc)
            addProperty(MNC, src.mnc)
            addProperty(ARFCN, src.nrArfcn)
            addProperty(PCI, src.pci)
            addProperty(TAC, src.tac)

            with(src.getBands()) {
                if (this.isNotEmpty()) {
                    // Bands are written with intListType, the same type used to parse them back.
                    add(BANDS, gson.toJsonTree(this, intListType))
                }
            }

            with(src.plmnList) {
                if (isNotEmpty()) {
                    add(ADDITIONAL_PLMN_LIST, gson.toJsonTree(this, stringListType))
                }
            }

            val operatorNameShort = src.operatorNameShort
            if (!operatorNameShort.isNullOrEmpty()) {
                addProperty(OPERATOR_NAME_SHORT, operatorNameShort)
            }

            val operatorNameLong = src.operatorNameLong
            if (!operatorNameLong.isNullOrEmpty()) {
                addProperty(OPERATOR_NAME_LONG, operatorNameLong)
            }
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): NrCellIdentityData? {
        // Null input gives null, and a non-object element fails on the JsonObject cast.
        return NrCellIdentity(
            (json ?: return null) as JsonObject
        )
    }

    class NrCellIdentity(json: JsonObject): NrCellIdentityData {

        /**
         * A missing source key becomes CellSource.Unknown.
         */
        override val source: CellSource = json[SOURCE]?.let { CellSource.from(it.asInt) } ?: CellSource.Unknown
        /**
         * These fields are read eagerly, so a missing key gives MAX_VALUE but a wrongly typed
         * value throws during deserialize itself.
         */
        override val mcc: Int = json[MCC]?.asInt ?: Int.MAX_VALUE
        override val mnc: Int = json[MNC]?.asInt ?: Int.MAX_VALUE
        override val nci: Long = json[NCI]?.asLong ?: Long.MAX_VALUE
        override val nrArfcn: Int = json[ARFCN]?.asInt ?: Int.MAX_VALUE


        /**
         * Parsed at construction with the shared Gson, and a missing "bands" key gives an empty
         * list.
         */
        private val bands: List<Number> = if (json.has(BANDS)) {
            gson.fromJson(json.getAsJsonArray(BANDS), intListType)
        } else emptyList()

        // Known bands only; bands that cannot be resolved are dropped
        private val bandsLazy by lazy {
            bands.map {
                NrBand.from(it.toInt())
            }.filter {
                it != NrBand.BAND_UNKNOWN
            }
        }

        override val pci: Int = json[PCI]?.asInt ?: Int.MAX_VALUE
        override val tac: Int = json[TAC]?.asInt ?: Int.MAX_VALUE
        /**
         * A missing key gives null, and because serialize drops empty names, an empty name written
         * out comes back as null.
         */
        override val operatorNameShort: String? = json[OPERATOR_NAME_SHORT]?.asString
        override val operatorNameLong: String? = json[OPERATOR_NAME_LONG]?.asString

        /**
         * Unlike bands, the PLMN list is parsed only on the first plmnList access.
         */
        private val additionalPlmnList: List<String> by lazy {
            if (json.has(ADDITIONAL_PLMN_LIST)) {
                gson.fromJson<List<String>>(json.getAsJsonArray(ADDITIONAL_PLMN_LIST), stringListType)
            } else emptyList()
        }

        override val plmnList: List<String>
            get() =  additionalPlmnList

        /**
         * Returns the parsed numbers as stored, with no NrBand lookup, so [78, 99999] is returned
         * unchanged.
         */
        override fun getBands(): List<Number> = bands
    }

    companion object {
        private const val NCI = "nci"
        private const val MCC = "mcc"
        private const val MNC = "mnc"
        private const val ARFCN = "nrArfcn"
        private const val PCI = "pci"
        private const val TAC = "tac"
        private const val BANDS = "bands"
        private const val OPERATOR_NAME_SHORT = "operatorNameShort"
        private const val OPERATOR_NAME_LONG = "operatorNameLong"
        private const val ADDITIONAL_PLMN_LIST = "additionalPlmnList"
        private const val SOURCE = "source"

        /**
         * The TypeToken keeps the generic element type that erasure would otherwise lose when Gson
         * converts the list.
         */
        private val intListType: Type = object: TypeToken<List<Int>>(){}.type

        private val stringListType: Type = object: TypeToken<List<String>>(){}.type

        /**
         * The instance is built on first use and then reused by every serialize call and
         * NrCellIdentity.
         */
        private val gsonLazy = lazy {
            GsonFactory.create(emptyList())
        }

        private val gson: Gson by gsonLazy
    }

}
