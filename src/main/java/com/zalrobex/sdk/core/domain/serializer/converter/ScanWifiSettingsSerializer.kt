/*
 * Converts Wi-Fi scan settings to and from a flat JSON object of four numeric fields. On read, any
 * missing key is filled from ScanWifiSettings.Default; on output, every field is written.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.ScanWifiSettings
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class ScanWifiSettingsSerializer : ItemSerializer<ScanWifiSettings> {

    companion object {
    }

    /**
     * Each field is read on its own: {"maxWifi": 5} gives maxWifi 5 with the other three values
     * from ScanWifiSettings.Default, and {} gives all defaults.
     */
    class DeserializedScanWifiSettings(json: JsonObject) : ScanWifiSettings {
        override val maxWifi: Int = json["maxWifi"]?.asInt ?: ScanWifiSettings.Default.maxWifi
        override val banTime: Long = json["banTime"]?.asLong ?: ScanWifiSettings.Default.banTime
        override val forceScanBanTime: Long = json["forceScanBanTime"]?.asLong ?: ScanWifiSettings.Default.forceScanBanTime
        override val minWifiRssi: Int = json["minWifiRssi"]?.asInt ?: ScanWifiSettings.Default.minWifiRssi
    }

    /**
     * Null input gives null, and input that is not a JSON object fails the cast.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ScanWifiSettings? {
        val settingsJsonObject = (json ?: return null) as JsonObject
        return DeserializedScanWifiSettings(settingsJsonObject)
    }

    /**
     * All four keys are written for a non-null source, so reading this output back takes nothing
     * from the defaults.
     */
    override fun serialize(src: ScanWifiSettings?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        if (src == null) return null
        val jsonObject = JsonObject()
        jsonObject.addProperty("maxWifi", src.maxWifi)
        jsonObject.addProperty("banTime", src.banTime)
        jsonObject.addProperty("forceScanBanTime", src.forceScanBanTime)
        jsonObject.addProperty("minWifiRssi", src.minWifiRssi)
        return jsonObject
    }

}
