/*
 * Stores and clears login data in secure storage: the saved user and password, per-user biometrics
 * values, the login mode, a migration flag and an onboarding counter. Each method is a single
 * write or removal under a fixed key. Biometrics is the exception, because the repository derives
 * its key from the user id.
 */
package app.usecase2

import app.model.LoginMode
import app.usecase.LocalCredentialStore
import melbelia.data.repository.SecureStorageRepository
import melbelia.entity.base.AppUseCase

class SecureCredentialsUseCaseImpl(
    private val secureStorageRepository: SecureStorageRepository
) : AppUseCase(), LocalCredentialStore {
    override suspend fun clearBiometricsData() = secureStorageRepository.clearBiometricsData()
    override suspend fun saveBiometricsData(userId: String, value: String) {
        // The storage tag comes from userId via the repository, so each user's biometrics value
        // sits under its own tag.
        val tag = secureStorageRepository.getBiometricsTag(userId)
        secureStorageRepository.saveString(tag, value)
    }
    override suspend fun clearCredentials() {
        // Each key is checked before removal, so clearing when nothing was saved, or when only one
        // of the pair was, just skips the absent key.
        if (secureStorageRepository.hasKey(SecureStorageRepository.STORED_USER)) {
            secureStorageRepository.removeKey(SecureStorageRepository.STORED_USER)
        }
        if (secureStorageRepository.hasKey(SecureStorageRepository.STORED_PASS)) {
            secureStorageRepository.removeKey(SecureStorageRepository.STORED_PASS)
        }
    }

    /**
     * User and password are two separate writes, so the pair matches only after both calls finish.
     */
    override suspend fun saveCredentials(user: String, password: String) {
        secureStorageRepository.saveString(SecureStorageRepository.STORED_USER, user)
        secureStorageRepository.saveString(SecureStorageRepository.STORED_PASS, password)
    }

    override suspend fun saveLoginMode(loginMode: LoginMode) {
        // The enum constant's name is stored, so renaming a LoginMode constant would stop existing
        // stored values from matching it.
        secureStorageRepository.saveString(SecureStorageRepository.LOGIN_MODE, loginMode.name)
    }

    override suspend fun saveLoginWasMigrated(wasMigrated: Boolean) =
        secureStorageRepository.saveBoolean(SecureStorageRepository.LOGIN_WAS_MIGRATED, wasMigrated)

    /**
     * The onboarding count is stored as an Int under the IS_FIRST_LOGIN key.
     */
    override suspend fun saveOnboardingShowCount(count: Int) =
        secureStorageRepository.saveInt(SecureStorageRepository.IS_FIRST_LOGIN, count)

}
