/*
 * Shows a data-consumption screen with a graph pager, a list of consumption entries revealed in
 * pages as the user scrolls, a data total, a date-range title and a period selector. setupViews
 * binds the billing-cycle card and observes two view-model states, and each consumptions emission
 * builds a new adapter and rewires the buttons. onResume requests the stored number of cycles, or
 * 1 when none is stored. Picking a period writes the month, the six-month flag, the button label
 * and the cycle count into the shared CurrentUserData and requests that period again. The
 * loadingMore flag keeps scroll events from queuing more than one page expansion at a time.
 */
package app.consumption2

import melbelia.R

import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.consumption3.MgmUiState
import app.consumptions.ui.ConsumptionsAdapter
import melbelia.datepicker.DatePeriodBottomSheet
import app.format.DateFormats
import app.format.FileSizeFormatter
import app.model.ConsumptionType
import app.ui.binding.HomeScreenBinding
import app.ui.dialog.LogLevel
import app.ui.dialog.addDivider
import app.ui.dialog.observeLiveData
import app.ui.dialog.setDataSize
import app.ui.infosheet.InfoBottomSheetFragment
import melbelia.entity.Consumptions
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.common.views.cards.BillingCycleView
import java.util.Calendar
import java.util.Date

class ConsumptionDetailFragment2 :
    MgmUiState<HomeScreenBinding, GraphsViewModel>(R.layout.fragment_consumptions, GraphsViewModel::class.java) {

    /**
     * True from when a page expansion is posted until it runs, and cleared whenever a new list is
     * shown; while true, scroll events add nothing.
     */
    @JvmField
    var loadingMore = false
    /**
     * Replaced on every consumptions emission that has a list; while null, the scroll, show-less
     * and button-refresh handlers do nothing.
     */
    var consumptionDetailAdapter: ConsumptionsAdapter? = null

    // -------------------- Callbacks --------------------
    private fun onConsumptionLoaded(data: Consumptions) {
        showConsumptionList(data)
        // Must run before updateTotal: it writes the date range into the subtitle, and updateTotal
        // may then replace it with the no-data message; in the reverse order the date range would
        // hide that message.
        updateDateRange(data)
        updateTotal(data)
        setupInfoButton()
        // Re-run on every load so the button shows the label last stored in CurrentUserData.
        setupPeriodButton()
        setupShowLessButton()
    }

    private fun onGraphData(item: List<melbelia.entity.graphs.GraphGroup>?) {
        binding.pager.loadGraph(item)
    }

    // -------------------- Setup --------------------
    override fun setupViews() {
        binding.billingCycle.setViewType(BillingCycleView.ViewType.CONSUMPTIONS)

        // With no selected subscription the billing-cycle card is left unbound.
        CurrentUserData.selectedSubscription?.let {
            binding.billingCycle.bind(fragment = this@ConsumptionDetailFragment2, subscription = it)
        }

        observeLiveData(viewModel.getGraphsState()) { onGraphData(it) }
        // The emitted value is cast to Consumptions, so a value of any other type throws
        // ClassCastException.
        observeLiveData(viewModel.getConsumptionsState()) { onConsumptionLoaded(it as Consumptions) }

        // The listener is attached only when the root view is a NestedScrollView; otherwise paging
        // never starts from scrolling.
        setupScrollListener()
    }

    // -------------------- UI Helpers --------------------
    fun setupPeriodButton() {
        CurrentUserData.currentLabelButtonFilter?.let { label ->
            binding.primaryButton.text = label
            binding.primaryButton.contentDescription = label
        }

        CurrentUserData.selectedSubscription?.let { selectedSubs ->
            val registrationDate = DateFormats.isoDateFormat.parse(selectedSubs.registrationDate) ?: return
            binding.primaryButton.setOnClickListener {
                onPeriodClicked(selectedSubs, registrationDate, it)
            }
        }
    }

    fun setupShowLessButton() {
        binding.secondaryButton.setOnClickListener { onShowLessClick(it) }
    }

    fun setupInfoButton() {
        binding.logo.setOnClickListener { onInfoClick(it) }
    }

    fun setupScrollListener() {
        (binding.root as? NestedScrollView)?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
    }

    // -------------------- Eventos --------------------
    private fun onPeriodClicked(selectedSubscription: Subscription, registrationDate: Date, button: View) {
        AnalyticsTracker.trackScreenName("/brandapp/privatearea/customer/consumption-detail/period-time", mainActivity)
        // The sheet opens on the stored month and six-month flag, and its callback hands the
        // chosen date, flag and cycle count to onDateSelected.
        DatePeriodBottomSheet.newInstance(
            selectedMonth = CurrentUserData.selectedMonth,
            isNoDate = CurrentUserData.lastSixMonths,
            planType = selectedSubscription.billingCycle,
            registrationDate = registrationDate,
        ) { date, lastSix, cycles -> onDateSelected(date, lastSix, cycles) }
            .show(parentFragmentManager, DatePeriodBottomSheet.TAG)
    }

    private fun onDateSelected(selectedDate: Date, fromLastSixMonths: Boolean, cyclesNumber: Int) {
        updateSelectedPeriod(selectedDate, fromLastSixMonths, cyclesNumber)
    }

    private fun onShowLessClick(view: View) {
        // After collapsing, both the list and the outer scroll view go back to the top so the
        // shortened list is seen from its start, then the button is re-evaluated.
        consumptionDetailAdapter?.apply {
            collapse()
            binding.recyclerConsumptionDetailData.scrollToPosition(0)
            (binding.root as? NestedScrollView)?.scrollTo(0, 0)
            updateShowLessButton()
        }
    }

    private fun onInfoClick(view: View) {
        InfoBottomSheetFragment.newInstance(
            title = getString(R.string.screen_myconsumptions_popup_title),
            message = getString(R.string.screen_myconsumptions_popup_text),
            messages = null,
            buttonText = getString(R.string.back_button_bottom_label),
            infoBottomSheetListener = DialogCallback()
        ).show(parentFragmentManager, InfoBottomSheetFragment.TAG)
    }

    // -------------------- UI Logic --------------------
    fun showConsumptionList(data: Consumptions) {
        // A null list leaves the old adapter and the spinner as they were; updateTotal shows the
        // no-data state for that case.
        data.consumptionInfoList?.let { consumptionInfo ->
            val cardBg = ContextCompat.getColor(binding.root.context, R.color.brand_light_6)
            binding.recyclerConsumptionDetailData.addDivider(cardBg)
            consumptionDetailAdapter = ConsumptionsAdapter(consumptionInfo, ConsumptionType.DATA)
            binding.recyclerConsumptionDetailData.adapter = consumptionDetailAdapter
            // Clears any pending paging state, since the new adapter starts over.
            loadingMore = false
            binding.animation.isVisible = false
            updateShowLessButton()
        }
    }

    private fun onScrolled(v: NestedScrollView, dx: Int, dy: Int, oldX: Int, oldY: Int) {
        val child = v.getChildAt(0) ?: return
        // dy holds the absolute scroll offset, so diff is the distance from the visible bottom
        // edge to the content's end; for example, content bottom 2000, height 800 and offset 1200
        // give 0, which loads more.
        val diff = child.bottom - (v.height + dy)
        if (diff <= 0) loadMoreIfNeeded()
    }

    fun loadMoreIfNeeded() {
        if (loadingMore) return
        consumptionDetailAdapter?.let {
            // Expands only while the adapter has more items than it shows; otherwise only the
            // show-less button is refreshed.
            if (it.items.size > it.visibleCount) {
                loadingMore = true
                binding.animation.isVisible = true
                // The expansion runs after the current scroll callback returns, so the spinner is
                // set visible before the list grows.
                binding.recyclerConsumptionDetailData.post { onLoadMoreDone(it) }
            } else updateShowLessButton()
        }
    }

    private fun onLoadMoreDone(adapter: ConsumptionsAdapter) {
        adapter.expand()
        binding.animation.isVisible = false
        loadingMore = false
        updateShowLessButton()
    }

    // -------------------- Periodo --------------------
    private fun updateSelectedPeriod(selectedDate: Date, fromLastSixMonths: Boolean, cyclesNumber: Int) {
        val logLevel = LogLevel.VERBOSE
        CurrentUserData.lastSixMonths = fromLastSixMonths
        val calendar = Calendar.getInstance().apply { time = selectedDate }
        // Calendar.MONTH is zero-based, so a March date stores 2.
        CurrentUserData.selectedMonth = calendar.get(Calendar.MONTH)

        if (fromLastSixMonths) {
            val range = DateFormats.getLastMonthsRange()
            binding.contentLayout.isVisible = false
            val label = getString(
                R.string.dataconsumption2_first_date_to_last_date,
                range.first,
                range.second
            )
            // Must run before currentLabelButtonFilter is overwritten, because storeCyclesNumber
            // compares the new label with the stored one; in the reverse order the labels would
            // match and the new cycle count would never be stored.
            storeCyclesNumber(label, cyclesNumber)
            binding.primaryButton.text = label
            binding.primaryButton.contentDescription = label
            CurrentUserData.currentLabelButtonFilter = label
        } else {
            val range = DateFormats.getMonthRangeOf(selectedDate)
            val firstDate = range.first
            val lastDate = range.second
            binding.contentLayout.isVisible = true
            CurrentUserData.selectedSubscription!!.let {
                // A billing cycle of 1 labels the calendar month range; any other value labels the
                // previous and selected month numbers.
                if (it.billingCycle == 1) {
                    val label = getString(
                        R.string.dataconsumption2_first_date_to_last_date, firstDate, lastDate
                    )
                    storeCyclesNumber(label, cyclesNumber)
                    binding.primaryButton.text = label
                    binding.primaryButton.contentDescription = label
                    CurrentUserData.currentLabelButtonFilter = label
                } else {
                    CurrentUserData.selectedMonth?.let { num ->
                        val items = calendar.apply { add(Calendar.MONTH, -1) }
                        val monthMinusOne = String.format("%02d", items.get(Calendar.MONTH) + 1)
                        val monthText = String.format("%02d", num + 1)
                        val label = getString(R.string.dataconsumption2_dynamic_groups, monthMinusOne, monthText)
                        storeCyclesNumber(label, cyclesNumber)
                        binding.primaryButton.text = label
                        binding.primaryButton.contentDescription = label
                        CurrentUserData.currentLabelButtonFilter = label
                    }
                }
            }
        }
        // No request is made while no cycle count has ever been stored.
        CurrentUserData.cyclesNumber?.let { cycles -> viewModel.loadPeriod(cycles) }
    }

    fun updateShowLessButton() {
        consumptionDetailAdapter?.apply {
            // Show less appears only when every item is visible and more than PAGE_SIZE of them
            // are shown.
            if (isFullyShown() && visibleCount > PAGE_SIZE) {
                binding.secondaryButton.apply {
                    isVisible = true
                    text = getString(R.string.button_more_label_show_less)
                    contentDescription = getString(R.string.button_more_label_show_less)
                }
            } else binding.secondaryButton.isVisible = false
        }
    }

    fun updateTotal(data: Consumptions) {
        val consumptionInfoList = data.consumptionInfoList
        if (consumptionInfoList != null) {
            // A null duration on any entry throws NullPointerException; a total of 0 shows the
            // no-data state.
            val total = consumptionInfoList.sumOf { it.duration!! }
            binding.textviewTotal.setDataSize(FileSizeFormatter.formatSize(total, false), true)
            if (total == 0L) showNoData()
            else if (!CurrentUserData.lastSixMonths) binding.contentLayout.isVisible = true
        } else {
            binding.textviewTotal.setDataSize(FileSizeFormatter.formatSize(0L, false), true)
            showNoData()
        }
    }

    fun updateDateRange(data: Consumptions) {
        // Both dates are needed; if either is missing, title and subtitle become empty, and a date
        // that parses to null throws.
        val dates = if (data.startDate != null && data.endDate != null) {
            val startConsumptions = Calendar.getInstance().apply {
                time = DateFormats.isoDateTimeFormat.parse(data.startDate!!)!!
            }
            val endConsumptions = Calendar.getInstance().apply {
                time = DateFormats.isoDateTimeFormat.parse(data.endDate!!)!!
            }
            getString(
                R.string.mobilemydata2_period,
                DateFormats.dayMonthFormat.format(startConsumptions.time),
                DateFormats.dayMonthFormat.format(endConsumptions.time)
            )
        } else ""
        binding.subtitleText.text = dates
        binding.subtitleText.contentDescription = dates
        binding.titleText.text = dates
        binding.titleText.contentDescription = dates
    }

    fun showNoData() {
        getString(R.string.analytics_per_screen_NoData_DataPlan1).let {
            binding.subtitleText.text = it
            binding.subtitleText.contentDescription = it
        }
        binding.contentLayout.isVisible = false
    }

    /**
     * Choosing a period whose label equals the stored one keeps the existing cycle count.
     */
    fun storeCyclesNumber(dateRange: String, cyclesNumber: Int) {
        CurrentUserData.run {
            if (currentLabelButtonFilter != dateRange) {
                this.cyclesNumber = cyclesNumber
            }
        }
    }

    // -------------------- Lifecycle --------------------
    override fun onResume() {
        super.onResume()
        val logLevel = LogLevel.VERBOSE
        // Falls back to one cycle when none has been stored yet.
        val cycles = CurrentUserData.cyclesNumber ?: 1
        viewModel.loadPeriod(cycles)
        AnalyticsTracker.trackScreenName("/brandapp/privatearea/customer/consumption-detail/data", mainActivity)
    }

    // -------------------- Dialog Listener --------------------
    class DialogCallback : InfoBottomSheetFragment.InfoBottomSheetListener
}
