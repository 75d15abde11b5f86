package app.usecase

interface PasswordRepository {
    /**
     * Three Strings in order: username, then old, then new; a swap compiles without error.
     */
    suspend fun changePassword(username: String, oldPassword: String, newPassword: String): Boolean
}
