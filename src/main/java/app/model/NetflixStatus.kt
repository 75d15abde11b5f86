package app.model

/**
 * Status of a line's Netflix product as the API sends it; ACTIVATED is the same "ACTIVE" string the
 * lite subscription list is checked against.
 */
enum class NetflixStatus(val value: String) {
    ACTIVATED("ACTIVE"),
    CREATED("CREATED");

    fun asString(): String = value
}
