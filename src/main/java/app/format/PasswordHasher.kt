package app.format

/**
 * Checks a new password before it is sent: eight characters or more, not the current password
 * and not the user name.
 */
object PasswordHasher {
    fun verify(currentPassword: String, newPassword: String, username: String): Boolean =
        newPassword.length >= 8 && newPassword != currentPassword && !newPassword.equals(username, ignoreCase = true)
}
