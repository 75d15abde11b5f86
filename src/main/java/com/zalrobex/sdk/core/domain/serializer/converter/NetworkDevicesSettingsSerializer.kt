/*
 * Maps network device settings to a two-key JSON object and back, storing the delay property under
 * the key minSendTime.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.NetworkDevicesSettings
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class NetworkDevicesSettingsSerializer: ItemSerializer<NetworkDevicesSettings> {

    companion object {

    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): NetworkDevicesSettings? {
        return json?.let { JsonNetworkDevicesSettings(it as JsonObject) }
    }

    override fun serialize(src: NetworkDevicesSettings?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {

        return src?.let {
            JsonObject().apply {
                addProperty("timeout", src.timeout)
                // The key differs from the property name, and the reader of delay uses the same
                // minSendTime key, so both sides must change together.
                addProperty("minSendTime", src.delay)
            }
        }
    }

    class JsonNetworkDevicesSettings(json: JsonObject): NetworkDevicesSettings {

        /**
         * Read lazily on first access, so a missing or malformed key throws only at that point,
         * not when the object is built.
         */
        override val timeout: Int by lazy {
            json.get("timeout").asInt
        }
        override val delay: Long by lazy {
            json.get("minSendTime").asLong
        }

    }

}
