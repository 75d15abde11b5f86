package app.usecase

interface LogoutRepository {
    /**
     * Completes with Unit, so no success flag is returned.
     */
    suspend fun logOut()
}
