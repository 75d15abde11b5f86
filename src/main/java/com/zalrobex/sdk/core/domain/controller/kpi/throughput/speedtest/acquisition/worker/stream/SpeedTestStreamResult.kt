/*
 * Describes a speed-test stream result, its test data plus connection info, and converts it to and
 * from JSON through one parser that every instance shares and that CellSerializerFactory builds on
 * first use.
 */
package com.zalrobex.sdk.core.domain.controller.kpi.throughput.speedtest.acquisition.worker.stream

import com.zalrobex.weplansdk.CellSerializerFactory
import com.zalrobex.weplansdk.ConnectionInfo
import com.zalrobex.weplansdk.JsonParser
import com.zalrobex.weplansdk.SpeedTestData
import com.google.gson.reflect.TypeToken

internal interface SpeedTestStreamResult {

    val testInfo: SpeedTestData
    val connectionInfo: ConnectionInfo

    fun toJsonString(): String = serializer.toJson(this)

    companion object {

        private val serializerLazy: Lazy<JsonParser<SpeedTestStreamResult>> = lazy { CellSerializerFactory.create(SpeedTestStreamResult::class.java) }
        private val serializer: JsonParser<SpeedTestStreamResult> get() = serializerLazy.value

        // A null input returns null without creating the parser.
        fun fromJson(json: String?): SpeedTestStreamResult? = json?.let { serializer.fromJson(it) }

        private val listTypeToken = object: TypeToken<List<SpeedTestStreamResult>>(){}
    }
}
