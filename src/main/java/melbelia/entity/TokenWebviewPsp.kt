package melbelia.entity

import webview.bridge.WebviewBridge
import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity

/**
 * Entity model to fill webview for psp operation.
 */
data class TokenWebviewPsp(
    @SerializedName("token") val token: String,
    @SerializedName("melbeliaInterface") val melbeliaInterface: WebviewBridge?,
    @SerializedName("callback") val callback: String,
) : AppEntity()
