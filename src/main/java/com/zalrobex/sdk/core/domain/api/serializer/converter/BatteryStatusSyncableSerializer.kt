/*
 * Turns a battery status record into JSON on top of the base object from DatableKpiSerializer. It
 * adds the minimum, maximum, start and end levels, four duration fields and the granularity. It
 * then adds up to four cell snapshots, each serialized as CellCharging by a Gson from
 * CellSerializerFactory.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.weplansdk.BatteryStatus
import com.zalrobex.weplansdk.CellCharging
import com.zalrobex.weplansdk.CellSerializerFactory
import com.zalrobex.weplansdk.JsonItemHelper

import java.lang.reflect.Type

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

internal class BatteryStatusSyncableSerializer :
    JsonSerializer<BatteryStatus> {

    companion object {
        private val datableSerializer: DatableKpiSerializer = DatableKpiSerializer()

        private val gson: Gson by lazy {
            CellSerializerFactory.create(
                listOf(CellCharging::class.java)
            )
        }
    }

    /**
     * Unlike the other serializers here, this one takes typeOfSrc and context as non-null types.
     */
    override fun serialize(
        src: BatteryStatus?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement? {

        // A null record gives null. Otherwise the cast below expects the base result to be a
        // JsonObject.
        return src?.let {

            val obj = datableSerializer.serialize(
                it,
                typeOfSrc,
                context
            ) as JsonObject

            // All four battery levels are written directly, with no null check.
            obj.addProperty(
                "minBattery",
                it.minBatteryPercentageLevel
            )
            obj.addProperty(
                "maxBattery",
                it.maxBatteryPercentageLevel
            )
            obj.addProperty(
                "batteryStart",
                it.batteryStartPercentageLevel
            )
            obj.addProperty(
                "batteryEnd",
                it.batteryEndPercentageLevel
            )
            // The four durations go through JsonItemHelper.add instead of addProperty, unlike the
            // level fields above.
            JsonItemHelper.add(
                obj,
                "chargingTime",
                it.chargingTimeInMillis
            )
            JsonItemHelper.add(
                obj,
                "fullTime",
                it.fullTimeInMillis
            )
            JsonItemHelper.add(
                obj,
                "dischargingTime",
                it.dischargingTimeInMillis
            )
            JsonItemHelper.add(
                obj,
                "notChargingTime",
                it.notChargingTimeInMillis
            )
            obj.addProperty(
                "granularity",
                it.granularity
            )

            // Each of the four cell snapshots is added only when it is not null, so a record can
            // carry none, some or all of them. All four share the CellCharging type.
            it.cellCharging?.also { cellCharging ->
                obj.add(
                    "cellCharging",
                    gson.toJsonTree(cellCharging, CellCharging::class.java)
                )
            }
            it.cellFull?.also { cellFull ->
                obj.add(
                    "cellFull",
                    gson.toJsonTree(cellFull, CellCharging::class.java)
                )
            }
            it.cellDischarging?.also { cellDischarging ->
                obj.add(
                    "cellDischarging",
                    gson.toJsonTree(cellDischarging, CellCharging::class.java)
                )
            }
            it.cellNotCharging?.also { cellNotCharging ->
                obj.add(
                    "cellNotCharging",
                    gson.toJsonTree(cellNotCharging, CellCharging::class.java)
                )
            }

            return@let obj
        }

    }


}
