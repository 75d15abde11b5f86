package melbelia.entity

import webview.bridge.WebviewJsBridge2
import q5.c_2
import melbelia.entity.base.AppEntity

/**
 * The bridge may be null, while token and callback must be non-null strings.
 */
data class TokenWebview(
    @c_2("token") val token: String,
    @c_2("melbeliaInterface") val melbeliaInterface: WebviewJsBridge2?,
    @c_2("callback") val callback: String,
) : AppEntity()
