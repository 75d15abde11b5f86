/*
 * Reads and writes per-user settings through UsersSettingsDao, keyed by the storedUser string.
 * Read methods return the DAO's Flows unchanged, so callers see later changes. Each save launches
 * its DAO write in a new coroutine on Dispatchers.IO and returns without waiting for it. Before
 * writing, each save takes the first emission of the other stored field so that value is written
 * back alongside the new one.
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

class UsersSettingsSettingsRepositoryImpl(
    private val usersSettingsDao: UsersSettingsDao,
) : AppRepository(), UsersSettingsRepository {

    override fun getOnboardingStatus(storedUser: String): Flow<UsersSettings?> {
        return usersSettingsDao.getOnboardingStatus(storedUser)
    }

    override fun getFavoriteSubscriptionIDUser(storedUser: String): Flow<String?> {
        return usersSettingsDao.getFavoriteSubscriptionId(storedUser)
    }

    override fun getOnboardingCountForUser(storedUser: String): Flow<Int?> {
        return usersSettingsDao.getOnboardingViewer(storedUser)
    }

    /**
     * Takes the stored favorite id, falling back to an empty string when none exists, and writes
     * it together with the new count.
     */
    override suspend fun saveOnboardingCount(storedUser: String, onboardingCount: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val internalVal = usersSettingsDao.getFavoriteSubscriptionId(storedUser).first() ?: ""
            usersSettingsDao.insertSettings(
                storedUser = storedUser, internalValue = internalVal, externalValue = onboardingCount
            )
        }
    }

    override suspend fun saveOnBoardingStatus(status: UsersSettings) {
        CoroutineScope(Dispatchers.IO).launch {
            usersSettingsDao.insert(settings = status)
        }
    }

    /**
     * Writes the new favorite while keeping the stored onboarding count, or 5 when no count is
     * stored.
     */
    override suspend fun saveFavoriteSubscriptionId(storedUser: String, favoriteMsisdn: String) {
        CoroutineScope(Dispatchers.IO).launch {
            usersSettingsDao.insertSettingsFavoriteFirst(
                storedUser = storedUser,
                internalValue = favoriteMsisdn,
                externalValue = usersSettingsDao.getOnboardingViewer(storedUser).first() ?: 5
            )
        }
    }

    /**
     * Rewrites the settings for storedUser from their current values. The onboarding count (5 if
     * absent) goes to internalValue and the favorite id (empty if absent) goes to externalValue.
     */
    override suspend fun saveStoredUser(storedUser: String) {
        CoroutineScope(Dispatchers.IO).launch {
            usersSettingsDao.replaceSettings(
                storedUser = storedUser,
                internalValue = usersSettingsDao.getOnboardingViewer(storedUser).first() ?: 5,
                externalValue = usersSettingsDao.getFavoriteSubscriptionId(storedUser).first()
                    ?: "",
            )
        }
    }

}
