/*
 * Outcome of validateNewPassword: Valid, or a message for the new field or the repeat field.
 */
package melbelia.presentation.features.hiring.simyotv.efforts

sealed class PasswordValidationResult {
    object Valid : PasswordValidationResult()
    data class ErrorNewPass(val message: String) : PasswordValidationResult()
    data class ErrorRepeatPass(val message: String) : PasswordValidationResult()
}
