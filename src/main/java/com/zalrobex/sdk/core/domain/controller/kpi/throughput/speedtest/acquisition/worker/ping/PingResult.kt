/*
 * Holds the outcome of a ping run: a summary and details from PingStats, plus the failure count
 * and the total count. Single instances are serialized to and from JSON with a lazily built parser
 * from CellSerializerFactory.
 */
package com.zalrobex.sdk.core.domain.controller.kpi.throughput.speedtest.acquisition.worker.ping

import com.zalrobex.weplansdk.CellSerializerFactory
import com.zalrobex.weplansdk.PingStats
import com.google.gson.reflect.TypeToken

interface PingResult {

    val summary: PingStats.Data.Summary
    val details: PingStats.Data.Details
    val failures: Int
    val count: Int

    fun toJsonString(): String = serializer.value.toJson(this)

    companion object {
        private val serializer = lazy {
            CellSerializerFactory.getJsonParser(PingResult::class.java)
        }

        private val listTypeToken: TypeToken<List<PingResult>> = object : TypeToken<List<PingResult>>() {}

        // Null input returns null before the lazy parser is accessed.
        fun fromJson(json: String?): PingResult? = json?.let {
            serializer.value.fromJson(it)
        }
    }
}
