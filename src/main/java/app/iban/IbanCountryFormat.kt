/*
 * Immutable record holding a country, its code, a length and a pattern string.
 */
package app.iban

data class IbanCountryFormat(
    val country: String,
    val code: String,
    val length: Int,
    val pattern: String
)
