/*
 * Declares per-user settings storage keyed by a stored-user string: suspend methods save values,
 * and read methods return Flows whose items may be null.
 */
package melbelia.data.repository

import kotlinx.coroutines.flow.Flow
import melbelia.entity.UsersSettings

interface UsersSettingsRepository {

    suspend fun saveFavoriteSubscriptionId(storedUser: String, favoriteMsisdn: String)

    /**
     * Takes a whole UsersSettings value instead of a user key and a single value.
     */
    suspend fun saveOnBoardingStatus(status: UsersSettings)

    suspend fun saveOnboardingCount(storedUser: String, onboardingCount: Int)

    fun getFavoriteSubscriptionIDUser(storedUser: String): Flow<String?>

    fun getOnboardingCountForUser(storedUser: String): Flow<Int?>

    fun getOnboardingStatus(storedUser: String): Flow<UsersSettings?>

    suspend fun saveStoredUser(storedUser: String)
}
