/*
 * Converts a Wi-Fi scan snapshot to and from JSON. The snapshot holds a timestamp and timezone
 * pair, the list of scan results, and optional connected Wi-Fi data, location, mobility status and
 * total count. Nested values go through a Gson built once per serializer instance, with adapters
 * for the Wi-Fi, scan-entry and location types. Serialization leaves out a null Wi-Fi data or
 * location, and deserialization checks those keys with has(), so absence means null in both
 * directions.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.location.LocationReadable
import com.zalrobex.sdk.core.domain.controller.data.wifi.scan.ScanWifiData
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.MobilityStatus
import com.zalrobex.weplansdk.ScanWifiSnapshot
import com.zalrobex.weplansdk.SimConnectionStatus
import com.zalrobex.weplansdk.WifiData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ScanWifiSnapshotSerializer : ItemSerializer<ScanWifiSnapshot> {

    companion object

    /**
     * Built on first use by either direction and then reused by that instance. Unlike the Gson in
     * the profile serializer, it sits on the instance rather than in the companion.
     */
    private val gsonLazy = lazy {
        GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(WifiData::class.java, WifiDataSerializer())
            .registerTypeAdapter(ScanWifiData::class.java, ScanWifiSerializer())
            .registerTypeAdapter(LocationReadable::class.java, LocationSerializer())
            .create()
    }

    private fun getGson(): Gson = gsonLazy.value

    class DeserializedScanWifiSnapshot(json: JsonObject, gson: Gson): ScanWifiSnapshot {
        /**
         * Timestamp and timezone have no fallback, so both keys must be present.
         */
        override val date: WeplanDate = WeplanDate(json["timestamp"].asLong, json["timezone"].asString)
        override val wifiData: WifiData? = if (json.has("wifiData")) gson.fromJson(json.getAsJsonObject("wifiData"), WifiData::class.java) else null
        override val location: LocationReadable? = if (json.has("location")) gson.fromJson(json.getAsJsonObject("location"), LocationReadable::class.java) else null
        /**
         * The TypeToken keeps the element type, so each list entry goes through the ScanWifiData
         * adapter.
         */
        override val scanWifiList: List<ScanWifiData> = gson.fromJson(json.getAsJsonArray("wifiScanList"), object : TypeToken<List<ScanWifiData>>() {}.type)
        /**
         * Snapshots written without a mobility status read as UNKNOWN.
         */
        override val mobilityStatus: MobilityStatus = if (json.has("mobilityStatus")) MobilityStatus.invoke(json["mobilityStatus"].asString) else MobilityStatus.UNKNOWN
        /**
         * Must stay after scanWifiList, because initializers run in declaration order. Example:
         * JSON with three scan entries and no totalWifiCount reads as 3.
         */
        override val totalWifiCount: Int = if (json.has("totalWifiCount")) json["totalWifiCount"].asInt else scanWifiList.size
        /**
         * This value is neither read from nor written to JSON, so it is always Unknown after a
         * round trip.
         */
        override val simConnectionStatus: SimConnectionStatus = SimConnectionStatus.Unknown
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ScanWifiSnapshot? {
        return DeserializedScanWifiSnapshot(json as JsonObject, getGson())
    }

    /**
     * A null snapshot gives an empty JSON object rather than null.
     */
    override fun serialize(src: ScanWifiSnapshot?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val jsonObject = JsonObject()
        if (src == null) return jsonObject

        // The date is converted to local form, and its millis and timezone are stored; the
        // constructor above recombines them into a WeplanDate.
        val date = src.date.toLocalDate()
        jsonObject.addProperty("timestamp", date.millis)
        jsonObject.addProperty("timezone", date.timezone)
        jsonObject.add("wifiScanList", getGson().toJsonTree(src.scanWifiList, object : TypeToken<List<ScanWifiData>>() {}.type))

        src.wifiData?.let { jsonObject.add("wifiData", getGson().toJsonTree(it, WifiData::class.java)) }
        src.location?.let { jsonObject.add("location", getGson().toJsonTree(it, LocationReadable::class.java)) }
        jsonObject.addProperty("mobilityStatus", src.mobilityStatus.value)
        jsonObject.addProperty("totalWifiCount", src.totalWifiCount)

        return jsonObject
    }
}
