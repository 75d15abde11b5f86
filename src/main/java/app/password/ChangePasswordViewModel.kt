/*
 * Loads the stored login and password into LiveData and checks a requested password change against
 * them before sending it to the repository. Loading starts at construction, and changePassword
 * reads those LiveData values directly, so it only acts once the username has been posted. The
 * checks stop at the first failure, which sets one error flag. Only when every check passes does
 * it call the repository, save the new credentials locally and reload them. passwordChanged then
 * reports whether the change succeeded.
 */
package app.password

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.format.PasswordHasher
import app.usecase.CredentialLoader
import app.usecase.LocalCredentialStore
import app.usecase.PasswordRepository
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

class ChangePasswordViewModel(
    app: Application,
    private val loadCredentialsUseCase: CredentialLoader,
    private val saveCredentialsUseCase: LocalCredentialStore,
    private val changeMyPasswordUseCase: PasswordRepository
) : MelbeliaAppViewModel(app) {

    val currentPassword = MutableLiveData<String?>()
    val username = MutableLiveData<String?>()
    val passwordChanged: MutableLiveData<Boolean> = MutableLiveData(false)

    val newPasswordError: MutableLiveData<Boolean> = MutableLiveData(false)
    val repeatPasswordError: MutableLiveData<Boolean> = MutableLiveData(false)
    val wrongPasswordError: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        loadCredentials()
    }

    fun loadCredentials() {
        callSuspend(CallOptions(handleLoading = true, canDiscard = false)) {
            // Stored credentials come back as (login, password)
            val (login, password) = loadCredentialsUseCase.loadCredentials()
            if (password != null)
                currentPassword.postValue(password)
            if (login != null)
                username.postValue(login)
        }
    }

    fun changePassword(inputPassword: String, newPassword: String, repeatNewPassword: String) {
        // If the username has not loaded yet, this returns before the error flags are reset, so
        // flags from an earlier attempt stay as they were.
        val username = username.value ?: return
        val currentPassword = currentPassword.value ?: ""
        // All three flags are cleared before the checks, so after an attempt at most one of them
        // is true.
        wrongPasswordError.setValue(false)
        newPasswordError.setValue(false)
        repeatPasswordError.setValue(false)
        when {
            inputPassword != currentPassword -> wrongPasswordError.setValue(true)
            // A false result from PasswordHasher.verify on the stored password, the new password
            // and the username marks the new password as rejected, before the repeat field is
            // compared.
            !PasswordHasher.verify(this.currentPassword.value ?: "", newPassword, username) ->
                newPasswordError.setValue(true)
            newPassword != repeatNewPassword -> repeatPasswordError.setValue(true)
            else -> callSuspend(CallOptions(handleLoading = true, canDiscard = false)) {
                val changed = changeMyPasswordUseCase.changePassword(currentPassword, newPassword, repeatNewPassword)
                if (changed) {
                    saveCredentialsUseCase.saveCredentials(username, newPassword)
                    // This re-reads the stored credentials so that currentPassword matches the new
                    // password for any later change.
                    loadCredentials()
                }
                passwordChanged.postValue(changed)
            }
        }
    }

}
