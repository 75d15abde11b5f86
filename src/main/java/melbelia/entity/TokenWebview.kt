/*
 * Holds a token, a nullable MelbeliaJavascriptInterface and a callback string under fixed Gson
 * SerializedName keys.
 */
package melbelia.entity

import bridge.MelbeliaJavascriptInterface
import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity

data class TokenWebview(
    @SerializedName("token") val token: String,
    @SerializedName("melbeliaInterface") val melbeliaInterface: MelbeliaJavascriptInterface?,
    @SerializedName("callback") val callback: String,
) : AppEntity()
