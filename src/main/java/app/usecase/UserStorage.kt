package app.usecase

import kotlinx.coroutines.flow.Flow
import melbelia.entity.UsersSettings

interface UserStorage {
    /**
     * Unlike the save methods, this does not suspend; it returns an Flow directly.
     */
    fun getOnboardingCountForUser(user: String): Flow<Int?>

    suspend fun saveOnboardingCount(user: String, count: Int)

    suspend fun saveStoredUser(user: String)

    suspend fun saveUsers(usersSettings: UsersSettings)
}
