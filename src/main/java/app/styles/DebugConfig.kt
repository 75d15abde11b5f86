package app.styles

/** Debug switches and the HTTP client's time limits. */
object DebugConfig {
    @JvmField
    val DEBUG: Boolean = false

    /** Turns on the timing logs of TimerLogUtils. */
    var enabled: Boolean = DEBUG

    const val GLOBAL_CONNECT_TIMEOUT_SEC = 30
    const val GLOBAL_READ_TIMEOUT_SEC = 60
    const val GLOBAL_WRITE_TIMEOUT_SEC = 60
}
