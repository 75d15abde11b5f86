/*
 * Reads login data from secure storage: the stored user and password, a per-user biometrics value,
 * the login mode and an onboarding counter. loadCredentials runs the legacy migration step before
 * it reads the stored user and pass. It passes shouldMigrate as true only when the migration
 * marker key is absent.
 */
package app.usecase2

import app.model.LoginMode
import app.usecase.CredentialLoader
import app.usecase.LegacyMigrationRepository
import melbelia.data.repository.SecureStorageRepository
import melbelia.entity.base.AppUseCase

/**
 * Loads stored credentials and auth-related preferences. Intenta la migración
 * legacy si el login aún no se migró y devuelve usuario/pass.
 */
internal class CredentialUseCase(
    private val secureStorageRepository: SecureStorageRepository,
    private val migrationUseCase: LegacyMigrationRepository,
) : AppUseCase(), CredentialLoader {

    /**
     * Returns the given name paired with whatever is stored under that user's biometrics tag; the
     * second element is null when the storage read yields null.
     */
    override suspend fun loadBiometricsData(name: String): Pair<String, String?> =
        name to secureStorageRepository.loadString(key = secureStorageRepository.getBiometricsTag(user = name))

    /**
     * Only the presence of the marker key counts here; its stored value is never read.
     */
    override suspend fun loginWasMigrated(): Boolean =
        secureStorageRepository.hasKey(key = SecureStorageRepository.LOGIN_WAS_MIGRATED)

    override suspend fun loadCredentials(): Pair<String?, String?> {
        migrationUseCase.tryMigrateFromOldApp(shouldMigrate = !loginWasMigrated())
        val user = secureStorageRepository.loadString(key = SecureStorageRepository.STORED_USER)
        val pass = secureStorageRepository.loadString(key = SecureStorageRepository.STORED_PASS)
        // Either element may be null independently, for example a stored user with no stored pass.
        return user to pass
    }

    override suspend fun loadLoginMode(): LoginMode {
        val loginMode = secureStorageRepository.loadString(SecureStorageRepository.LOGIN_MODE)
        // Null or empty storage falls back to CREDENTIALS. Any other text must exactly match a
        // LoginMode constant name, or valueOf throws IllegalArgumentException.
        return if (loginMode.isNullOrEmpty()) {
            LoginMode.CREDENTIALS
        } else {
            LoginMode.valueOf(loginMode)
        }
    }

    /**
     * Despite the key's name, this returns an Int count, or null, passed straight through from
     * storage.
     */
    override suspend fun loadOnboardingShowCount(): Int? =
        secureStorageRepository.loadInt(key = SecureStorageRepository.IS_FIRST_LOGIN)
}
