package melbelia.entity

import webview.bridge.WebviewBridge
import q5.c_2
import melbelia.entity.base.AppEntity

/**
 * Entity model to fill webview for psp operation.
 */
data class TokenWebviewPsp(
    @c_2("token") val token: String,
    @c_2("melbeliaInterface") val melbeliaInterface: WebviewBridge?,
    @c_2("callback") val callback: String,
) : AppEntity()
