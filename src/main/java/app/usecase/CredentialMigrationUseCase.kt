/*
 * Copies login data from a legacy shared-preferences file into the LocalCredentialStore, but only
 * when shouldMigrate is true. It moves the saved username and password, every per-user biometrics
 * password kept under a CredentialsPass_ key prefix, and the preferred login mode. Stored
 * passwords are decrypted with TripleDesCipher before saving, and entries whose value or decrypted
 * result is null are skipped. The migrated flag is written last, after all other saves.
 */
package app.usecase

import android.content.Context
import app.config.AppConfig
import app.model.LoginMode
import app.security.TripleDesCipher
import melbelia.entity.base.AppUseCase

internal class CredentialMigrationUseCase(
    private val context: Context,

    private val saveCredentialsUseCase: LocalCredentialStore
) :
    AppUseCase(), LegacyMigrationRepository {

    override suspend fun tryMigrateFromOldApp(shouldMigrate: Boolean) {
        if (shouldMigrate) {
            val sharedPreferences = context.getSharedPreferences("MelbeliaAppPreferences", Context.MODE_PRIVATE)
            val crypto = TripleDesCipher(AppConfig.instance.key)

            //migrate user/pass
            val credentialsUser = sharedPreferences.getString("CredentialsUser", null)
            var credentialsPass = sharedPreferences.getString("CredentialsPass", null)

            // Both values must be present; a username without a password, or the reverse, is not
            // migrated.
            if (credentialsUser != null && credentialsPass != null) {
                credentialsPass = crypto.decryptFromDES(credentialsPass)
                if (credentialsPass != null) {
                    saveCredentialsUseCase.saveCredentials(credentialsUser, credentialsPass)
                }
            }

            //migrate biometrics data
            val biometricsKeysOldSnapshot: List<String> = sharedPreferences.all.keys.filter { it.startsWith("CredentialsPass_") }
            biometricsKeysOldSnapshot.forEach {
                // The username is the rest of the key, e.g. "CredentialsPass_user1" gives "user1".
                val username = it.substringAfter("CredentialsPass_")
                val pass = sharedPreferences.getString(it, null)
                if (pass != null) {
                    val passDecrypted = crypto.decryptFromDES(pass)
                    if (passDecrypted != null) {
                        saveCredentialsUseCase.saveBiometricsData(username, passDecrypted)
                    }
                }
            }

            //migrate preferred loginMode
            val credentialsSaved = sharedPreferences.getBoolean("CredentialsSaved", true)
            if (credentialsSaved) {
                saveCredentialsUseCase.saveLoginMode(LoginMode.CREDENTIALS)
            } else {
                saveCredentialsUseCase.saveLoginMode(LoginMode.BIOMETRICS)
            }

            // Reached even when nothing was found to migrate, so any run with shouldMigrate true
            // that gets this far marks migration done.
            saveCredentialsUseCase.saveLoginWasMigrated(true)
        }
    }
}
