/*
 * Describes a speed test endpoint as a base server address, separate download, upload and ping
 * paths, and a display name. Single instances are converted to and from JSON through a parser from
 * CellSerializerFactory that is created on first use.
 */
package com.zalrobex.sdk.core.domain.controller.kpi.throughput.speedtest.acquisition.server

import com.zalrobex.weplansdk.CellSerializerFactory
import com.google.gson.reflect.TypeToken

interface TestPoint {

    val downloadUrl: String
    val name: String
    val pingURL: String
    val server: String
    val uploadUrl: String

    fun toJsonString(): String = serializer.value.toJson(this)

    companion object {
        private val serializer = lazy {
            CellSerializerFactory.getJsonParser(
                TestPoint::class.java
            )
        }

        private val listTypeToken: TypeToken<List<TestPoint>> = object : TestPointListToken() {}

        // Null input returns null without touching the parser, so the parser is not created by
        // this call.
        fun fromJson(json: String?): TestPoint? = json?.let {
            serializer.value.fromJson(it)
        }
    }

    /**
     * A fixed fallback endpoint whose download, ping and upload values are bare file names, while
     * server holds the full base address.
     */
    object DefaultTestPoint : TestPoint {

        override val downloadUrl: String
            get() = "garbage.php"
        override val name: String
            get() = "[Default] Nuremberg, Germany (2) (Hetzner)"
        override val pingURL: String
            get() = "empty.php"
        override val server: String
            get() = "https://de4.backend.librespeed.org/"
        override val uploadUrl: String
            get() = "empty.php"
    }
}
