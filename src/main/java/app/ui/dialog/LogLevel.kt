package app.ui.dialog

/**
 * Log levels. The code names VERBOSE where it logs nothing, and VERBOSE.i where it logs a line.
 */
enum class LogLevel {
    VERBOSE;

    /** Writes an informational line to the system log. */
    fun i(message: String) {
        android.util.Log.i("melbelia", message)
    }
}
