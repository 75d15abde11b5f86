/*
 * Reads and writes per-user settings (favorite subscription id, onboarding count and onboarding
 * status) through UsersSettingsDao. Reads return the DAO's flows unchanged. Each save launches its
 * work in a new IO coroutine scope and returns once it is launched. Callers are therefore not
 * suspended until the write finishes, and an exception in the write is not thrown to them.
 */
package melbelia.data.repository.impl

import app.dao.UsersSettingsDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import melbelia.data.repository.UsersSettingsRepository
import melbelia.data.repository.base.AppRepository
import melbelia.entity.UsersSettings

internal class CurrentSubcriptionsRepositoryImpl(
    private val usersSettingsDao: UsersSettingsDao
): AppRepository(), UsersSettingsRepository {

    override fun getFavoriteSubscriptionIDUser(
        storedUser: String
    ): Flow<String> {
        return usersSettingsDao.getFavoriteSubscriptionId(
            storedUser
        )
    }

    override fun getOnboardingCountForUser(
        storedUser: String
    ): Flow<Int> {
        return usersSettingsDao.getOnboardingViewer(
            storedUser
        )
    }

    override fun getOnboardingStatus(
        storedUser: String
    ): Flow<Int> {
        return usersSettingsDao.getOnboardingStatus(
            storedUser
        )
    }

    override suspend fun saveFavoriteSubscriptionId(storedUser: String, favoriteMsisdn: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // The current onboarding count is read so the favorite write keeps it; a null value
            // becomes 5.
            val onboardingViewer = usersSettingsDao.getOnboardingViewer(storedUser).first() ?: 5
            usersSettingsDao.insertSettingsFavoriteFirst(storedUser, favoriteMsisdn, onboardingViewer)
        }
    }

    override suspend fun saveOnBoardingStatus(status: UsersSettings) {
        CoroutineScope(Dispatchers.IO).launch {
            usersSettingsDao.insert(status)
        }
    }

    override suspend fun saveOnboardingCount(storedUser: String, onboardingCount: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            // Keeps the stored favorite when only the count changes; a null favorite is written as
            // an empty string.
            val favoriteMsisdn = usersSettingsDao.getFavoriteSubscriptionId(storedUser).first() ?: ""
            usersSettingsDao.insertSettings(storedUser,onboardingCount , favoriteMsisdn)
        }
    }

    /**
     * Re-saves the user's existing count and favorite through replaceSettings rather than an
     * insert, with the same defaults of 5 and an empty string.
     */
    override suspend fun saveStoredUser(storedUser: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val onboardingViewer = usersSettingsDao.getOnboardingViewer(storedUser).first() ?: 5
            val favoriteMsisdn = usersSettingsDao.getFavoriteSubscriptionId(storedUser).first() ?: ""
            usersSettingsDao.replaceSettings(storedUser, onboardingViewer, favoriteMsisdn)
        }
    }
}
