package melbelia.entity

import webview.bridge.WebViewBridge
import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity

/**
 * Entity model to fill webview for psp duplicate  operation.
 */
data class TokenWebviewPspDuplicate(
    @SerializedName("token") val token: String,
    @SerializedName("melbeliaInterface") val melbeliaInterface: WebViewBridge?,
    @SerializedName("callback") val callback: String,
) : AppEntity() {
}
