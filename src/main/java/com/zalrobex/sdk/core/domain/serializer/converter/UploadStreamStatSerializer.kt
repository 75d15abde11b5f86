/*
 * Converts upload stream statistics to and from Gson JSON trees, including a nested list of
 * name/value headers. serialize builds a flat object and hands the header list to a private Gson
 * instance, which routes each header through HeaderSerializer. deserialize wraps the incoming
 * object in JsonUploadStreamStat, which reads every field once, in its constructor. Some JSON keys
 * differ from the property names, so serialize and JsonUploadStreamStat must change together or a
 * round trip breaks.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.StreamHeader
import com.zalrobex.weplansdk.UploadStreamStat
import com.google.gson.reflect.TypeToken
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class UploadStreamStatSerializer: ItemSerializer<UploadStreamStat> {

    companion object {
        /**
         * A TypeToken keeps the generic List<StreamHeader> type, which a class literal would lose
         * to erasure, so Gson knows the element type when writing and reading headers.
         */
        private val headerListType = object: TypeToken<List<StreamHeader>>(){}.type
        private val gson = GsonBuilder()
            .registerTypeAdapter(StreamHeader::class.java, HeaderSerializer())
            .create()
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UploadStreamStat? {
        if (json == null) return null
        return JsonUploadStreamStat(json as JsonObject)
    }

    override fun serialize(
        src: UploadStreamStat?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        src ?: return null

        val jsonObject = JsonObject()
        jsonObject.addProperty("streamId", src.streamId)
        jsonObject.addProperty("chunkId", src.chunkId)
        jsonObject.addProperty("bytes", src.bytes)
        // bytesCount is written under the "timeMillis" key, and JsonUploadStreamStat reads that
        // same key back into bytesCount.
        jsonObject.addProperty("timeMillis", src.bytesCount)
        // When timeMillis is null the key is left out entirely, and reading turns an absent key
        // back into null.
        src.timeMillis?.let {
            jsonObject.addProperty("timeToFirstByte", it)
        }

        jsonObject.add("headers", gson.toJsonTree(src.headers, headerListType))

        return jsonObject
    }

    /**
     * Expects a JSON object; a missing numeric key falls back to zero, but a key that is present
     * and not numeric throws from this constructor.
     */
    class JsonUploadStreamStat(json: JsonObject): UploadStreamStat {
        override val streamId: Int = json["streamId"]?.asInt ?: 0
        override val chunkId: Int = json["chunkId"]?.asInt ?: 0
        override val timeMillis: Long? = json["timeToFirstByte"]?.asLong ?: null
        override val bytesCount: Long = json["timeMillis"]?.asLong ?: 0L
        override val bytes: Long = json["bytes"]?.asLong ?: 0L
        override val headers: List<StreamHeader> = gson.fromJson(json.getAsJsonArray("headers"), headerListType)
    }


    /**
     * Registered on the companion Gson, so each element of the header list is written as a
     * "name"/"value" object and read back as JsonStreamHeader.
     */
    class HeaderSerializer: ItemSerializer<StreamHeader> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): StreamHeader? {
            if (json == null) return null
            return JsonStreamHeader(json as JsonObject)
        }

        override fun serialize(
            src: StreamHeader?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            src ?: return null

            val jsonObject = JsonObject()
            jsonObject.addProperty("name", src.name)
            jsonObject.addProperty("value", src.value)
            return jsonObject
        }

        class JsonStreamHeader(json: JsonObject): StreamHeader {
            /**
             * A missing key falls back to an empty string, because the properties are
             * non-nullable.
             */
            override val name: String = json["name"]?.asString ?: ""
            override val value: String = json["value"]?.asString ?: ""

        }
    }
}
