/*
 * Turns a network devices record into JSON on top of the base object from DatableKpiSerializer. It
 * adds an optional location, the Wi-Fi data, the IP, the list of connected devices with their
 * count, and optional settings. The nested objects go through one Gson from CellSerializerFactory
 * built for those four classes.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.location.LocationReadable
import com.zalrobex.sdk.core.domain.controller.kpi.network.devices.model.ConnectedDevice
import com.zalrobex.weplansdk.CellSerializerFactory
import com.zalrobex.weplansdk.NetworkDevices
import com.zalrobex.weplansdk.NetworkDevicesSettings
import com.zalrobex.weplansdk.WifiData

import java.lang.reflect.Type

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken

internal class NetworkDevicesSyncableSerializer :
    JsonSerializer<NetworkDevices> {

    companion object {
        private val datableSerializer: DatableKpiSerializer = DatableKpiSerializer()

        private val gson: Gson by lazy {
            CellSerializerFactory.create(
                listOf(
                    LocationReadable::class.java,
                    WifiData::class.java,
                    ConnectedDevice::class.java,
                    NetworkDevicesSettings::class.java
                )
            )
        }
    }

    override fun serialize(
        src: NetworkDevices?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {

        // A null record gives null. The cast below expects the base result to be a JsonObject.
        return src?.let {

            val obj = datableSerializer.serialize(
                it,
                typeOfSrc,
                context
            ) as JsonObject

            // Location is added only when it is not null. Wi-Fi data, the IP and the device list
            // have no such check.
            src.location?.let { location ->
                obj.add(
                    "location",
                    gson.toJsonTree(
                        location,
                        LocationReadable::class.java
                    )
                )
            }
            obj.add(
                "wifiData",
                gson.toJsonTree(
                    it.wifiData,
                    WifiData::class.java
                )
            )
            obj.addProperty(
                "ip",
                it.ip
            )
            // A TypeToken for List<ConnectedDevice> keeps the element type, so each entry is
            // serialized as ConnectedDevice.
            obj.add(
                "devices",
                gson.toJsonTree(
                    it.connectedDeviceList,
                    object : TypeToken<List<ConnectedDevice>>() {}.type
                )
            )
            // The count is taken from the same list as the devices, so it always matches the array
            // length. An empty list gives an empty array and 0.
            obj.addProperty(
                "devicesCount",
                it.connectedDeviceList.size
            )
            // Settings are added only when they are not null.
            it.settings?.let { settings ->
                obj.add(
                    "settings",
                    gson.toJsonTree(
                        settings,
                        NetworkDevicesSettings::class.java
                    )
                )
            }

            return@let obj
        }

    }


}
