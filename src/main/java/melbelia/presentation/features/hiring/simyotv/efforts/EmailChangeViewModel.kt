/*
 * Holds personal data for the email change screen and checks two email inputs. loadPersonalData
 * fills state when the repository call finishes, and validateEmail is called directly; its result
 * tells the caller which field shows which message.
 */
package melbelia.presentation.features.hiring.simyotv.efforts

import melbelia.R

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.MelbeliaTvRepository2
import melbelia.entity.EmailAddressData

class EmailChangeViewModel(
    app: Application,
    private val melbeliaTvUseCase: MelbeliaTvRepository2
) : MelbeliaAppViewModel(app) {

    /**
     * Backing store for state; it reads null until the first load posts a value.
     */
    private val mutableState = MutableLiveData<EmailAddressData?>()
    val state: LiveData<EmailAddressData?> = mutableState

    fun loadPersonalData() {
        // Both CallOptions flags are false here, and postValue, unlike setValue, may be called off
        // the main thread.
        callSuspend(CallOptions(handleLoading = false, handleError = false)) {
            mutableState.postValue(melbeliaTvUseCase.getPersonalData())
        }
    }

    fun validateEmail(
        email: String,
        repeatEmail: String
    ): EmailValidationResult {
        val trimmedEmail = email.trim()
        val trimmedRepeatEmail = repeatEmail.trim()

        return when {
            trimmedEmail.isBlank() -> {
                EmailValidationResult.ErrorSaveEmail(appContext.getString(R.string.error_personal_data_01))
            }

            trimmedRepeatEmail.isBlank() -> {
                EmailValidationResult.ErrorRepeatEmail(appContext.getString(R.string.error_personal_data_01))
            }

            !Patterns.EMAIL_ADDRESS.matcher(trimmedEmail).matches() -> {
                EmailValidationResult.ErrorSaveEmail(appContext.getString(R.string.error_cp_email_not_valid))
            }

            !trimmedEmail.equals(trimmedRepeatEmail, ignoreCase = true) -> {
                EmailValidationResult.ErrorRepeatEmail(appContext.getString(R.string.error_cp_email_not_equals))
            }

            else -> {
                EmailValidationResult.Valid
            }
        }
    }
}
