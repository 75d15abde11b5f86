package app.model

/**
 * Reports a failed login with stored credentials, so the app asks for them again.
 */
object SessionManager {
    fun onLoginFailed() {
        SessionEvents.notifyCredentialsChanged()
    }
}
