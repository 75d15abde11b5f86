/*
 * Loads full personal data and updates marketing consent through PersonalDataApi, exposing each
 * outcome as LiveData. Both calls run inside callSuspend with canRetry set, and each posts to its
 * LiveData only after the use-case call returns.
 */
package personaldata

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.usecase.PersonalDataApi
import melbelia.entity.PersonalDataFullData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

class PersonalDataViewModel constructor(
    app: Application,
    val personalDataUseCase: PersonalDataApi
) : MelbeliaAppViewModel(app) {

    val personalData = MutableLiveData<PersonalDataFullData>()
    val commercialCommunications = MutableLiveData<Boolean>()

    fun loadPersonalData() {
        callSuspend(callOptions = BaseViewModel2.CallOptions(canRetry = true)) {
            personalData.postValue(personalDataUseCase.getPersonalDataFull())
        }
    }

    fun updateCommercialCommunications(marketingConsent: Boolean) {
        callSuspend(callOptions = BaseViewModel2.CallOptions(canRetry = true)) {
            personalDataUseCase.updateCommercialCommunications(marketingConsent)
            // Posts true rather than the consent value, so observers get a completion signal, not
            // the new setting.
            commercialCommunications.postValue(true)
        }
    }
}
