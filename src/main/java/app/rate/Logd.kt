package app.rate

import android.util.Log

/**
 * Debug log; the message is built only when the tag logs at DEBUG.
 */
inline fun logd(tag: String, message: () -> String) {
    if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message())
}
