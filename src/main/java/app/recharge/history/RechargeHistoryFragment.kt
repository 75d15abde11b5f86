/*
 * Shows the recharge history screen: a subtitle with the current month's date range, the total
 * from the view model, a vertical list of monthly cards and a horizontal strip of month tabs kept
 * in step with it. Data loads on every resume and arrives through two LiveData streams observed in
 * setupUi. A tap on a tab scrolls the card list to the same index, and scrolling the card list
 * checks the matching tab. This works because both lists are built from the same breakdown list in
 * the same order.
 */
package app.recharge.history

import melbelia.R

import app.di.BaseAppFragment
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormats
import app.model.MenuOption
import app.ui.binding.BaseSectionListBinding
import app.ui.dialog.observeLiveData
import app.ui.dialog.setEuroAmount
import melbelia.entity.Recharge
import melbelia.entity.common.CurrentUserData
import java.util.Calendar

class RechargeHistoryFragment :
    BaseAppFragment<ViewDataBinding, RechargeHistoryViewModel>(
        R.layout.base_section_list,
        RechargeHistoryViewModel::class.java
    ) {

    private lateinit var monthAdapter: MonthAdapter
    private lateinit var historyLayoutManager: LinearLayoutManager

    /**
     * The screen inflates base_section_list, so the generic binding is cast to that layout's
     * binding type.
     */
    private fun requireBinding() = super.binding as BaseSectionListBinding

    override fun onResume() {
        super.onResume()
        viewModel.loadRechargeHistory()
    }

    override fun setupUi() {
        CurrentUserData.subMenuOptionId = MenuOption.HISTORIAL

        // Takes the current month's first and last day, for example 1 and 28 in a 28-day February,
        // to build the subtitle range.
        val cal = Calendar.getInstance()
        val minDayOfMonth = cal.getActualMinimum(Calendar.DATE)
        val maxDayOfMonth = cal.getActualMaximum(Calendar.DATE)

        cal.set(Calendar.DATE, minDayOfMonth)
        val startDateString = DateFormats.dayMonthFormat.format(cal.time)

        cal.set(Calendar.DATE, maxDayOfMonth)
        val endDateString = DateFormats.dayMonthFormat.format(cal.time)

        val dateRange = getString(R.string.generic_range_date, startDateString, endDateString)
        requireBinding().subtitleText.text = dateRange
        requireBinding().subtitleText.contentDescription = dateRange

        historyLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireBinding().firstList.layoutManager = historyLayoutManager

        observeLiveData(viewModel.totalState) { totalState ->
            updateTotalAmount(totalState!!)
        }

        observeLiveData(viewModel.breakdownsState) { breakdownsState ->
            bindRechargeHistory(breakdownsState!!)
        }
    }

    private fun updateTotalAmount(total: Float) {
        requireBinding().textviewHistoryCurrentTotalAmount.setEuroAmount(total, true)
    }

    private fun bindRechargeHistory(breakdowns: List<Recharge.MonthlyBreakdown>) {
        // Month tabs map one to one onto breakdown cards, so tab index i and card index i name the
        // same month.
        val monthsList = breakdowns.map { it.month }
        with(requireBinding().secondList) {
            // A new month adapter is created on every emission, which resets the checked tab to
            // the first month.
            monthAdapter = MonthAdapter(monthsList, MonthSwitchListener(this@RechargeHistoryFragment))

            adapter = monthAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            val dividerItemDecoration = DividerItemDecoration(this.context, DividerItemDecoration.HORIZONTAL)
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.decorator_offset_16dp)!!)
            // The strip is reused across emissions, so the spacing decoration is added only once.
            if (itemDecorationCount == 0) addItemDecoration(dividerItemDecoration)
        }

        with(requireBinding().firstList) {
            adapter = RechargeBreakdownAdapter(breakdowns)
            addOnScrollListener(MonthScrollListener(this@RechargeHistoryFragment))
        }
    }

    private class MonthSwitchListener(private val fragment: RechargeHistoryFragment) : MonthAdapter.MonthSelectionListener {

        override fun onMonthSelected(month: Int, position: Int) {
            fragment.requireBinding().firstList.scrollToPosition(position)
        }
    }

    private class MonthScrollListener(private val fragment: RechargeHistoryFragment) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Scrolling down selects the last visible month, scrolling up the first one
            val position = if (dy > 0) {
                fragment.historyLayoutManager.findLastVisibleItemPosition()
            } else {
                fragment.historyLayoutManager.findFirstVisibleItemPosition()
            }

            // After a jump from a tab tap, RecyclerView reports onScrolled with dy of 0 once
            // layout changes, which takes the first-visible branch.
            fragment.monthAdapter.selectMonth(position)
        }
    }
}
