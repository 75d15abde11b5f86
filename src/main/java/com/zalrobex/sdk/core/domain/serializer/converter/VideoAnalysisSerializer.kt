/*
 * Converts VideoAnalysis playback results to and from a flat Gson JSON object that holds a nested
 * video info object. Dates are written as epoch milliseconds and the end reason as its numeric
 * value, and JsonVideoAnalysis rebuilds each from those forms. Reading is tolerant: a missing key
 * falls back to VideoAnalysis.Default, VideoInfo.Default, EndReason.Unknown or the interface's
 * computed bitrate, so partial JSON still yields a complete object. The nested video info goes
 * through a companion Gson that is built on first use.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.EndReason
import com.zalrobex.weplansdk.GsonFactory
import com.zalrobex.weplansdk.VideoAnalysis
import com.zalrobex.weplansdk.VideoInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class VideoAnalysisSerializer: ItemSerializer<VideoAnalysis> {

    companion object {
        /**
         * The lazy delegate builds this Gson only when video info is first written or read, and
         * then shares it across all instances.
         */
        private val gson by lazy { GsonFactory.create(listOf(VideoInfo::class.java)) }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): VideoAnalysis? {
        if (json == null) return null
        return JsonVideoAnalysis(json as JsonObject)
    }

    override fun serialize(
        src: VideoAnalysis?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        src ?: return null

        val jsonObject = JsonObject()
        jsonObject.add("videoInfo", gson.toJsonTree(src.videoInfo, VideoInfo::class.java))
        // Each WeplanDate is stored as its millis value, and JsonVideoAnalysis passes that long
        // back to the WeplanDate constructor.
        jsonObject.addProperty("datePlay", src.datePlay.millis)
        jsonObject.addProperty("dateReady", src.dateReady.millis)
        jsonObject.addProperty("dateEnd", src.dateEnd.millis)
        jsonObject.addProperty("setupMillis", src.setupMillis)
        jsonObject.addProperty("videoStartMillis", src.videoStartMillis)
        jsonObject.addProperty("bufferingMillis", src.bufferingMillis)
        jsonObject.addProperty("bufferingCounter", src.bufferingCounter)
        jsonObject.addProperty("playingMillis", src.playingMillis)
        jsonObject.addProperty("loadBytes", src.loadBytes)
        jsonObject.addProperty("loadMillis", src.loadMillis)
        jsonObject.addProperty("bufferEndMillis", src.bufferEndMillis)
        jsonObject.addProperty("droppedFrames", src.droppedFrames)
        // Only the numeric value is stored, so EndReason.fromValue must keep accepting the same
        // numbers for stored JSON to give back the same reason.
        jsonObject.addProperty("endReason", src.endReason.value)
        jsonObject.addProperty("estimatedBitrate", src.estimatedBitrate)

        return jsonObject
    }

    /**
     * All fields are read once in the constructor, so a key that is present but holds a value of
     * the wrong type throws here instead of falling back.
     */
    class JsonVideoAnalysis(json: JsonObject): VideoAnalysis {
        override val videoInfo: VideoInfo =
            json["videoInfo"]?.let { gson.fromJson(it, VideoInfo::class.java) } ?: VideoInfo.Default
        /**
         * Defaults apply field by field, so JSON that holds only "datePlay" keeps that date and
         * takes dateReady and dateEnd from VideoAnalysis.Default.
         */
        override val datePlay: WeplanDate = json["datePlay"]?.let { WeplanDate(it.asLong) } ?: VideoAnalysis.Default.datePlay
        override val dateReady: WeplanDate = json["dateReady"]?.let { WeplanDate(it.asLong) } ?: VideoAnalysis.Default.dateReady
        override val dateEnd: WeplanDate = json["dateEnd"]?.let { WeplanDate(it.asLong) } ?: VideoAnalysis.Default.dateEnd
        override val setupMillis: Long = json["setupMillis"]?.asLong ?: VideoAnalysis.Default.setupMillis
        override val videoStartMillis: Long = json["videoStartMillis"]?.asLong ?: VideoAnalysis.Default.videoStartMillis
        override val bufferingMillis: Long = json["bufferingMillis"]?.asLong ?: VideoAnalysis.Default.bufferingMillis
        override val bufferingCounter: Int = json["bufferingCounter"]?.asInt ?: VideoAnalysis.Default.bufferingCounter
        override val playingMillis: Long = json["playingMillis"]?.asLong ?: VideoAnalysis.Default.playingMillis
        override val loadBytes: Long = json["loadBytes"]?.asLong ?: VideoAnalysis.Default.loadBytes
        override val loadMillis: Long = json["loadMillis"]?.asLong ?: VideoAnalysis.Default.loadMillis
        override val bufferEndMillis: Long = json["bufferEndMillis"]?.asLong ?: VideoAnalysis.Default.bufferEndMillis
        override val droppedFrames: Int = json["droppedFrames"]?.asInt ?: VideoAnalysis.Default.droppedFrames
        override val endReason: EndReason = json["endReason"]?.let { EndReason.fromValue(it.asInt) } ?: EndReason.Unknown
        /**
         * Kept nullable so that a missing key can be told apart from a stored zero; a stored 0.0
         * is returned unchanged.
         */
        private val estimatedBitrateValue: Float? = json["estimatedBitrate"]?.asFloat

        // Falls back to the interface's computed bitrate when none was stored
        override val estimatedBitrate: Float
            get() = estimatedBitrateValue ?: super.estimatedBitrate
    }
}
