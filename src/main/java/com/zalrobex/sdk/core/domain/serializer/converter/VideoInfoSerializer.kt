/*
 * Converts VideoInfo to and from a flat four-field Gson JSON object: the media URI, the frame
 * width and height, and the pixel aspect ratio. deserialize wraps the object in JsonVideoInfo,
 * which reads each field at construction and uses the matching VideoInfo.Default value for any
 * missing key.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.VideoInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class VideoInfoSerializer: ItemSerializer<VideoInfo> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): VideoInfo? {
        if (json == null) return null
        // Any element that is not an object, such as an array or a primitive, makes this cast
        // throw ClassCastException.
        return JsonVideoInfo(json as JsonObject)
    }

    override fun serialize(
        src: VideoInfo?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        src ?: return null

        val jsonObject = JsonObject()
        jsonObject.addProperty("mediaUri", src.mediaUri)
        jsonObject.addProperty("width", src.width)
        jsonObject.addProperty("height", src.height)
        jsonObject.addProperty("pixelWidthHeightRatio", src.pixelWidthHeightRatio)

        return jsonObject
    }

    /**
     * Defaults apply per key, so an object holding only "width": 640 keeps that width and takes
     * mediaUri, height and the ratio from VideoInfo.Default.
     */
    class JsonVideoInfo(json: JsonObject): VideoInfo {
        override val mediaUri: String = json["mediaUri"]?.asString ?: VideoInfo.Default.mediaUri
        override val width: Int = json["width"]?.asInt ?: VideoInfo.Default.width
        override val height: Int = json["height"]?.asInt ?: VideoInfo.Default.height
        override val pixelWidthHeightRatio: Float = json["pixelWidthHeightRatio"]?.asFloat ?: VideoInfo.Default.pixelWidthHeightRatio
    }

}
