/*
 * Loads, creates and disables the periodical recharge of a subscription and publishes each
 * use-case result to its own LiveData for the UI to observe. Each call runs through callSuspend
 * with loading handling. init starts the first fetch for the currently selected subscription, and
 * resetContents and refreshPeriodicalRecharge repeat that fetch. Methods that read
 * CurrentUserData.selectedSubscription with !! need a subscription to be selected first.
 */
package app.recharge

import android.app.Application
import android.os.Bundle
import app.ui.infosheet.DeletePaymentInfoViewModel
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.entity.Recharge
import melbelia.presentation.base.BaseViewModel2.CallOptions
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
    val periodicalRechargeResult = MutableLiveData<Recharge>()
    val rechargeResult = MutableLiveData<Any?>()
    val disableRechargeResult = MutableLiveData<Boolean>()
    val makeRechargeResult = MutableLiveData<Boolean>()

    /**
     * Posts the Boolean returned by the use case to disableRechargeResult. The !! fails when no
     * subscription is selected.
     */
    fun disablePeriodicalRecharge() {
        callSuspend(CallOptions(handleLoading = true)) {
            disableRechargeResult.postValue(
                disablePeriodicalRechargeUseCase.disablePeriodicalRecharge(CurrentUserData.selectedSubscription!!.msisdn)
            )
        }
    }

    /**
     * Both bundles are ignored, and content follows only the selected subscription. When that
     * subscription is null, nothing is fetched.
     */
    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        resetContents(CurrentUserData.selectedSubscription)
    }

    /**
     * Has the same selected-subscription precondition as disablePeriodicalRecharge. day and
     * threshold may be null; a null one is sent as an empty string.
     */
    fun makeAutomaticRecharge(loadAmount: Int, type: String, day: String?, threshold: String?) {
        // postValue rather than setValue lets the suspended block publish the result from any
        // thread.
        callSuspend(CallOptions(handleLoading = true)) {
            makeRechargeResult.postValue(
                makeAutomaticRechargeUseCase.makeRecharge(CurrentUserData.selectedSubscription!!, loadAmount, type, day.orEmpty(), threshold.orEmpty())
            )
        }
    }

    /**
     * A null subscription makes this a no-op: no call is made and nothing is posted.
     */
    fun refreshPeriodicalRecharge(subscription: Subscription?) {
        if (subscription != null) {
            callSuspend(CallOptions(handleLoading = true)) {
                periodicalRechargeResult.postValue(getAutomaticRechargeUseCase.getAutomaticRecharge(subscription))
            }
        }
    }

    /**
     * Performs the same fetch as refreshPeriodicalRecharge, and init calls it with the selected
     * subscription.
     */
    override fun resetContents(subscription: Subscription?) {
        if (subscription != null) {
            /*
            Call to fetch periodical recharge and observe result
             */
            callSuspend(CallOptions(handleLoading = true)) {
                periodicalRechargeResult.postValue(getAutomaticRechargeUseCase.getAutomaticRecharge(subscription))
            }
        }
    }
}
