package app.unsigned

/**
 * One rule of the error mapper: an error type ending in pattern gets the subtitle string subtitleRes
 * and, when set, the message string messageRes.
 */
data class ErrorMapping(
    val pattern: String,
    val subtitleRes: Int?,
    val messageRes: Int?
)
