/*
 * Outcome of validateEmail: Valid, or a message for the first field or for the repeat field.
 */
package melbelia.presentation.features.hiring.simyotv.efforts

sealed class EmailValidationResult {
    object Valid : EmailValidationResult()
    data class ErrorSaveEmail(val message: String) : EmailValidationResult()
    data class ErrorRepeatEmail(val message: String) : EmailValidationResult()
}
