/*
 * Flattens an AppUsageDetail into one Gson JsonObject for the ItemSerializer contract through the
 * add extension on JsonObject. The app's identity comes first, then a block of four figures for
 * each network kind: Wi-Fi, 2G, 3G, 4G and unknown mobile.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.AppUsageDetail
import com.zalrobex.weplansdk.add
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class AppUsageDetailSerializer : ItemSerializer<AppUsageDetail> {
    override fun serialize(
        src: AppUsageDetail,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val jsonObject = JsonObject()
        // The key appUid is fed from the property uid and appPackage from packageName, so the JSON
        // keys and Kotlin names differ here.
        jsonObject.add("appUid", src.uid)
        jsonObject.add("appPackage", src.packageName)
        jsonObject.add("appName", src.appName)

        // Each network block writes bytes in, bytes out, usage time and launches in that order.
        // The time comes from the InMillis property and goes out under a key with no unit.
        jsonObject.add("bytesInWifi", src.bytesInWifi)
        jsonObject.add("bytesOutWifi", src.bytesOutWifi)
        jsonObject.add("timeUsageWifi", src.timeUsageWifiInMillis)
        jsonObject.add("launchesWifi", src.launchesWifi)

        jsonObject.add("bytesIn2G", src.bytesIn2G)
        jsonObject.add("bytesOut2G", src.bytesOut2G)
        jsonObject.add("timeUsage2G", src.timeUsage2GInMillis)
        jsonObject.add("launches2G", src.launches2G)

        jsonObject.add("bytesIn3G", src.bytesIn3G)
        jsonObject.add("bytesOut3G", src.bytesOut3G)
        jsonObject.add("timeUsage3G", src.timeUsage3GInMillis)
        jsonObject.add("launches3G", src.launches3G)

        jsonObject.add("bytesIn4G", src.bytesIn4G)
        jsonObject.add("bytesOut4G", src.bytesOut4G)
        jsonObject.add("timeUsage4G", src.timeUsage4GInMillis)
        jsonObject.add("launches4G", src.launches4G)

        // Unknown-network figures use the MobileUnknown suffix, and the launches key is exactly
        // launchesUsageMobileUnknown.
        jsonObject.add("bytesInMobileUnknown", src.bytesInUnknown)
        jsonObject.add("bytesOutMobileUnknown", src.bytesOutUnknown)
        jsonObject.add("timeUsageMobileUnknown", src.timeUsageUnknownInMillis)
        jsonObject.add("launchesUsageMobileUnknown", src.launchesUnknown)
        return jsonObject
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AppUsageDetail? {
        return null
    }
}
