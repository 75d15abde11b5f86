/*
 * Timing helpers that only act when DebugConfig.enabled is true. In that case createTimer starts
 * the Stopwatch with the trace id and stops it at once. logElapsed then sets the time unit, and
 * does nothing when debugging is off.
 */
package app.ui.dialog

import app.auth.Stopwatch
import app.styles.DebugConfig

fun Any.createTimer(traceId: String): Stopwatch {
    val timer = Stopwatch()

    if (DebugConfig.enabled) {
        timer.start(traceId)
        timer.stop()
    }
    return timer
}

fun Stopwatch.logElapsed(measured: String, timeFormat: Stopwatch.TimeUnit2 = Stopwatch.TimeUnit2.MILLISECONDS, detail: String? = null) {
    if (!DebugConfig.enabled) return

    this.setTimeUnit(timeFormat)

    val level = when (timeFormat) {
        Stopwatch.TimeUnit2.MILLISECONDS,
        Stopwatch.TimeUnit2.SECONDS -> LogLevel.VERBOSE
    }
}
