/*
 * Environment settings read by Gson from keys such as "api_url" and "webview_url", giving an
 * environment name and its API, web view and web URLs.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity

/**
 * Only isMsisdnSession is declared nullable; all four strings are declared non-null.
 */
data class EnvironmentData(
    @SerializedName("environment")
    val environment: String,
    @SerializedName("api_url")
    val apiUrl: String,
    @SerializedName("webview_url")
    val webviewUrl: String,
    @SerializedName("web_url")
    val webUrl: String,
    @SerializedName("isMsisdnSession")
    val isMsisdnSession: Boolean?
): AppEntity()
