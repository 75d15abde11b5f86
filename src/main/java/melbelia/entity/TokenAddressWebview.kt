package melbelia.entity

import webview.bridge.WebviewJsBridge
import q5.c_2
import melbelia.entity.base.AppEntity

/**
 * Same three keys as TokenWebview, but with a different, nullable bridge type.
 */
data class TokenAddressWebview(
    @c_2("token") val token: String,
    @c_2("melbeliaInterface") val melbeliaInterface: WebviewJsBridge?,
    @c_2("callback") val callback: String,
) : AppEntity() {
}
