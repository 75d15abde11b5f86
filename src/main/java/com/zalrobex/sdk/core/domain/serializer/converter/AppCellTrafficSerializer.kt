/*
 * Turns an AppCellTraffic record into a flat Gson JsonObject for the ItemSerializer contract. It
 * writes the app's identity, byte counts, network, duration and granularity under fixed keys.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.AppCellTraffic
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class AppCellTrafficSerializer : ItemSerializer<AppCellTraffic> {

    override fun serialize(
        src: AppCellTraffic,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {

        val jsonObject = JsonObject()
        // The key strings are the output format, so renaming one changes the JSON that every
        // reader of this object receives.
        jsonObject.addProperty("appUid", src.appUid)
        jsonObject.addProperty("appName", src.appName)
        jsonObject.addProperty("appPackage", src.appPackage)
        jsonObject.addProperty("bytesIn", src.bytesIn)
        jsonObject.addProperty("bytesOut", src.bytesOut)
        // Both network keys come from the one networkType object, first its own value and then its
        // coverage's value, so the two always describe the same network.
        jsonObject.addProperty("networkType", src.networkType.value)
        jsonObject.addProperty("coverageType", src.networkType.coverage.value)
        jsonObject.addProperty("duration", src.duration)
        jsonObject.addProperty("granularity", src.granularity)
        return jsonObject
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AppCellTraffic? {
        return null
    }
}
