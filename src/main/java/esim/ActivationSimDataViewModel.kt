package esim

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecase.SimRepository2
import melbelia.data.ws.api.simyoapi.model.ActivateSimRequest
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * Activates a physical SIM by its ICC; the screen shows a dialog for each result.
 */
class ActivationSimDataViewModel(
    app: Application,
    private val simUseCase: SimRepository2
) : MelbeliaAppViewModel(app) {

    private val activationResult = MutableLiveData<Boolean>()

    fun getActivationResult(): LiveData<Boolean> = activationResult

    fun activateSim(request: ActivateSimRequest) {
        callSuspend(CallOptions(handleLoading = true, handleError = true)) {
            activationResult.postValue(simUseCase.activateSim(request))
        }
    }
}
