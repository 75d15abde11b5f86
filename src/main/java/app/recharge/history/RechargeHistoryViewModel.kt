/*
 * Loads the selected subscription's recharges, groups them by month and publishes two values: the
 * newest month's total and the list of months that have recharges, newest first. Loading runs on
 * each resume and again when resetContents receives a subscription.
 */
package app.recharge.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.format.DateFormats
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.RechargeHistoryRepository
import melbelia.entity.Recharge
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import java.util.Calendar

class RechargeHistoryViewModel(
    app: Application,
    private val getRechargeHistoryUseCase: RechargeHistoryRepository,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {

    val breakdownsState = MutableLiveData<List<Recharge.MonthlyBreakdown>>()
    val totalState = MutableLiveData<Float>()

    /**
     * When no subscription id is set, this asks the base class to fetch subscriptions and menu
     * data. Loading still stops below if no subscription is selected afterwards.
     */
    private fun ensureSubscriptionSelected() {
        val selectedId = CurrentUserData.selectedSubscriptionId.value
        if (selectedId.isNullOrEmpty()) {
            retrieveSubscriptionsData()
            retrieveMenuData()
        }
    }

    fun loadRechargeHistory() {
        ensureSubscriptionSelected()
        val subscription = CurrentUserData.selectedSubscription ?: return

        callSuspend(CallOptions(true)) {
            // Each recharge date is parsed as ISO and reformatted into a year-and-month key, so
            // every recharge of one month shares one list.
            val unsortedBreakdowns =
                getRechargeHistoryUseCase.getRechargeHistory(subscription)
                    .groupBy { recharge ->
                        DateFormats.yearMonthSlashFormat.format(DateFormats.isoDateFormat.parse(recharge.date)!!)
                    }

            val breakdowns = unsortedBreakdowns.toMutableMap()

            // The last six months are always listed, even without recharges
            val cal = Calendar.getInstance()
            // Each pass formats the key first and then steps back one month. Starting in March, it
            // covers March back to October.
            repeat(6) {
                val dateStr = DateFormats.yearMonthSlashFormat.format(cal.time)
                cal.add(Calendar.MONTH, -1)

                if (!breakdowns.containsKey(dateStr)) {
                    breakdowns[dateStr] = emptyList()
                }
            }

            // Newest month first
            val sorted = breakdowns.map { (date, recharges) ->
                Recharge.MonthlyBreakdown(date, recharges)
            }.sortedWith(MonthlyBreakdownDateComparator())

            // The padding guarantees at least six entries and a key for the current month, so
            // sorted[0] exists and is never older than this month. The padded empty months are
            // then filtered out of the list and only affect this total.
            totalState.postValue(sorted[0].total)
            breakdownsState.postValue(sorted.filter { it.recharges.isNotEmpty() })
        }
    }

    override fun resetContents(subscription: Subscription?) {
        if (subscription != null) {
            loadRechargeHistory()
        }
    }

    class MonthlyBreakdownDateComparator : Comparator<Recharge.MonthlyBreakdown> {
        override fun compare(c1: Recharge.MonthlyBreakdown?, c2: Recharge.MonthlyBreakdown?) =
            compareValues(c2?.date, c1?.date)
    }
}
