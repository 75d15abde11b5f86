package cardform

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.MenuOption
import app.model.RechargeTab
import app.usecase.PaymentInfoUpdater
import melbelia.entity.PaymentMethod
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * Card form of the recharge screen: saves the card as the line's payment method.
 */
class CreditCardViewModel(
    app: Application,
    private val updatePaymentInfoUseCase: PaymentInfoUpdater
) : MelbeliaAppViewModel(app) {

    private val creditCardResult = MutableLiveData<PaymentMethod.CreditCard>()
    private val errorState = MutableLiveData<Boolean?>()

    fun creditCardResult(): LiveData<PaymentMethod.CreditCard> = creditCardResult

    fun errorState(): MutableLiveData<Boolean?> = errorState

    /** The recharge tab the form was opened from: scheduled recharges or one-off recharges. */
    fun paymentType(): Int =
        if (CurrentUserData.subMenuOptionId == MenuOption.PROGRAMADAS) RechargeTab.SCHEDULED.value
        else RechargeTab.RECHARGES.value

    fun saveCard(creditCard: PaymentMethod.CreditCard) {
        val subscription = CurrentUserData.selectedSubscription ?: return
        callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
            if (updatePaymentInfoUseCase.updatePaymentInfo(subscription, creditCard)) creditCardResult.postValue(creditCard)
            else errorState.postValue(true)
        }
    }
}
