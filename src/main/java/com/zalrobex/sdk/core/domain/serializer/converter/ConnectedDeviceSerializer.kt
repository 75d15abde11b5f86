/*
 * Converts ConnectedDevice values to a two-key JSON object of ip and mac, and back again. Reading
 * yields a lazy view over the parsed JsonObject instead of copying the fields up front.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.controller.kpi.network.devices.model.ConnectedDevice
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class ConnectedDeviceSerializer:
    ItemSerializer<ConnectedDevice> {
    companion object

    override fun serialize(
        src: ConnectedDevice?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        // A null device gives a null element rather than an empty object.
        return if (src == null) null else JsonObject().apply {
            addProperty("ip", src.ip)
            addProperty("mac", src.mac)
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ConnectedDevice? {
        return if(json === null) {
            null
        } else {
            // Any non-null element must be a JsonObject, or the cast throws.
            JsonConnectedDevice(json as JsonObject)
        }
    }

    class JsonConnectedDevice(json: JsonObject): ConnectedDevice {

        /**
         * Each key is read on first access and then cached, so a missing or non-string ip or mac
         * fails only when that property is read, not during deserialize.
         */
        private val rawIp: Lazy<String> = lazy {
            json.get("ip").asString
        }

        private val rawMac: Lazy<String> = lazy {
            json.get("mac").asString
        }

        private fun readRawIp(): String {
            return rawIp.value
        }

        private fun readRawMac(): String {
            return rawMac.value
        }

        override val mac: String
            get() = readRawMac()

        override val ip: String
            get() = readRawIp()

    }
}
