/*
 * Turns a market share snapshot into a JSON object. The object holds a timestamp and timezone, an
 * apps array and an events array. Each app and event is first wrapped in a small entry class whose
 * @Expose fields define the output keys. A Gson that ignores fields without @Expose then
 * serializes those lists.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.weplansdk.AppInstallTypes
import com.zalrobex.weplansdk.MarketAppEvent
import com.zalrobex.weplansdk.MarketShare

import java.lang.reflect.Type

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class MarketShareSerializer : JsonSerializer<MarketShare> {

    companion object {
        private val gson: Gson by lazy {
            GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        }
    }

    override fun serialize(
        src: MarketShare?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {

        return src?.let {
            JsonObject().apply {
                addProperty(
                    "timestamp",
                    it.date.millis
                )
                // The timezone is read from the local date of the same date used for the
                // timestamp.
                addProperty(
                    "timezone",
                    it.date.toLocalDate().timezone
                )
                // The flag is read once here, so every app entry gets the same setting.
                val sendAppReadableName = it.sendAppName
                add(
                    "apps",
                    gson.toJsonTree(
                        it.apps.map { AppMarketShareEntry(it, sendAppReadableName) }
                    )
                )
                add(
                    "events",
                    gson.toJsonTree(
                        it.events.map { MarketAppEventEntry(it) }
                    )
                )
            }
        }
    }

    /**
     * When sendAppName is false, appName is null. Because this Gson does not enable
     * serializeNulls, the appName key is left out of that entry.
     */
    class AppMarketShareEntry(
        appMarketShareReadable: AppInstallTypes,
        private val sendAppName: Boolean
    ) {

        @Expose
        @SerializedName(value = "appPackage")
        private val appPackage = appMarketShareReadable.packageName

        @Expose
        @SerializedName(value = "appName")
        private val appName = if (sendAppName) appMarketShareReadable.appName else null

        @Expose
        @SerializedName(value = "installType")
        private val installType = appMarketShareReadable.appInstallType.id

    }

    /**
     * The state, connection and network are written as their ids rather than as names.
     */
    class MarketAppEventEntry(
        marketAppEvent: MarketAppEvent
    ) {

        @Expose
        @SerializedName(value = "appPackage")
        private val appPackage = marketAppEvent.packageName

        @Expose
        @SerializedName(value = "appState")
        private val appState = marketAppEvent.appState.id

        @Expose
        @SerializedName(value = "connectionType")
        private val connection = marketAppEvent.connection.id

        @Expose
        @SerializedName(value = "networkType")
        private val network = marketAppEvent.network.id
    }

}
