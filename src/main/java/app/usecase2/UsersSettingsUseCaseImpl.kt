/*
 * Forwards user-settings reads and writes to UsersSettingsRepository without using bg. It reads a
 * stored user's onboarding count and saves an onboarding count, a UsersSettings object and the
 * stored user name.
 */
package app.usecase2

import kotlinx.coroutines.flow.Flow
import app.usecase.UserStorage
import melbelia.data.repository.UsersSettingsRepository
import melbelia.entity.UsersSettings
import melbelia.entity.base.AppUseCase

class UsersSettingsUseCaseImpl(private val usersSettingsRepository: UsersSettingsRepository) : UserStorage, AppUseCase() {
    /**
     * Returns the repository's Flow as is; this is not a suspend call.
     */
    override fun getOnboardingCountForUser(storedUser: String): Flow<Int?> =
        usersSettingsRepository.getOnboardingCountForUser(storedUser)

    override suspend fun saveOnboardingCount(user: String, count: Int) = usersSettingsRepository.saveOnboardingCount(user, count)

    /**
     * saveUsers maps onto the repository's saveOnBoardingStatus and passes the whole UsersSettings
     * object.
     */
    override suspend fun saveUsers(usersSettings: UsersSettings) = usersSettingsRepository.saveOnBoardingStatus(usersSettings)

    override suspend fun saveStoredUser(storedUser: String) = usersSettingsRepository.saveStoredUser(storedUser)
}
