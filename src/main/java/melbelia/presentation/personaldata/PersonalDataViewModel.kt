/*
 * Loads the user's full personal data and sends two kinds of updates, each wrapped in callSuspend
 * from the base class. Results reach observers through three MutableLiveData fields, written with
 * postValue so they can be set from whichever thread the call finishes on.
 */
package melbelia.presentation.personaldata

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.usecase.PersonalDataApi
import melbelia.entity.PersonalDataFullData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

class PersonalDataViewModel(
    app: Application,
    private val personalDataUseCase: PersonalDataApi
) : MelbeliaAppViewModel(app) {

    val personalData = MutableLiveData<PersonalDataFullData>()
    val languageUpdated = MutableLiveData<Boolean>()
    val invoicePaperUpdated = MutableLiveData<Boolean>()

    fun loadPersonalData() {
        callSuspend(BaseViewModel2.CallOptions(true)) {
            personalData.postValue(personalDataUseCase.getPersonalDataFull())
        }
    }

    fun updateInvoicePaper(msisdn: String, paper: Boolean, digital: Boolean) {
        callSuspend(BaseViewModel2.CallOptions(true)) {
            personalDataUseCase.updateInvoicePaper(msisdn, paper, digital)
            // Set only after updateInvoicePaper returns without throwing, so true marks a
            // completed update. updateWrittenLanguage follows the same rule for languageUpdated.
            invoicePaperUpdated.postValue(true)
        }
    }

    fun updateWrittenLanguage(writtenLanguage: String) {
        callSuspend(BaseViewModel2.CallOptions(true)) {
            personalDataUseCase.updateWrittenLanguage(writtenLanguage)
            languageUpdated.postValue(true)
        }
    }

}
