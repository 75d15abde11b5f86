/*
 * Converts market share settings to and from a JSON object with the keys installTypes, appStates,
 * maxDays and sendAppName. The install type and app state lists are written as arrays of their int
 * value codes, using a shared Gson and a List<Int> type. They are read back by mapping each int
 * through fromInt. Reading builds a JsonMarketShareSettings, which parses every field eagerly in
 * its constructor.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.AppInstallTypes
import com.zalrobex.weplansdk.AppState
import com.zalrobex.weplansdk.MarketShareSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class MarketShareSettingsSerializer: ItemSerializer<MarketShareSettings> {

    companion object {
        /**
         * Created on first use and then shared by every instance of this serializer.
         */
        private val gsonLazy = lazy {
            GsonBuilder().create()
        }

        private val gson: Gson
            get() = gsonLazy.value

        private val typeLazy: Lazy<Type> = lazy {
            object: TypeToken<List<Int>>(){}.type
        }

        private val type: Type
            get() = this.typeLazy.value
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MarketShareSettings? {
        // A null input returns null, and an element that is not a JSON object fails the cast with
        // ClassCastException.
        return json?.let { JsonMarketShareSettings(it as JsonObject) }
    }

    override fun serialize(src: MarketShareSettings?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {

        return src?.let {
            JsonObject().apply {
                // For example, two install types whose values are 1 and 3 are written as the array
                // [1, 3].
                add("installTypes", gson.toJsonTree(it.installTypes.map { installType -> installType.value }, type))
                add("appStates", gson.toJsonTree(it.appStates.map { appState -> appState.value }, type))
                addProperty("maxDays", it.maxDays)
                addProperty("sendAppName", it.sendAppName)
            }
        }
    }

    class JsonMarketShareSettings(json: JsonObject): MarketShareSettings {

        /**
         * All four fields are read in the constructor. A missing key or a value of the wrong JSON
         * type therefore throws while the object is being built, not on later access.
         */
        override val maxDays: Int = json.get("maxDays").asInt
        override val installTypes: List<AppInstallTypes.InstallType> = parseInstallTypes(json)
        override val appStates: List<AppState> = parseAppStates(json)
        override val sendAppName: Boolean = json.get("sendAppName").asBoolean

        companion object {

            private fun parseAppStates(json: JsonObject): List<AppState> {
                return json.get("appStates").asJsonArray.map { element ->
                    element.asInt
                }.map { value -> AppState.fromInt(value) }
            }

            private fun parseInstallTypes(json: JsonObject): List<AppInstallTypes.InstallType> {
                return json.get("installTypes").asJsonArray.map { element ->
                    element.asInt
                }.map { value -> AppInstallTypes.InstallType.fromInt(value) }
            }
        }
    }
}
