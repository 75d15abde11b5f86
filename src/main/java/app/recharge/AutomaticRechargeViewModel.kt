package app.recharge

import android.app.Application
import android.os.Bundle
import app.ui.infosheet.DeletePaymentInfoViewModel
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.LoadingMode
import app.usecase.AutomaticRechargeRepository
import app.usecase.PaymentInfoRemover
import app.usecase.PeriodicalRechargeRepository
import app.usecase.RechargeRepository
import androidx.lifecycle.MutableLiveData

class AutomaticRechargeViewModel(
    app: Application,
    private val getAutomaticRechargeUseCase: AutomaticRechargeRepository,
    private val disablePeriodicalRechargeUseCase: PeriodicalRechargeRepository,
    private val makeAutomaticRechargeUseCase: RechargeRepository,
    deletePaymentInfoUseCase: PaymentInfoRemover
) : DeletePaymentInfoViewModel(app, deletePaymentInfoUseCase) {
    val periodicalRechargeResult = MutableLiveData<AutomaticRecharge?>()
    val rechargeResult = MutableLiveData<Any?>()
    val disableRechargeResult = MutableLiveData<NetworkResponse<Unit>?>()
    val makeRechargeResult = MutableLiveData<NetworkResponse<Unit>?>()

    /**
     * Requires a selected subscription. The !! throws when CurrentUserData has none, and the throw
     * happens inside the call block, not before it.
     */
    fun disablePeriodicalRecharge() {
        call(LoadingMode.Dialog(true)) {
            disableRechargeResult.setValue(
                disablePeriodicalRechargeUseCase.disablePeriodicalRecharge(CurrentUserData.selectedSubscription!!.msisdn)
            )
        }
    }

    /**
     * Arguments and saved state are ignored. The screen always loads data for whichever
     * subscription is currently selected.
     */
    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        resetContents(CurrentUserData.selectedSubscription)
    }

    /**
     * Has the same selected-subscription precondition as disablePeriodicalRecharge. threshold and
     * exceded are passed through unchanged and may be null.
     */
    fun makeAutomaticRecharge(loadAmount: Int, type: String, threshold: String?, exceded: String?) {
        call(LoadingMode.Dialog(true)) {
            makeRechargeResult.setValue(
                makeAutomaticRechargeUseCase.makeRecharge(CurrentUserData.selectedSubscription!!, loadAmount, type, threshold, exceded)
            )
        }
    }

    fun refreshPeriodicalRecharge(subscription: Subscription?) {
        if (subscription != null) {
            call(LoadingMode.Dialog(true)) {
                periodicalRechargeResult.setValue(getAutomaticRechargeUseCase.getAutomaticRecharge(subscription))
            }
        }
    }

    /**
     * A null subscription starts no request, so periodicalRechargeResult keeps its previous value
     * instead of being cleared.
     */
    override fun resetContents(subscription: Subscription?) {
        if (subscription != null) {
            /*
            Call to fetch periodical recharge and observe result
             */
            call(LoadingMode.Dialog(true)) {
                periodicalRechargeResult.setValue(getAutomaticRechargeUseCase.getAutomaticRecharge(subscription))
            }
        }
    }
}
