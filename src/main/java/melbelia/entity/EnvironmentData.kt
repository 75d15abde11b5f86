package melbelia.entity

import q5.c_2
import melbelia.entity.base.AppEntity

/**
 * Only isMsisdnSession may be null, and null is distinct from false.
 */
data class EnvironmentData(
    @c_2("environment")
    val environment: String,
    @c_2("api_url")
    val apiUrl: String,
    @c_2("webview_url")
    val webviewUrl: String,
    @c_2("web_url")
    val webUrl: String,
    @c_2("isMsisdnSession")
    val isMsisdnSession: Boolean?
): AppEntity()
