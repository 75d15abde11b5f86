/*
 * Holds personal data for the password change screen and checks a new password against its repeat.
 * loadPersonalData fills state, and validateNewPassword returns a result naming the field whose
 * message should show.
 */
package melbelia.presentation.features.hiring.simyotv.efforts

import melbelia.R

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.MelbeliaTvRepository2
import melbelia.entity.EmailAddressData

class PasswordChangeViewModel(
    app: Application,
    private val melbeliaTvUseCase: MelbeliaTvRepository2
) : MelbeliaAppViewModel(app) {

    private val mutableState = MutableLiveData<EmailAddressData?>()
    val state: LiveData<EmailAddressData?> = mutableState

    fun loadPersonalData() {
        // Both CallOptions flags are false here, and the result is posted, so this block may run
        // off the main thread.
        callSuspend(CallOptions(handleLoading = false, handleError = false)) {
            mutableState.postValue(melbeliaTvUseCase.getPersonalData())
        }
    }

    fun validateNewPassword(
        newPass: String,
        repeatPass: String
    ): PasswordValidationResult {
        val newPassword = newPass.trim()
        val repeatPassword = repeatPass.trim()

        // The first failing check wins: blanks come before format, and format comes before the
        // match. "Abcdef12" passes the pattern, while "abcdef12" (no uppercase) and "Abcdefg12"
        // (nine characters) get the not-valid message on the new field.
        return when {
            newPassword.isBlank() -> {
                PasswordValidationResult.ErrorNewPass(appContext.getString(R.string.error_personal_data_01))
            }

            repeatPassword.isBlank() -> {
                PasswordValidationResult.ErrorRepeatPass(appContext.getString(R.string.error_personal_data_01))
            }

            // Exactly 8 letters or digits, with at least one lowercase, one uppercase and one digit
            !Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d]{8}\$").matches(newPassword) -> {
                PasswordValidationResult.ErrorNewPass(appContext.getString(R.string.error_cp_pass_not_valid))
            }

            // Unlike the email check, this comparison is case-sensitive; both inputs were trimmed
            // first.
            newPassword != repeatPassword -> {
                PasswordValidationResult.ErrorRepeatPass(appContext.getString(R.string.error_cp_pass_not_equals))
            }

            else -> {
                PasswordValidationResult.Valid
            }
        }
    }
}
