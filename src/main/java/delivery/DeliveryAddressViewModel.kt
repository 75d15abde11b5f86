package delivery

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.usecase.PersonalDataApi
import melbelia.entity.DeliveryAddressData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * View model of the delivery address screen: loadAddress reads the stored address and publishes it
 * in addressLiveData.
 */
class DeliveryAddressViewModel(
    app: Application,
    private val personalDataUseCase: PersonalDataApi
) : MelbeliaAppViewModel(app) {

    val addressLiveData = MutableLiveData<DeliveryAddressData>()

    fun loadAddress() {
        callSuspend(CallOptions(handleLoading = true, canDiscard = false)) {
            addressLiveData.postValue(personalDataUseCase.getDeliveryData())
        }
    }
}
