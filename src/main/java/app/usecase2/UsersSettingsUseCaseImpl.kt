package app.usecase2

import D6.f_2
import app.usecase.UserStorage
import melbelia.data.repository.UsersSettingsRepository
import melbelia.entity.UsersSettings
import melbelia.entity.base.AppUseCase

class UsersSettingsUseCaseImpl(private val usersSettingsRepository: UsersSettingsRepository) : UserStorage, AppUseCase() {
    /**
     * Returns the repository's f_2 as is; this is not a suspend call.
     */
    override fun getOnboardingCountForUser(storedUser: String): f_2<Int> =
        usersSettingsRepository.getOnboardingCountForUser(storedUser)

    override suspend fun saveOnboardingCount(user: String, count: Int) = usersSettingsRepository.saveOnboardingCount(user, count)

    /**
     * Whole settings are stored through the repository's saveOnBoardingStatus.
     */
    override suspend fun saveUsers(usersSettings: UsersSettings) = usersSettingsRepository.saveOnBoardingStatus(usersSettings)

    /**
     * A null storedUser is passed to the repository unchanged.
     */
    override suspend fun saveStoredUser(storedUser: String?) = usersSettingsRepository.saveStoredUser(storedUser)
}
