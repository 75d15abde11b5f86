/*
 * Describes a network device by its MAC and IP address. Lists of devices are converted to and from
 * JSON through a lazily created parser from CellSerializerFactory, and both directions use one
 * list type token.
 */
package com.zalrobex.sdk.core.domain.controller.kpi.network.devices.model

import com.zalrobex.weplansdk.CellSerializerFactory
import com.google.gson.reflect.TypeToken

interface ConnectedDevice {

    val mac: String
    val ip: String

    companion object {
        private val serializer = lazy {
            CellSerializerFactory.getJsonParser(ConnectedDevice::class.java)
        }

        private val listTypeToken: TypeToken<List<ConnectedDevice>> = object : TypeToken<List<ConnectedDevice>>() {}

        /**
         * Null input, or a null parse result, yields an empty list.
         */
        fun fromJsonList(json: String?): List<ConnectedDevice> = json?.let {
            serializer.value.fromJson<List<ConnectedDevice>>(it, listTypeToken)
        }.orEmpty()

        fun toJsonString(deviceList: List<ConnectedDevice>): String = serializer.value.toJson(deviceList, listTypeToken)
    }
}
