package app.ui.dialog

/**
 * Log levels. The code names VERBOSE where it logs nothing.
 */
enum class LogLevel {
    VERBOSE
}
