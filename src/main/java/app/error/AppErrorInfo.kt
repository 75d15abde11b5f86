/*
 * Holds the parts of an app error and joins them into one log line. A subtitle or message that
 * parses as a whole number is replaced with a placeholder.
 */
package app.error

data class AppErrorInfo(
    val type: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val endpoint: String = "",
    val message: String? = null,
    val status: String? = null,
    /** Label of the retry action offered with the error. */
    val retryText: String? = null
) {
    fun describe(): String {
        // A numeric subtitle or message such as "404" counts as unparsed; null or "Timeout" is
        // printed as it is.
        val titleNotParsed = subtitle?.toIntOrNull() != null
        val errorContentNotParsed = message?.toIntOrNull() != null

        return (if (endpoint.isNotEmpty()) {
            "[$endpoint] - "
        } else {
            ""
        }) +
            "[Code: $type]" +
            "[Code description: $status]" +
            " - ${if (titleNotParsed) "TITLE_NOT_PARSED" else subtitle}: " +
            if (errorContentNotParsed) "ERROR_NOT_PARSED" else message
    }
}
