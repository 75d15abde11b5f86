/*
 * Loads personal data from the TV repository on demand and exposes it read-only. loadPersonalData
 * posts the repository result into the private MutableLiveData behind personalData, with loading
 * and error handling both turned off.
 */
package app.hiring.tv

import android.app.Application
import androidx.lifecycle.LiveData
import app.usecase.MelbeliaTvRepository2
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import androidx.lifecycle.MutableLiveData

class TvViewModel(app: Application, private val melbeliaTvUseCase: MelbeliaTvRepository2) :
    MelbeliaAppViewModel(app) {

    private val personalDataState = MutableLiveData<Any?>()
    val personalData: LiveData<Any?> = personalDataState

    fun loadPersonalData() {
        callSuspend(CallOptions(handleLoading = false, handleError = false)) {
            personalDataState.postValue(melbeliaTvUseCase.getPersonalData())
        }
    }
}
