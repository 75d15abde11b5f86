package app.model

/**
 * What the line has for TV hiring, as the server's redirection value tells (see
 * toTvRedirectionOrNull).
 */
enum class OtpState {
    HAS_NOT_FIBER,
    HAS_TV,
    HAS_TV_4K,
    HAS_NOT_TV,
    UNKNOWN_TV_PRODUCT
}
