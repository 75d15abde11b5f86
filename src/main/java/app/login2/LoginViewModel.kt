/*
 * Drives the login screen by checking the app version against server thresholds and logging in
 * automatically with stored credentials. checkAppVersion fetches a minimum and a recommended
 * version number and posts a VersionStatus. loginWithSavedCredentials reads the saved username,
 * password and login mode, and encrypts both credentials with the RSA key in key, which callers
 * must set beforehand. It then calls the auth repository. A returned token clears CurrentUserData
 * on the main thread, stores the token and posts loginSuccess. A blank token wipes the saved
 * credentials and biometric data and tells SessionManager the login failed.
 */
package app.login2

import android.app.Application
import android.content.pm.PackageManager
import app.model.LoginMode
import app.model.SessionManager
import app.model.VersionStatus
import app.ui.dialog.RsaHmacHasher
import app.usecase.AppSettingsLoader
import app.usecase.AppVersionRepository
import app.usecase.AuthRepository
import app.usecase.CredentialLoader
import app.usecase.LocalCredentialStore
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel
import androidx.lifecycle.MutableLiveData
import java.security.interfaces.RSAPublicKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginViewModel(
    app: Application,
    private val appVersionCheckUseCase: AppVersionRepository,
    private val loginUseCase: AuthRepository,
    private val loadCredentialsUseCase: CredentialLoader,
    private val loadEnvironmentUseCase: AppSettingsLoader,
    private val saveCredentialsUseCase: LocalCredentialStore

) : MelbeliaAppViewModel(app) {
    val loading = MutableLiveData(false)
    val versionStatus = MutableLiveData<VersionStatus>()
    val loginError = MutableLiveData(false)
    /**
     * Set from outside this class; an automatic login is attempted only while it is non-null.
     */
    var key: RSAPublicKey? = null
    val loginSuccess = MutableLiveData(false)

    fun checkAppVersion() {

        callSuspend(BaseViewModel2.CallOptions(false, canDiscard = false)) {
            awaitInit()
            val info = appVersionCheckUseCase.checkAppVersion()
            val appRecommendedVersionAndroid = info.appRecommendedVersionAndroid
            val appMinVersionAndroid = info.appMinVersionAndroid
            try {
                // Version code of this build
                val versionCode: Int = 218

                // The minimum is checked first, so it wins over the recommended value. With a
                // minimum of 200 and a recommended version of 220, 218 gives RECOMMENDED. With a
                // minimum of 230, it gives REQUIRED whatever the recommended version is.
                versionStatus.postValue(if (versionCode  < appMinVersionAndroid) {
                    VersionStatus.REQUIRED
                } else if (versionCode < appRecommendedVersionAndroid) {
                    VersionStatus.RECOMMENDED
                } else {
                    VersionStatus.UPDATED
                })
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun awaitInit() {
    }

    fun loginWithSavedCredentials() {


        callSuspend(BaseViewModel2.CallOptions(handleLoading = false)) {
            val (first, second) = loadCredentialsUseCase.loadCredentials()
            val loginMode = loadCredentialsUseCase.loadLoginMode()

            // A blank username or password, or any login mode other than CREDENTIALS, posts
            // loginError without contacting the server.
            if (first.isNullOrBlank() || second.isNullOrBlank() || loginMode != LoginMode.CREDENTIALS) {
                loginError.postValue(true)
            } else if (key != null){
                val encryptedUsername = RsaHmacHasher.rsaEncrypt(first, key!!)
                val encryptedPassword = RsaHmacHasher.rsaEncrypt(second, key!!)


                callSuspend(BaseViewModel2.CallOptions(canRetry = false)) {
                    val token = loginUseCase.login(encryptedUsername, encryptedPassword, false).token
                    // A null or blank token counts as a failed login. The saved credentials and
                    // biometric data are cleared before SessionManager is notified.
                    if (token.isNullOrBlank()) {
                        saveCredentialsUseCase.clearCredentials()
                        saveCredentialsUseCase.clearBiometricsData()
                        SessionManager.onLoginFailed()
                    } else {
                        val cud = CurrentUserData
                        // withContext suspends until clear has finished on the main thread, so the
                        // token is posted only after the old user data is gone.
                        withContext(Dispatchers.Main) { cud.clear() }
                        cud.apiAccessToken.postValue(token)
                        loginSuccess.postValue(true)
                    }
                }
            }
        }

    }
}
