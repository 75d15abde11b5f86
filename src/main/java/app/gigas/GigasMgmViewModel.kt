/*
 * Runs the expiry check for a number and gigas type id through callSuspend with loading handling,
 * and exposes the result in gigasState.
 */
package app.gigas

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.usecase.ExpiryCheck
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

class GigasMgmViewModel(app: Application, private val useGigasMgmUseCase: ExpiryCheck) : MelbeliaAppViewModel(app) {

    val gigasState = MutableLiveData<Boolean?>()

    fun refreshGigas(msisdn: String, gigasTypeId: Long) {

        callSuspend(CallOptions(handleLoading = true)) {
            // postValue lets the result be set from any thread and delivers it on the main thread.
            gigasState.postValue(useGigasMgmUseCase.invoke(msisdn, gigasTypeId))
        }
    }

}
