package app.usecase

interface PasswordRepository {
    /**
     * Three Strings in order: current, then new, then the new one repeated; a swap compiles without error.
     */
    suspend fun changePassword(currentPassword: String, newPassword: String, repeatNewPassword: String): Boolean
}
