package app.model

/**
 * Converts a string to [OtpState] for TV redirection.
 *
 * Trims whitespace, converts to uppercase, and matches against known enum values. Values that
 * match none of them map to [OtpState.UNKNOWN_TV_PRODUCT].
 *
 * @param value the string value to convert (may be null)
 * @return corresponding [OtpState] enum value or null if [value] is null
 */
fun toTvRedirectionOrNull(value: String?): OtpState? = value?.trim()
    ?.uppercase()
    ?.let { normalized ->
        when (normalized) {
            "HAS_NOT_FIBER" -> OtpState.HAS_NOT_FIBER
            "HAS_TV" -> OtpState.HAS_TV
            "HAS_TV_4K" -> OtpState.HAS_TV_4K
            "HAS_NOT_TV" -> OtpState.HAS_NOT_TV
            else -> OtpState.UNKNOWN_TV_PRODUCT
        }
    }
