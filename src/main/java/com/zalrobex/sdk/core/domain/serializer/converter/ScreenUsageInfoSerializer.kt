/*
 * Converts screen usage info to and from JSON, storing the screen state as its integer value and
 * the two elapsed times as optional numbers.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.ScreenState
import com.zalrobex.weplansdk.ScreenUsageInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class ScreenUsageInfoSerializer : ItemSerializer<ScreenUsageInfo> {

    companion object

    class DeserializedScreenUsageInfo(jsonObject: JsonObject) : ScreenUsageInfo {
        /**
         * The screen state key is required and maps back through ScreenState.get, the counterpart
         * of the value written in serialize.
         */
        override val screenState: ScreenState = ScreenState.get(jsonObject["screenState"].asInt)
        /**
         * An absent key gives null rather than a default.
         */
        override val screenOnElapsedTime: Long? = if (jsonObject.has("screenOnElapsedTime")) jsonObject["screenOnElapsedTime"].asLong else null
        override val screenOffElapsedTime: Long? = if (jsonObject.has("screenOffElapsedTime")) jsonObject["screenOffElapsedTime"].asLong else null
    }

    /**
     * Null input gives null, and non-object input fails the cast.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ScreenUsageInfo? {
        val jsonObject = (json ?: return null) as JsonObject
        return DeserializedScreenUsageInfo(jsonObject)
    }

    override fun serialize(src: ScreenUsageInfo?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        if (src == null) return null
        // Stores the state as its integer value so ScreenState.get can map it back on read.
        return JsonObject().apply {
            this.addProperty("screenState", src.screenState.value)
            this.addProperty("screenOnElapsedTime", src.screenOnElapsedTime)
            this.addProperty("screenOffElapsedTime", src.screenOffElapsedTime)
        }
    }
}
