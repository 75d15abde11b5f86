/*
 * Wraps a single non-null written_language value for a language update.
 */
package melbelia.entity

data class PersonalDataLanguageRQDTO(
    val written_language: String,
)
