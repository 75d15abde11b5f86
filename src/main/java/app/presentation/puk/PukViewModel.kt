package app.presentation.puk

import android.app.Application
import androidx.lifecycle.LiveData
import app.usecase.SimRepository2
import melbelia.entity.Puk
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import androidx.lifecycle.MutableLiveData

/**
 * ViewModel class to load the Puk Info.
 */
class PukViewModel(app: Application,
                   private val simUseCase: SimRepository2) : MelbeliaAppViewModel(app) {

    /**
     * Mutable state stays private; callers observe it only through pukLiveData.
     */
    private val pukState = MutableLiveData<Puk>()

    val pukLiveData: LiveData<Puk> get() = pukState

    /**
     * Function to get the Puk
     * @param msisdn MSISDN of the line
     */
    fun loadPuk(msisdn: String) {
        callSuspend(CallOptions(
                handleLoading = true
        )) {
            // Set only once getPuk returns, so a failed call leaves the previous value.
            pukState.postValue(simUseCase.getPuk(msisdn))
        }
    }

    fun clearPuk(){
        // Clears with a Puk built from an empty string rather than null.
        pukState.value = Puk("")
    }

}
