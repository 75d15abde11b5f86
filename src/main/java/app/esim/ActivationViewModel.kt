package app.esim

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecase.SimRepository2
import melbelia.entity.QrImgageStatus
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * SIM activation start: loads the line's eSIM QR, which the next screen shows.
 */
class ActivationViewModel(
    app: Application,
    private val simUseCase: SimRepository2
) : MelbeliaAppViewModel(app) {

    private val qrStatus = MutableLiveData<QrImgageStatus>()

    fun qrStatusLiveData(): LiveData<QrImgageStatus> = qrStatus

    fun loadQrStatus(msisdn: String) {
        callSuspend(CallOptions(handleLoading = true, handleError = true)) {
            qrStatus.postValue(simUseCase.getQR(msisdn))
        }
    }
}
