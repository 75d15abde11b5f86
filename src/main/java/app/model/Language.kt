package app.model

/**
 * Contract languages.
 */
enum class Language {
    CASTELLANO,
    CATALAN,
    EUSKERA,
    GALLEGO
}
