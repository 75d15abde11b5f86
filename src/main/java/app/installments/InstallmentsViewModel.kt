/*
 * Loads the current user's installments and exposes them through installmentsLiveData for the
 * screen to observe. A load runs on init only when a subscription is selected, and again each time
 * resetContents receives a non-null subscription.
 */
package app.installments

import android.app.Application
import android.os.Bundle
import app.model.LoadingType
import app.usecase.InstallmentsApi
import melbelia.entity.Installment
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel
import androidx.lifecycle.MutableLiveData

class InstallmentsViewModel(
    app: Application,
    private val getInstallmentsUseCase: InstallmentsApi
) : MelbeliaAppViewModel(app) {

    val installmentsLiveData = MutableLiveData<List<Installment>>()

    fun loadInstallments() {
        callSuspend(BaseViewModel2.CallOptions(true, LoadingType.DEFAULT, false, false, false)) {
            // postValue lets the suspend block publish the list from whatever thread it runs on.
            installmentsLiveData.postValue(getInstallmentsUseCase.getInstallments())
        }
    }

    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        if (null != CurrentUserData.selectedSubscription) {
            loadInstallments()
        }
    }

    override fun resetContents(subscription: Subscription?) {
        // getInstallments takes no subscription argument, so the passed subscription only decides
        // whether a reload happens.
        subscription?.let {
            loadInstallments()
        }
    }

}
