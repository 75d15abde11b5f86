package app.auth

/**
 * Times a traced step (token reading, decryption, saving); [setTimeUnit] picks the unit its time
 * is reported in.
 */
class Stopwatch {

    enum class TimeUnit2 { MILLISECONDS, SECONDS }

    private var traceId = ""
    private var timeUnit = TimeUnit2.MILLISECONDS
    private var startNanos = 0L
    private var stopNanos = 0L

    fun start(traceId: String) {
        this.traceId = traceId
        startNanos = System.nanoTime()
        stopNanos = 0L
    }

    fun stop() {
        stopNanos = System.nanoTime()
    }

    fun setTimeUnit(unit: TimeUnit2) {
        timeUnit = unit
    }
}
