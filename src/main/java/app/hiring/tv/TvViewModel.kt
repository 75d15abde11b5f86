package app.hiring.tv

import android.app.Application
import androidx.lifecycle.m_2
import app.usecase.MelbeliaTvRepository2
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import z0.n_2

class TvViewModel(app: Application, private val melbeliaTvUseCase: MelbeliaTvRepository2) :
    MelbeliaAppViewModel(app) {

    private val personalDataState = n_2<Any?>()
    val personalData: m_2<Any?> = personalDataState

    fun loadPersonalData() {
        // Shows no loading indicator and sets handleErrors to false. If getPersonalData throws,
        // personalData keeps its previous value.
        callSuspend(CallOptions(isLoading = false, handleErrors = false)) {
            personalDataState.setValue(melbeliaTvUseCase.getPersonalData())
        }
    }
}
