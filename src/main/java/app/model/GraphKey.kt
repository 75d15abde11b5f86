package app.model

/**
 * Series keys of the consumption graphs; [key] is the key the graphs API sends.
 */
enum class GraphKey(val key: String) {
    DAILY("DAILY"),
    DAILY_ROAMING("DAILY_ROAMING"),
    BIANNUAL("BIANNUAL"),
    BIANNUAL_ROAMING("BIANNUAL_ROAMING"),
    ACCUM("ACCUM"),
    ACCUM_ROAMING("ACCUM_ROAMING"),
    UNDEFINED("");

    companion object lookup {
        /** UNDEFINED for an unknown key. */
        fun fromKey(key: String): GraphKey = values().firstOrNull { it.key == key } ?: UNDEFINED
    }
}
