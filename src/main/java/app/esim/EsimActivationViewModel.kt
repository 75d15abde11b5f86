package app.esim

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecase.SimRepository2
import melbelia.data.ws.api.simyoapi.model.QrSendEmailRequest
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * eSIM activation: sends the activation QR by e-mail and reports whether it was sent.
 */
class EsimActivationViewModel(
    app: Application,
    private val simUseCase: SimRepository2
) : MelbeliaAppViewModel(app) {

    private val activationResult = MutableLiveData<Boolean>()

    fun activationLiveData(): LiveData<Boolean> = activationResult

    fun sendQrByEmail(request: QrSendEmailRequest) {
        callSuspend(CallOptions(handleLoading = true, handleError = true)) {
            activationResult.postValue(simUseCase.sendQR(request))
        }
    }
}
