/*
 * Converts the SDK notification's icon, title and body to and from JSON, taking any key missing on
 * read from a default.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.R
import com.zalrobex.sdk.core.domain.notification.controller.SdkNotificationInfo
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class SdkNotificationSerializer : ItemSerializer<SdkNotificationInfo> {

    companion object

    class DeserializedSdkNotificationInfo(jsonObject: JsonObject) : SdkNotificationInfo {
        /**
         * The icon fallback is the SDK's own drawable resource rather than a value from
         * SdkNotificationInfo.Default.
         */
        override val iconResourceId: Int = jsonObject["iconResourceId"]?.asInt
            ?: R.drawable.sdk_notification_white_logo
        /**
         * Example: {"title": "X"} reads title X, with the body and icon taken from their
         * fallbacks.
         */
        override val title: String = jsonObject["title"]?.asString
            ?: SdkNotificationInfo.Default.title
        override val body: String = jsonObject["body"]?.asString
            ?: SdkNotificationInfo.Default.body
    }

    /**
     * Null input gives null, and non-object input fails the cast.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SdkNotificationInfo? {
        return DeserializedSdkNotificationInfo((json ?: return null) as JsonObject)
    }

    /**
     * All three keys are written for a non-null source, so reading that output back uses no
     * fallback.
     */
    override fun serialize(src: SdkNotificationInfo?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return if (src == null) null else JsonObject().apply {
            addProperty("iconResourceId", src.iconResourceId)
            addProperty("title", src.title)
            addProperty("body", src.body)
        }
    }
}
