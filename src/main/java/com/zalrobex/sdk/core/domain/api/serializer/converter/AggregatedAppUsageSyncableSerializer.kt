/*
 * Turns an app usage record into a JSON object that extends the base object from
 * DatableKpiSerializer. It adds network, granularity and permission fields, and Wi-Fi provider
 * fields when there was Wi-Fi consumption. It also adds an array of per-app details serialized
 * with a Gson built for AppUsageDetail.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.weplansdk.AppUsageDetail
import com.zalrobex.weplansdk.AppUsageSyncable
import com.zalrobex.weplansdk.CellSerializerFactory
import com.zalrobex.weplansdk.IpRange

import java.lang.reflect.Type

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

internal class AggregatedAppUsageSyncableSerializer :
    JsonSerializer<AppUsageSyncable> {

    companion object {
        private val datableSerializer: DatableKpiSerializer =
            DatableKpiSerializer()

        private val gson: Gson by lazy {
            CellSerializerFactory.create(
                listOf(AppUsageDetail::class.java)
            )
        }
    }

    override fun serialize(
        src: AppUsageSyncable?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {

        // A null source gives null.
        return src?.let {

            val obj = datableSerializer.serialize(
                it,
                typeOfSrc,
                context
            ) as JsonObject

            obj.addProperty(
                "mnc",
                it.mnc
            )
            obj.addProperty(
                "granularity",
                it.granularity
            )
            obj.addProperty(
                "usagePermission",
                it.hasUsageStatsPermission()
            )
            // ipId is written whenever there is Wi-Fi consumption, even when its value is not a
            // valid range id.
            if (it.hasWifiConsumption()) {
                obj.addProperty(
                    "ipId",
                    it.idIpRange
                )
                // Only a positive range id adds the provider and the ipRange built from the start
                // and end values. For example, idIpRange 0 writes ipId 0 and wifiProvider
                // "Unknown", with no ipRange.
                if (it.hasIpRangeId()) {
                    obj.addProperty(
                        "wifiProvider",
                        it.providerIpRange
                    )
                    obj.add(
                        "ipRange",
                        IpRange.create(
                            it.ipRangeStart,
                            it.ipRangeEnd
                        )
                    )
                } else {
                    obj.addProperty(
                        "wifiProvider",
                        "Unknown"
                    )
                }
            }

            val apps = JsonArray()
            it.apps.forEach {
                apps.add(
                    gson.toJsonTree(
                        it,
                        AppUsageDetail::class.java
                    )
                )
            }

            obj.add(
                "apps",
                apps
            )

            obj
        }

    }

    /**
     * A zero or negative id counts as having no IP range.
     */
    private fun AppUsageSyncable.hasIpRangeId() = idIpRange > 0

}
