/*
 * Runs a login screen with three modes: username and password, phone number (MSISDN), and
 * biometrics backed by stored credentials. Screen state lives in MutableLiveData fields. The view
 * observes these fields and the submit methods read them, while init fills them from stored
 * credentials and environment settings, and onLoginClicked picks a path by the current mode. Each
 * path RSA-encrypts the identifiers with the configured public key and calls the auth repository.
 * Only on a non-blank token does it clear CurrentUserData, publish the token, and persist
 * credentials and mode. Fields are updated with postValue, so a new value reaches value and
 * observers only after the main thread runs the posted task.
 */
package app.login

import android.app.Application
import android.os.Bundle
import android.util.Base64
import app.config.AppConfig
import app.model.ConfigType
import app.model.LoginMode
import app.ui.dialog.CryptoHelper
import app.ui.dialog.RsaHmacHasher
import app.usecase.AppSettingsLoader
import app.usecase.AuthRepository
import app.usecase.CredentialLoader
import app.usecase.LocalCredentialStore
import app.usecase.UserStorage
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginViewModel(
    app: Application,
    private val loginUseCase: AuthRepository,
    private val saveCredentialsUseCase: LocalCredentialStore,
    private val loadCredentialsUseCase: CredentialLoader,
    private val loadEnvironmentUseCase: AppSettingsLoader,
    private val getOnboardingStatusUseCase: UserStorage
) : MelbeliaAppViewModel(app) {

    /**
     * Set true only when a non-blank biometric password is found or after submitPasswordLogin
     * succeeds; isBiometricLogin requires it alongside BIOMETRICS mode.
     */
    var biometricEnabled = false

    val forceShowPassword = MutableLiveData(false)

    val usernameField = MutableLiveData<String>()

    val passwordField = MutableLiveData<String>()

    val loginMode = MutableLiveData<LoginMode?>()

    var loginMsisdnPermission = MutableLiveData(false)

    /**
     * Nullable because it mirrors the LiveData value, which is null until something is posted or
     * set.
     */
    val hasLoginMsisdnPermission: Boolean? get() = loginMsisdnPermission.value

    val loginSuccess = MutableLiveData(false)

    val loginCompleted = MutableLiveData(false)

    val loading = MutableLiveData(false)

    val biometricLoginFailed = MutableLiveData(false)

    val credentialsError = MutableLiveData(false)

    val msisdnError = MutableLiveData(false)

    /**
     * Blank counts as missing, so a password of spaces fails this check exactly like null.
     */
    fun hasCredentials(): Boolean {
        val username = usernameField.value
        val password = passwordField.value

        return !username.isNullOrBlank() && !password.isNullOrBlank()
    }

    /**
     * Only the username field is checked, because MSISDN login reuses it for the phone number.
     */
    fun hasMsisdn(): Boolean {
        val username = usernameField.value
        return !username.isNullOrBlank()
    }

    // RSA public key used to encrypt credentials before they are sent to the login service.
    private fun loadPublicKey(): RSAPublicKey {
        // NO_WRAP decoding is used, and the bytes must form an X.509 SubjectPublicKeyInfo
        // structure; the key is rebuilt on every login attempt rather than cached.
        val keyBytes = Base64.decode(AppConfig.rsaPublicKey(), Base64.NO_WRAP)
        val keySpec = X509EncodedKeySpec(keyBytes)
        return KeyFactory.getInstance("RSA").generatePublic(keySpec) as RSAPublicKey
    }

    fun checkBiometricAvailability() {
        callSuspend {
            // Only the password half of the stored biometric pair matters here; a null username is
            // looked up as "".
            val (_, storedPassword) = loadCredentialsUseCase.loadBiometricsData(usernameField.value ?: "")
            biometricEnabled = storedPassword?.isNotBlank() == true
            loginMode.postValue(LoginMode.BIOMETRICS)
        }
    }

    /**
     * Reads stored username, last password and mode first, so the biometric lookup can use the
     * stored username instead of the still-empty field.
     */
    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        callSuspend {
            val (username, lastPassword) = loadCredentialsUseCase.loadCredentials()
            val mode = loadCredentialsUseCase.loadLoginMode()

            // The biometric lookup runs only in BIOMETRICS mode with a stored username; otherwise
            // biometricEnabled keeps its current value.
            if (!username.isNullOrEmpty() && mode == LoginMode.BIOMETRICS) {
                val (_, bioPassword) = loadCredentialsUseCase.loadBiometricsData(username)
                biometricEnabled = !bioPassword.isNullOrBlank()
            }

            if (!username.isNullOrEmpty()) usernameField.postValue(username)
            if (!lastPassword.isNullOrEmpty()) passwordField.postValue(lastPassword)

            // One-shot flag: it is read and then reset, so the forced password display applies to
            // the next init only.
            val forceInBiometric = CurrentUserData.forceShowPasswordInBiometricOnce
            CurrentUserData.forceShowPasswordInBiometricOnce = false
            forceShowPassword.postValue(forceInBiometric)

            // Mode is posted after the fields, so observers reacting to the mode see the same
            // posted field values.
            loginMode.postValue(mode)
            loginMsisdnPermission.postValue(loadEnvironmentUseCase.loadPermissionLoginMsisdn(ConfigType.ENVIRONMENT_CONFIG))
        }
    }

    fun onLoginClicked() {
        // A null mode does nothing, so clicks before init posts a mode are ignored.
        when (loginMode.value) {
            LoginMode.CREDENTIALS -> submitCredentials()
            LoginMode.MSISDN -> submitMsisdnLogin()
            LoginMode.BIOMETRICS -> loginWithBiometrics()
            else -> {}
        }
    }

    fun selectMsisdnMode() {
        loginMode.postValue(LoginMode.MSISDN)
    }

    /**
     * Fields are cleared only when switching in from another mode; reselecting CREDENTIALS keeps
     * whatever was typed.
     */
    fun selectCredentialsMode() {
        val current = loginMode.value
        if (current != LoginMode.CREDENTIALS) {
            if (!usernameField.value.isNullOrEmpty()) {
                usernameField.postValue("")
            }
            passwordField.postValue("")
        }
        loginMode.postValue(LoginMode.CREDENTIALS)
    }

    /**
     * Checks run in order. MSISDN mode with a blank username sets msisdnError. Otherwise both
     * fields must be non-blank. For example, username "a" with password " " sets credentialsError.
     */
    fun submitCredentials() {
        if (loginMode.value == LoginMode.MSISDN && !hasMsisdn()) {
            msisdnError.postValue(true)
            return
        }

        if (!hasCredentials()) {
            credentialsError.postValue(true)
            return
        }

        val username = usernameField.value
        val password = passwordField.value
        val loginMode = loginMode.value

        if (username == null || password == null || loginMode == null) return

        // Encryption happens on the calling thread before the coroutine starts; only the plaintext
        // values are later saved locally.
        val publicKey = loadPublicKey()
        val encryptedUsername = RsaHmacHasher.rsaEncrypt(username, publicKey)
        val encryptedPassword = RsaHmacHasher.rsaEncrypt(password, publicKey)

        callSuspend(CallOptions(handleLoading = true)) {
            val token = loginUseCase.login(encryptedUsername, encryptedPassword, true)
            // A blank token ends the call silently: nothing is cleared, saved or flagged.
            if (token.token.isBlank()) return@callSuspend

            withContext(Dispatchers.Main) { CurrentUserData.clear() }
            CurrentUserData.apiAccessToken.postValue(token.token)
            saveCredentialsUseCase.saveCredentials(username, password)
            saveCredentialsUseCase.saveLoginMode(loginMode)

            // Only a hash of the username goes to user storage, not the plain value.
            getOnboardingStatusUseCase.saveStoredUser(CryptoHelper.hashUserValue(username))

            loginSuccess.postValue(true)
            // Modes are compared by key, so a CREDENTIALS login sets this to false.
            CurrentUserData.isMsisdnLogin = loginMode.key == LoginMode.MSISDN.key
        }
    }


    /**
     * A null field returns at once, while an empty string is still encrypted and sent.
     */
    fun submitMsisdnLogin() {
        val msisdn = usernameField.value ?: return

        val publicKey = loadPublicKey()
        val encryptedMsisdn = RsaHmacHasher.rsaEncrypt(msisdn, publicKey)

        callSuspend(CallOptions(handleLoading = true)) {
            val token = loginUseCase.loginWihMsisdn(encryptedMsisdn)
            if (token.token.isBlank()) return@callSuspend

            withContext(Dispatchers.Main) { CurrentUserData.clear() }
            CurrentUserData.apiAccessToken.postValue(token.token)

            val mode = loginMode.value
            // With no mode, success is still reported, but nothing is persisted and isMsisdnLogin
            // is left untouched.
            if (mode == null) {
                loginSuccess.postValue(true)
                return@callSuspend
            }

            saveCredentialsUseCase.saveLoginMode(mode)
            // The phone number is stored as the username with an empty password.
            saveCredentialsUseCase.saveCredentials(msisdn, "")
            CurrentUserData.isMsisdnLogin = mode.key == LoginMode.MSISDN.key
            loginSuccess.postValue(true)
        }
    }

    /**
     * Credentials come from stored biometric data, not from the text fields; the field only
     * selects which user to look up.
     */
    fun loginWithBiometrics() {
        callSuspend(CallOptions(handleLoading = true)) {
            val publicKey = loadPublicKey()

            val (username, password) = loadCredentialsUseCase.loadBiometricsData(usernameField.value ?: "")

            // A missing stored username is reported as a credentials error.
            if (username.isNullOrBlank()) {
                credentialsError.postValue(true)
                return@callSuspend
            }

            // A missing stored password turns biometrics off and clears the password field without
            // setting any error flag.
            if (password.isNullOrBlank()) {
                biometricEnabled = false
                passwordField.postValue("")
                return@callSuspend
            }

            val encryptedUsername = RsaHmacHasher.rsaEncrypt(username, publicKey)
            val encryptedPassword = RsaHmacHasher.rsaEncrypt(password, publicKey)

            // Unlike the other credential logins, this passes false as the third argument.
            val token = loginUseCase.login(encryptedUsername, encryptedPassword, false)
            // Only this path signals a blank token through biometricLoginFailed.
            if (token.token.isBlank()) {
                biometricLoginFailed.postValue(true)
                return@callSuspend
            }

            withContext(Dispatchers.Main) { CurrentUserData.clear() }
            CurrentUserData.apiAccessToken.postValue(token.token)
            saveCredentialsUseCase.saveCredentials(username, password)
            // Both stores are rewritten with the same pair that just succeeded.
            saveCredentialsUseCase.saveBiometricsData(username, password)
            saveCredentialsUseCase.saveLoginMode(loginMode.value!!)
            loginSuccess.postValue(true)
            CurrentUserData.isMsisdnLogin = loginMode.value!!.key == LoginMode.MSISDN.key
        }
    }

    /**
     * Validation runs inside the coroutine, so a missing field is reported from there rather than
     * before launch.
     */
    fun submitPasswordLogin() {
        callSuspend(CallOptions(handleLoading = true)) {
            if (!hasCredentials()) {
                credentialsError.postValue(true)
                return@callSuspend
            }

            val username = usernameField.value ?: return@callSuspend
            val password = passwordField.value ?: return@callSuspend
            // Loading is also posted manually here, and it is reset on both the blank-token return
            // and the success path.
            loading.postValue(true)
            val publicKey = loadPublicKey()
            val encryptedUsername = RsaHmacHasher.rsaEncrypt(username, publicKey)
            val encryptedPassword = RsaHmacHasher.rsaEncrypt(password, publicKey)
            val token = loginUseCase.login(encryptedUsername, encryptedPassword, true)

            if (token.token.isBlank()) {
                loading.postValue(false)
                return@callSuspend
            }

            withContext(Dispatchers.Main) { CurrentUserData.clear() }
            CurrentUserData.apiAccessToken.postValue(token.token)
            // The password is read again from the field rather than from the local copy that was
            // sent.
            saveCredentialsUseCase.saveBiometricsData(username, passwordField.value!!)
            saveCredentialsUseCase.saveCredentials(username, passwordField.value!!)

            getOnboardingStatusUseCase.saveStoredUser(CryptoHelper.hashUserValue(username))

            // A successful password login turns biometrics on and reports through loginCompleted
            // instead of loginSuccess. Login mode is not saved on this path.
            biometricEnabled = true
            forceShowPassword.postValue(false)
            loginCompleted.postValue(true)
            loading.postValue(false)
        }
    }

    /**
     * Returns to BIOMETRICS mode with biometrics disabled and the password forced visible, so the
     * user must type it.
     */
    fun resetForm() {
        forceShowPassword.postValue(true)
        biometricEnabled = false
        passwordField.postValue("")
        loginMode.postValue(LoginMode.BIOMETRICS)
    }

    fun clearCredentials() {
        callSuspend(CallOptions(handleLoading = false)) {
            saveCredentialsUseCase.clearCredentials()
        }
    }

    /**
     * Clears stored biometric data first, then resets the in-memory flag and password and returns
     * to BIOMETRICS mode.
     */
    fun clearBiometrics() {
        callSuspend(CallOptions(handleLoading = false)) {
            saveCredentialsUseCase.clearBiometricsData()
            biometricEnabled = false
            passwordField.postValue("")
            loginMode.postValue(LoginMode.BIOMETRICS)
        }
    }

    /**
     * Both conditions must hold: BIOMETRICS mode alone is not enough when no stored password
     * enabled biometrics.
     */
    fun isBiometricLogin(): Boolean {
        return loginMode.value == LoginMode.BIOMETRICS && biometricEnabled
    }


}
