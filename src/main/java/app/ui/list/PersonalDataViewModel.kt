/*
 * Fetches two downloadable documents, each into its own public LiveData, with loading and error
 * display handled by callSuspend. One is a contract for a list of numbers in a chosen language,
 * the other a withdrawal contract.
 */
package app.ui.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.Language
import app.usecase.PersonalDataApi
import melbelia.entity.DownloadedInvoiceNew
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

class PersonalDataViewModel(
    app: Application,
    private val personalDataUseCase: PersonalDataApi
) : MelbeliaAppViewModel(app) {
    /**
     * Both LiveData fields are public and mutable, so code outside this view model can also set
     * them.
     */
    val withdrawalLiveData = MutableLiveData<DownloadedInvoiceNew>()
    val contractLiveData = MutableLiveData<DownloadedInvoiceNew>()

    fun loadContract(msisdns: List<String>, language: Language) {
        callSuspend(CallOptions(handleLoading = true, handleError = true)) {
            contractLiveData.postValue(personalDataUseCase.getContract(msisdns, language.name))
        }
    }

    /**
     * Takes no arguments, and its result goes to a separate LiveData, so observers can tell this
     * download apart from the contract.
     */
    fun loadWithdrawalContract() {
        callSuspend(CallOptions(handleLoading = true, handleError = true)) {
            withdrawalLiveData.postValue(personalDataUseCase.getWithdrawalContract())
        }
    }
}
