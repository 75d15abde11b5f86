package app.usecase

import app.model.LoginMode

/**
 * Each method is a suspend function that completes with Unit.
 */
interface LocalCredentialStore {
    suspend fun clearBiometricsData()

    suspend fun clearCredentials()

    suspend fun saveBiometricsData(username: String, biometricsData: String)

    suspend fun saveCredentials(username: String, password: String)

    suspend fun saveLoginMode(loginMode: LoginMode)

    suspend fun saveLoginWasMigrated(migrated: Boolean)

    suspend fun saveOnboardingShowCount(count: Int)
}
