/*
 * Removes the payment info of the currently selected subscription through PaymentInfoRemover and
 * publishes the outcome as a Boolean in paymentInfoResult for observers.
 */
package app.ui.infosheet

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.usecase.PaymentInfoRemover
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

open class DeletePaymentInfoViewModel(
    app: Application,
    private val deletePaymentInfoUseCase: PaymentInfoRemover
) : MelbeliaAppViewModel(app) {
    val paymentInfoResult = MutableLiveData<Boolean>()

    fun deletePaymentInfo() {
        callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
            // With no selected subscription, nothing is removed and paymentInfoResult receives no
            // value.
            CurrentUserData.selectedSubscription?.let { subscription ->
                paymentInfoResult.postValue(
                    deletePaymentInfoUseCase.deletePaymentInfo(subscription))
            }
        }
    }
}
