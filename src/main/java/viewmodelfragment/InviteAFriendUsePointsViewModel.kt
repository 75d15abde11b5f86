package viewmodelfragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.usecase.MgmPointExchangeRepository
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * Turns invite-a-friend points into balance on one of the user's lines; a successful exchange
 * raises dialogFlag so the screen offers to share the news.
 */
class InviteAFriendUsePointsViewModel(
    app: Application,
    private val mgmPointExchangeUseCase: MgmPointExchangeRepository
) : MelbeliaAppViewModel(app) {

    val dialogFlag = MutableLiveData<Boolean>()

    fun transferPoints(msisdn: Long, points: Long) {
        callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
            dialogFlag.postValue(mgmPointExchangeUseCase.mgmPointExchange(BALANCE_EXCHANGE, msisdn, points))
        }
    }

    companion object {
        /** Exchange type of points for balance (type 2 exchanges them for data). */
        const val BALANCE_EXCHANGE = 1
    }
}
