package app.model

/**
 * How the user logs in; the name is what the credential store keeps.
 */
enum class LoginMode(val key: String) {
    CREDENTIALS("credentials"),
    MSISDN("msisdn"),
    BIOMETRICS("biometrics")
}
