/*
 * Loads the SIM status for a phone number through the repository and exposes it as read-only
 * LiveData. Switching to a subscription with a number reloads it, with loading and errors handled
 * by callSuspend.
 */
package app.sim.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecase.SimRepository2
import melbelia.entity.Subscription
import melbelia.entity.SimStatus
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

class SimViewModel(
    app: Application,
    private val simUseCase: SimRepository2
) : MelbeliaAppViewModel(app) {

    private val statusLiveData = MutableLiveData<SimStatus>()

    fun loadStatus(msisdn: String) {
        callSuspend(CallOptions(handleLoading = true, handleError = true)) {
            // postValue accepts the update from whatever thread the block runs on.
            statusLiveData.postValue(simUseCase.getStatus(msisdn))
        }
    }

    val status: LiveData<SimStatus>
        get() = statusLiveData

    override fun resetContents(subscription: Subscription?) {
        // A null subscription or null msisdn triggers no load, so the previously loaded status
        // stays visible.
        subscription?.msisdn?.let {
            loadStatus(it)
        }
    }
}
