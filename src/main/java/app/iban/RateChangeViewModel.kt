/*
 * Drives a rate change screen. init copies the new and current rates and an account id from the
 * arguments, then loads change details for the selected subscription into newRateChangeLiveData.
 * changePrepaidToPostpaid submits a migration with a bank account and publishes whether it was
 * accepted. Both run through callSuspend and read the shared CurrentUserData selection.
 */
package app.iban

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.model.ProductType
import app.usecase.PrepaidMigrationRepository
import app.usecase.RateChangeRepository
import melbelia.data.ws.api.simyoapi.model.ChangePrepaidToPostpaidRequest
import melbelia.data.ws.api.simyoapi.model.RatePaymentInfo
import melbelia.entity.Bond
import melbelia.entity.NewRateChange
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.MelbeliaAppViewModel
import melbelia.presentation.base.BaseViewModel2

class RateChangeViewModel(
    app: Application,
    private val getRateChangeUseCase: RateChangeRepository,
    private val changePrepaidToPostpaidUseCase: PrepaidMigrationRepository
) : MelbeliaAppViewModel(app) {
    val newRateChangeLiveData = MutableLiveData<NewRateChange?>(null)
    val changeSubmittedLiveData = MutableLiveData(false)

    var newSelectedRate = Bond()
        private set

    var currentRate = Bond()
        private set

    var clientAccountId: String? = null

    fun changePrepaidToPostpaid(bankAccount: String) = callSuspend(BaseViewModel2.CallOptions(true)) {
        val subscription = CurrentUserData.selectedSubscription
        val newRateKey = newSelectedRate.productID
        // With no selected subscription, or a chosen rate whose product id is null or empty,
        // nothing is sent and changeSubmittedLiveData keeps its previous value.
        if (subscription != null && !newRateKey.isNullOrEmpty()) {
            val ratePaymentInfo = RatePaymentInfo(bankAccount)
            val request = ChangePrepaidToPostpaidRequest(newRateKey, null, ratePaymentInfo)
            val submitted = changePrepaidToPostpaidUseCase.changePrepaidToPostpaid(subscription, request)
            // Posted for both outcomes, so observers also learn of a rejected request.
            changeSubmittedLiveData.postValue(submitted)
            if (submitted) {
                // The line is now postpaid; update the cached subscription and re-publish its id
                subscription.productType = ProductType.CONTRATO
                CurrentUserData.selectedSubscriptionId.postValue(subscription.id)
            }
        }
    }

    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing or non-Bond value falls back to a new empty Bond, whose product id later
            // decides whether changePrepaidToPostpaid submits anything.
            newSelectedRate = it.getSerializable("ARGS_NEW_SELECTED_RATE") as? Bond ?: Bond()
            currentRate = it.getSerializable("ARGS_RATE_CURRENT") as? Bond ?: Bond()
            clientAccountId = it.getString("ARGS_CLIENT_ACCOUNT_DATA")
        }

        callSuspend(BaseViewModel2.CallOptions(true)) {
            CurrentUserData.selectedSubscription?.let {
                // The use case gets a one-element list holding only the new rate; without a
                // selected subscription nothing is posted and the LiveData stays null.
                newRateChangeLiveData.postValue(getRateChangeUseCase.getRatesChange(it, listOf(newSelectedRate)))
            }
        }
    }
}
