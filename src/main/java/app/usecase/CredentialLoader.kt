package app.usecase

import app.model.LoginMode

interface CredentialLoader {
    /**
     * Both loaders yield a Pair; biometrics are keyed by username, while credentials take no key.
     */
    suspend fun loadBiometricsData(username: String): Pair<String, String?>

    suspend fun loadCredentials(): Pair<String?, String?>

    suspend fun loadLoginMode(): LoginMode

    suspend fun loadOnboardingShowCount(): Int?

    suspend fun loginWasMigrated(): Boolean
}
