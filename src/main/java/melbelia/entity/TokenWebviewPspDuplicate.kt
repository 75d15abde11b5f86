package melbelia.entity

import webview.bridge.WebViewBridge
import q5.c_2
import melbelia.entity.base.AppEntity

/**
 * Entity model to fill webview for psp duplicate  operation.
 */
data class TokenWebviewPspDuplicate(
    @c_2("token") val token: String,
    @c_2("melbeliaInterface") val melbeliaInterface: WebViewBridge?,
    @c_2("callback") val callback: String,
) : AppEntity() {
}
