/*
 * Carries a token, an optional WebviewJsBridge and a callback string, with JSON keys fixed by Gson
 * SerializedName annotations.
 */
package melbelia.entity

import webview.bridge.WebviewJsBridge
import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity

data class TokenAddressWebview(
    @SerializedName("token") val token: String,
    @SerializedName("melbeliaInterface") val melbeliaInterface: WebviewJsBridge?,
    @SerializedName("callback") val callback: String,
) : AppEntity() {
}
