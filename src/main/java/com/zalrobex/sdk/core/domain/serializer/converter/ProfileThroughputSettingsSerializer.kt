/*
 * Converts throughput profile settings to and from JSON: one base block plus one block each for
 * 2G, 3G, 4G, 5G and Wi-Fi. The outer serializer handles the container. It passes each nested
 * block to a private Gson that has the two nested serializers below registered, and those do the
 * per-field work. Reading is lenient: a missing key at either level is filled from a default.
 * Writing emits every field of a non-null source, so reading that output back takes nothing from
 * the defaults.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.BaseThroughputSettings
import com.zalrobex.weplansdk.ProfileThroughputSettings
import com.zalrobex.weplansdk.ThroughputSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class ProfileThroughputSettingsSerializer : ItemSerializer<ProfileThroughputSettings> {

    /**
     * One lazily created Gson serves every instance of this class, including the nested
     * deserialized classes that reach it from their property initializers.
     */
    companion object {
        // Shared Gson able to (de)serialize the nested base and per-network settings
        private val gson: Gson by lazy {
            // Adapters are registered for the interface types. The calls below pass those
            // interface types explicitly, so Gson uses these adapters instead of reflecting on
            // whatever runtime class implements them.
            GsonBuilder()
                .registerTypeAdapter(BaseThroughputSettings::class.java, BaseThroughputSettingsSerializer())
                .registerTypeAdapter(ThroughputSettings::class.java, ThroughputSettingsSerializer())
                .create()
        }
    }

    /**
     * Each block is resolved in the constructor. A missing key takes that profile's block from
     * ProfileThroughputSettings.Default. A present block with missing fields takes those fields
     * from ThroughputSettings.Default, not from that profile's default. Example: {"profile4G":
     * {"maxSnapshots": 10}} gives profile4G.maxSnapshots = 10 with its other five fields from
     * ThroughputSettings.Default, while the other four profiles come whole from
     * ProfileThroughputSettings.Default and base comes from BaseThroughputSettings.Default.
     */
    class DeserializedProfileThroughputSettings(json: JsonObject) : ProfileThroughputSettings {
        /**
         * A present value must be a JSON object, since asJsonObject throws for anything else; only
         * an absent key reaches the default.
         */
        override val base: BaseThroughputSettings = json["base"]?.asJsonObject?.let { gson.fromJson(it, BaseThroughputSettings::class.java) } ?: BaseThroughputSettings.Default
        override val profile2G: ThroughputSettings = json["profile2G"]?.asJsonObject?.let { gson.fromJson(it, ThroughputSettings::class.java) } ?: ProfileThroughputSettings.Default.profile2G
        override val profile3G: ThroughputSettings = json["profile3G"]?.asJsonObject?.let { gson.fromJson(it, ThroughputSettings::class.java) } ?: ProfileThroughputSettings.Default.profile3G
        override val profile4G: ThroughputSettings = json["profile4G"]?.asJsonObject?.let { gson.fromJson(it, ThroughputSettings::class.java) } ?: ProfileThroughputSettings.Default.profile4G
        override val profile5G: ThroughputSettings = json["profile5G"]?.asJsonObject?.let { gson.fromJson(it, ThroughputSettings::class.java) } ?: ProfileThroughputSettings.Default.profile5G
        override val profileWifi: ThroughputSettings = json["profileWifi"]?.asJsonObject?.let { gson.fromJson(it, ThroughputSettings::class.java) } ?: ProfileThroughputSettings.Default.profileWifi
    }

    /**
     * A null element yields null, and a non-object element fails the cast. The context is ignored
     * in favour of the companion Gson.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ProfileThroughputSettings? {
        val jsonObject = (json ?: return null) as JsonObject
        return DeserializedProfileThroughputSettings(jsonObject)
    }

    /**
     * Writes all six keys. The explicit interface types route each block through the nested
     * serializers.
     */
    override fun serialize(src: ProfileThroughputSettings?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        if (src == null) return null
        val jsonObject = JsonObject()
        jsonObject.add("base", gson.toJsonTree(src.base, BaseThroughputSettings::class.java))
        jsonObject.add("profile2G", gson.toJsonTree(src.profile2G, ThroughputSettings::class.java))
        jsonObject.add("profile3G", gson.toJsonTree(src.profile3G, ThroughputSettings::class.java))
        jsonObject.add("profile4G", gson.toJsonTree(src.profile4G, ThroughputSettings::class.java))
        jsonObject.add("profile5G", gson.toJsonTree(src.profile5G, ThroughputSettings::class.java))
        jsonObject.add("profileWifi", gson.toJsonTree(src.profileWifi, ThroughputSettings::class.java))
        return jsonObject
    }

    /**
     * Handles the base block, which holds a single flag.
     */
    class BaseThroughputSettingsSerializer : ItemSerializer<BaseThroughputSettings> {

        companion object

        class DeserializedBaseThroughputSettings(json: JsonObject) : BaseThroughputSettings {
            /**
             * An absent key takes the value from BaseThroughputSettings.Default, so {} reads as
             * the default base settings.
             */
            override val saveBytesHistogram: Boolean = json["saveBytesHistogram"]?.asBoolean ?: BaseThroughputSettings.Default.saveBytesHistogram
        }

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BaseThroughputSettings? {
            val jsonObject = (json ?: return null) as JsonObject

            return DeserializedBaseThroughputSettings(jsonObject)
        }

        override fun serialize(src: BaseThroughputSettings?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
            if (src == null) return null
            val jsonObject = JsonObject()
            jsonObject.addProperty("saveBytesHistogram", src.saveBytesHistogram)
            return jsonObject
        }
    }

    /**
     * Handles one per-network block of six numeric limits.
     */
    class ThroughputSettingsSerializer : ItemSerializer<ThroughputSettings> {

        companion object

        /**
         * Each field falls back on its own to ThroughputSettings.Default when its key is absent,
         * so {"thresholdUpload": 500} changes only that one limit.
         */
        class DeserializedThroughputSettings(json: JsonObject) : ThroughputSettings {
            override val thresholdDownload: Long = json["thresholdDownload"]?.asLong ?: ThroughputSettings.Default.thresholdDownload
            override val thresholdUpload: Long = json["thresholdUpload"]?.asLong ?: ThroughputSettings.Default.thresholdUpload
            override val maxSnapshots: Int = json["maxSnapshots"]?.asInt ?: ThroughputSettings.Default.maxSnapshots
            override val emptySnapshotsSessionEndCount: Int = json["emptySnapshotsSessionEndCount"]?.asInt ?: ThroughputSettings.Default.emptySnapshotsSessionEndCount
            override val minSessionBytesDownload: Long = json["minSessionBytesDownload"]?.asLong ?: ThroughputSettings.Default.minSessionBytesDownload
            override val minSessionBytesUpload: Long = json["minSessionBytesUpload"]?.asLong ?: ThroughputSettings.Default.minSessionBytesUpload
        }

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ThroughputSettings? {
            val jsonObject = (json ?: return null) as JsonObject
            return DeserializedThroughputSettings(jsonObject)
        }

        /**
         * Writes every field, so the block read back carries no defaults.
         */
        override fun serialize(src: ThroughputSettings?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
            if (src == null) return null

            val jsonObject = JsonObject()
            jsonObject.addProperty("thresholdDownload", src.thresholdDownload)
            jsonObject.addProperty("thresholdUpload", src.thresholdUpload)
            jsonObject.addProperty("maxSnapshots", src.maxSnapshots)
            jsonObject.addProperty("emptySnapshotsSessionEndCount", src.emptySnapshotsSessionEndCount)
            jsonObject.addProperty("minSessionBytesDownload", src.minSessionBytesDownload)
            jsonObject.addProperty("minSessionBytesUpload", src.minSessionBytesUpload)
            return jsonObject
        }

    }


}
