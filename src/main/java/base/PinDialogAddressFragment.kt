package base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.iban.IbanFormats
import app.usecase.BankAccountUpdater
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.PaymentInfoRemover
import app.usecase.PaymentInfoRepository2
import melbelia.entity.PaymentInfo
import melbelia.entity.PaymentMethod
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * Payment data of the selected line: its direct-debit IBAN and stored card. The IBAN is edited in
 * place and saved; the card can be removed.
 */
class PinDialogAddressFragment(
    app: Application,
    private val getPaymentInfoUseCase: PaymentInfoRepository2,
    private val updateIbanUseCase: BankAccountUpdater,
    private val deletePaymentInfoUseCase: PaymentInfoRemover,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi,
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {

    val paymentInfoLiveData = MutableLiveData<PaymentInfo>()
    val editModeLiveData = MutableLiveData(false)
    val validityLiveData = MutableLiveData(false)
    /** Fires once a new IBAN is saved. */
    val subscriptionResetTrigger = MutableLiveData(false)
    /** Fires once the card is removed. */
    val resetDoneTrigger = MutableLiveData(false)

    fun loadPaymentInfo() {
        val subscription = CurrentUserData.selectedSubscription ?: return
        callSuspend(CallOptions(handleLoading = true)) {
            paymentInfoLiveData.postValue(getPaymentInfoUseCase.getPaymentInfo(subscription))
        }
    }

    override fun resetContents(selectedSubscription: Subscription?) {
        editModeLiveData.value = false
        if (selectedSubscription != null) loadPaymentInfo()
    }

    /** Upper case in groups of four: "es9121000418" gives "ES91 2100 0418". */
    fun formatIbanText(raw: String): String = raw.replace(" ", "").uppercase().chunked(4).joinToString(" ")

    /** Valid when the IBAN has the length and pattern of its country's format. */
    fun validateIban(iban: String) {
        val compact = iban.replace(" ", "")
        val format = if (compact.length < 2) null else IbanFormats.countries.firstOrNull { it.code.equals(compact.substring(0, 2), ignoreCase = true) }
        validityLiveData.value = format != null && compact.length == format.length && Regex(format.pattern).matches(compact)
    }

    /** Outside edit mode the first press starts editing; in edit mode the IBAN is sent. */
    fun saveIban(iban: String) {
        if (editModeLiveData.value != true) {
            editModeLiveData.value = true
            return
        }
        val subscription = CurrentUserData.selectedSubscription ?: return
        callSuspend(CallOptions(handleLoading = true)) {
            if (updateIbanUseCase.updateIBAN(subscription, PaymentMethod.BankAccount(iban.replace(" ", "")))) {
                editModeLiveData.postValue(false)
                subscriptionResetTrigger.postValue(true)
            }
        }
    }

    fun removeCard() {
        val subscription = CurrentUserData.selectedSubscription ?: return
        callSuspend(CallOptions(handleLoading = true)) {
            if (deletePaymentInfoUseCase.deletePaymentInfo(subscription)) resetDoneTrigger.postValue(true)
        }
    }
}
