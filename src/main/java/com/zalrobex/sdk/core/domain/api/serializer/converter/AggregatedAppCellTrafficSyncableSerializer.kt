/*
 * Turns a cell traffic record into a JSON object for sending. It starts from the base object made
 * by DatableKpiSerializer and then adds connection and cell fields, an optional cell identity, a
 * Wi-Fi provider and an array of per-app traffic entries. The nested objects go through one Gson
 * instance built by CellSerializerFactory from the traffic, cell and band classes.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.weplansdk.AppCellTraffic
import com.zalrobex.weplansdk.CellBand
import com.zalrobex.weplansdk.CellInfo
import com.zalrobex.weplansdk.CellNeighbour
import com.zalrobex.weplansdk.CellSerializerFactory
import com.zalrobex.weplansdk.CellSignal
import com.zalrobex.weplansdk.CellTrafficSyncable
import com.zalrobex.weplansdk.CellType
import com.zalrobex.weplansdk.ConnectionType

import java.lang.reflect.Type

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

internal class AggregatedAppCellTrafficSyncableSerializer :
    JsonSerializer<CellTrafficSyncable> {

    /**
     * The companion instances are shared by every serializer instance; the Gson is built only when
     * first used.
     */
    private companion object {
        @Deprecated("Deprecated")
        private val sqliteDatableSerializer: DatableKpiSerializer =
            DatableKpiSerializer()

        @Deprecated("Deprecated")
        val gson: Gson by lazy {
            CellSerializerFactory.create(
                listOf(
                    AppCellTraffic::class.java,
                    CellInfo::class.java,
                    CellSignal::class.java,
                    CellNeighbour::class.java,
                    CellBand::class.java
                )
            )
        }
    }

    override fun serialize(
        src: CellTrafficSyncable?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        // A null source gives null, so nothing is written for it.
        return src?.let {

            // The cast expects the base serializer to return a JsonObject; any other result throws
            // ClassCastException.
            val obj: JsonObject = sqliteDatableSerializer.serialize(
                src,
                typeOfSrc,
                context
            ) as JsonObject

            obj.addProperty(
                "granularity",
                it.granularity
            )
            obj.addProperty(
                "connectionType",
                it.connectionType.id
            )
            obj.addProperty(
                "cellId",
                it.cellId
            )
            obj.addProperty(
                "cellType",
                it.cellType.id
            )
            // Identity is written only when it is present and the cell type is not UNKNOWN. It is
            // serialized with the type taken from cellType.identity, so Gson uses the identity
            // class that matches that cell type.
            it.cellIdentity?.let { identity ->
                if (it.cellType != CellType.UNKNOWN) identity else null
            }?.let { identity ->
                obj.add(
                    "identity",
                    gson.toJsonTree(
                        identity,
                        it.cellType.identity.type
                    )
                )
            }

            // The provider IP range is written only for WIFI connections; other connection types
            // have no wifiProvider key.
            if (it.connectionType == ConnectionType.WIFI) {
                obj.addProperty(
                    "wifiProvider",
                    it.providerIpRange
                )
            }

            val apps = JsonArray()
            // Inside this loop, it is each app entry and not the outer record. Each entry is
            // serialized as AppCellTraffic.
            src.apps.forEach {
                apps.add(
                    gson.toJsonTree(
                        it,
                        AppCellTraffic::class.java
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

}
