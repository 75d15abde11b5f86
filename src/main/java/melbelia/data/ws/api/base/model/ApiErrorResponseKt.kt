/*
 * Converts an API error body into the app's error info type.
 */
@file:JvmName("ApiErrorResponseKt")

package melbelia.data.ws.api.base.model

import app.error.AppErrorInfo

fun ApiErrorResponse.info(): AppErrorInfo {
    return AppErrorInfo(code, "", codeDescription, "", description)
}
