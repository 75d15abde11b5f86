package app.model

/**
 * Ends the session after the server rejected the stored credentials; the main activity then
 * returns to the login screen (CurrentUserData is cleared there, on the main thread).
 */
object SessionCleaner {
    fun clean() {
        SessionEvents.notifyCredentialsChanged()
    }
}
