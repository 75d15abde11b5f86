/*
 * Converts ServiceStateSnapshotInfo values to and from Gson JSON objects, storing each property
 * under a fixed key. serialize writes the enum-like properties as their numeric value, and writes
 * the bandwidth list and NR info through a shared Gson instance. deserialize does no parsing
 * itself: it wraps the object in ServiceStateSnapshot, which reads each key when that property is
 * needed and falls back to a default when the key is absent. Both directions share the key
 * constants and the Gson instance in the companion object, so a renamed key changes the stored
 * format on both sides.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.Coverage
import com.zalrobex.weplansdk.DuplexMode
import com.zalrobex.weplansdk.GsonFactory
import com.zalrobex.weplansdk.NrFrequencyRange
import com.zalrobex.weplansdk.NrInfo
import com.zalrobex.weplansdk.NrState
import com.zalrobex.weplansdk.RadioTechnology
import com.zalrobex.weplansdk.RoamingState
import com.zalrobex.weplansdk.ServiceStateSnapshotInfo
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class ServiceStateSnapshotSerializer: ItemSerializer<ServiceStateSnapshotInfo> {

    /**
     * A null element yields null. An element that is not a JsonObject fails the cast with
     * ClassCastException. Apart from the bandwidth list, bad field values only surface later, when
     * a property is first read.
     */
    override fun deserialize(json: JsonElement?, type: Type, context: JsonDeserializationContext): ServiceStateSnapshotInfo? {
        return json?.let {
            ServiceStateSnapshot(it as JsonObject)
        }
    }

    /**
     * A null source yields null. Otherwise every property is written except NR info, which is only
     * written when it is not empty.
     */
    override fun serialize(src: ServiceStateSnapshotInfo?, type: Type, context: JsonSerializationContext): JsonElement? {
        return src?.let {
            val json = JsonObject()
            json.addProperty(DUPLEX_FIELD, it.duplexMode.value)
            json.addProperty(CHANNEL_FIELD, it.channel)
            json.addProperty(DATA_RADIO_FIELD, it.dataRadio.value)
            json.addProperty(VOICE_RADIO_FIELD, it.voiceRadio.value)
            json.add(
                BANDWIDTH_LIST_FIELD,
                gsonInstance.toJsonTree(
                    it.bandwidthList,
                    intListType
                )
            )
            json.addProperty(CARRIER_AGGREGATION_FIELD, it.carrierAggregation)
            json.addProperty(DATA_COVERAGE_FIELD, it.dataCoverage.value)
            json.addProperty(VOICE_COVERAGE_FIELD, it.voiceCoverage.value)
            json.addProperty(VOICE_ROAMING_FIELD, it.voiceRoaming.value)
            json.addProperty(DATA_ROAMING_FIELD, it.dataRoaming.value)
            json.addProperty(NR_STATE_FIELD, it.dataNrState.value)
            json.addProperty(NR_FREQUENCY_FIELD, it.nrFrequencyRange.value)

            val nrInfo = it.dataNrInfo
            // Skipping the key for empty NR info is consistent with the reader, which returns
            // NrInfo.Empty when the key is missing.
            if (!nrInfo.isEmpty) {
                json.add(NR_INFO_FIELD, gsonInstance.toJsonTree(nrInfo, NrInfo::class.java))
            }

            json
        }
    }

    /**
     * Each lazy property looks up its key once, on first access, and caches the result. A missing
     * key gives the default shown in that property. A present key whose value has the wrong JSON
     * type throws on that first access, not at construction.
     */
    class ServiceStateSnapshot(json: JsonObject): ServiceStateSnapshotInfo {

        override val duplexMode: DuplexMode by lazy {
            // A stored 2, for example, is passed to DuplexMode.get(2), and the mapping of numbers
            // to constants belongs to that method.
            json[DUPLEX_FIELD]?.let { DuplexMode.get(it.asInt) } ?: DuplexMode.Unknown
        }

        override val channel: Int by lazy {
            // -1 is the value for a missing channel; the writer never omits this key.
            json[CHANNEL_FIELD]?.asInt ?: -1
        }

        override val dataRadio: RadioTechnology by lazy {
            json[DATA_RADIO_FIELD]?.let { RadioTechnology.get(it.asInt) } ?: RadioTechnology.RIL_RADIO_TECHNOLOGY_UNKNOWN
        }

        override val voiceRadio: RadioTechnology by lazy {
            json[VOICE_RADIO_FIELD]?.let { RadioTechnology.get(it.asInt) } ?: RadioTechnology.RIL_RADIO_TECHNOLOGY_UNKNOWN
        }

        /**
         * Unlike the other properties, this one is not lazy. It is parsed in the constructor, so a
         * malformed bandwidth array fails as soon as deserialize creates the object. A missing key
         * gives an empty list.
         */
        override val bandwidthList: List<Int> = if (json.has(BANDWIDTH_LIST_FIELD)) {
            gsonInstance.fromJson(
                json.getAsJsonArray(BANDWIDTH_LIST_FIELD),
                intListType
            )
        }else {
            listOf()
        }

        override val carrierAggregation: Boolean by lazy {
            json[CARRIER_AGGREGATION_FIELD]?.asBoolean ?: false
        }

        override val dataCoverage: Coverage by lazy {
            json[DATA_COVERAGE_FIELD]?.let { Coverage.get(it.asInt) }
                ?: Coverage.COVERAGE_UNKNOWN
        }

        override val voiceCoverage: Coverage by lazy {
            json[VOICE_COVERAGE_FIELD]?.let { Coverage.get(it.asInt) }
                ?: Coverage.COVERAGE_UNKNOWN
        }

        override val voiceRoaming: RoamingState by lazy {
            json[VOICE_ROAMING_FIELD]?.let { RoamingState.get(it.asInt) } ?: RoamingState.Unknown
        }

        override val dataRoaming: RoamingState by lazy {
            json[DATA_ROAMING_FIELD]?.let { RoamingState.get(it.asInt) } ?: RoamingState.Unknown
        }

        override val dataNrState: NrState by lazy {
            json[NR_STATE_FIELD]?.let { NrState.get(it.asInt) } ?: NrState.None
        }

        override val nrFrequencyRange: NrFrequencyRange by lazy {
            json[NR_FREQUENCY_FIELD]?.let { NrFrequencyRange.get(it.asInt) } ?: NrFrequencyRange.Unknown
        }

        override val dataNrInfo: NrInfo by lazy {
            // asJsonObject throws if the stored value is not a JSON object, for example a JSON
            // null. Only an absent key falls back to NrInfo.Empty.
            json[NR_INFO_FIELD]?.asJsonObject?.let {
                gsonInstance.fromJson(it, NrInfo::class.java)
            } ?: NrInfo.Empty
        }

    }

    companion object {
        private const val DUPLEX_FIELD = "duplex_mode"
        private const val CHANNEL_FIELD = "channel"
        private const val DATA_RADIO_FIELD = "data_radio"
        private const val VOICE_RADIO_FIELD = "voice_radio"
        private const val BANDWIDTH_LIST_FIELD = "bandwidth_list"
        private const val CARRIER_AGGREGATION_FIELD = "carrier_aggregation"
        private const val DATA_COVERAGE_FIELD = "data_coverage"
        private const val VOICE_COVERAGE_FIELD = "voice_coverage"
        private const val VOICE_ROAMING_FIELD = "voice_roaming"
        private const val DATA_ROAMING_FIELD = "data_roaming"
        private const val NR_STATE_FIELD = "data_nr_state"
        private const val NR_FREQUENCY_FIELD = "nr_frequency_range"
        private const val NR_INFO_FIELD = "data_nr_info"

        /**
         * A TypeToken keeps the generic List<Int> type for Gson, which a plain List class
         * reference would not carry.
         */
        private val intListType = object: TypeToken<List<Int>>(){}.type
        /**
         * Created once, on first use, and then shared by serialize and by every
         * ServiceStateSnapshot for the bandwidth list and NR info.
         */
        private val gsonInstance: Gson by lazy {
            GsonFactory.create(listOf(NrInfo::class.java))
        }
    }
}
