/*
 * Shows message consumption for the selected subscription as a graph and a paged list, with a
 * period filter. setupViews observes the view model's graph and consumption data, and onResume
 * starts a load with the stored cycle count, or 1 if none is stored. Each consumptions emission
 * rebuilds the adapter, the labels and the total, and rewires the buttons. The filter bottom sheet
 * reports back to applyDateFilter, which writes the period state into CurrentUserData and reloads.
 * Scrolling to the bottom expands the adapter, and the secondary button collapses it again.
 */
package app.consumption3

import melbelia.R

import analytics.AnalyticsTracker
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.consumptions.ui.ConsumptionsAdapter
import melbelia.datepicker.DatePeriodBottomSheet
import app.format.DateFormats
import app.model.ConsumptionType
import app.ui.binding.HomeLayoutBinding
import app.ui.dialog.addDivider
import app.ui.dialog.observeLiveData
import app.ui.infosheet.InfoBottomSheetFragment
import melbelia.entity.Consumptions
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.common.views.cards.BillingCycleView
import java.util.Calendar
import java.util.Date
import app.ui.dialog.setMessageCount

class ConsumptionDetailFragment2: MgmUiState<HomeLayoutBinding, GraphsViewModel>(layoutId = R.layout.home_layout, viewModelClass = GraphsViewModel::class.java) {
    /**
     * Stays null until a non-null consumption list arrives. Until then, loadNextPage,
     * onDetailsClick and updateLoadMoreButton do nothing.
     */
    var consumptionDetailAdapter: ConsumptionsAdapter? = null
    /**
     * Set when an expand is posted and cleared in finishLoadMore or when a new adapter is built,
     * so repeated bottom-scroll events queue only one expand.
     */
    @JvmField
    var loadingMore = false
    override fun setupViews() {
        binding.billingCycleView.setViewType(BillingCycleView.ViewType.CONSUMPTIONS)
        CurrentUserData.selectedSubscription?.let { binding.billingCycleView.bind(fragment = this, subscription = it) }
        observeLiveData(viewModel.graphsData) { data ->  onGraphLoaded(data) }
        // The emitted value is force-unwrapped, so a null emission throws.
        observeLiveData(viewModel.consumptionsData) { consumptionsData -> onConsumptionsLoaded(consumptionsData!!)}
        setupScrollListener()
    }

    override fun onResume() {
        super.onResume()
        CurrentUserData.cyclesNumber?.let { cycles ->
            viewModel.loadData(cycles)
        } ?: viewModel.loadData(1)
        AnalyticsTracker.trackScreenName("/examplemobile/privatearea/customer/consumption-detail/message", mainActivity)
    }

    fun applyDateFilter(date: Date, isLastSixMonths: Boolean, cycles: Int) {
        CurrentUserData.lastSixMonths = isLastSixMonths
        val selectedCal = Calendar.getInstance().apply { time = date }
        // Calendar months are 0-based, so a date in March stores 2. onFilterClick later uses this
        // value as the bottom sheet's initial page.
        CurrentUserData.selectedMonth = selectedCal.get(Calendar.MONTH)

        // The six-month branch never touches cyclesNumber, so the reload at the end uses whatever
        // count was stored before.
        if (isLastSixMonths) {
            val (from, to) = DateFormats.getLastMonthsRange()
            binding.contentLayout.visibility = View.GONE
            val monthsLabel = getString(R.string.date_range_format, from, to)
            binding.primaryButton.text = monthsLabel
            binding.primaryButton.contentDescription = monthsLabel
            CurrentUserData.currentLabelButtonFilter = monthsLabel
        } else {
            // Calcular rango de un solo mes con el formatter externo
            val (fromStr, toStr) = DateFormats.getMonthRangeOf(date)
            binding.contentLayout.visibility = View.VISIBLE
            // A billing cycle of 1 labels the button with the calendar month's date range. Any
            // other cycle labels it with the previous and selected month numbers.
            if (CurrentUserData.selectedSubscription!!.billingCycle == 1) {
                val labelNoCycle = getString(R.string.date_range_format, fromStr, toStr)
                updateCyclesFilter(labelNoCycle, cycles)
                // el botón primario muestra la etiqueta simple
                binding.primaryButton.text = labelNoCycle
                binding.primaryButton.contentDescription = labelNoCycle
                CurrentUserData.currentLabelButtonFilter = labelNoCycle
            } else {
                CurrentUserData.selectedMonth?.let { selectedMonth->
                    // el botón usa el mes anterior y mes+1 para la etiqueta del período
                    val labelMonthsLabel = getString(
                        R.string.date_range_format_months,
                        String.format("%02d", Calendar.getInstance().apply { time = selectedCal.time }
                            .apply { add(Calendar.MONTH, -1) }
                            .get(Calendar.MONTH) + 1),
                        String.format("%02d", selectedMonth + 1)
                    )
                    // This runs before the stored label is overwritten, because it compares the
                    // new label with the old one. Writing the label first would make them always
                    // equal, and cyclesNumber would never change.
                    updateCyclesFilter(labelMonthsLabel, cycles)
                    binding.primaryButton.text = labelMonthsLabel
                    binding.primaryButton.contentDescription = labelMonthsLabel
                    CurrentUserData.currentLabelButtonFilter = labelMonthsLabel
                }


            }
        }


        // The reload is skipped while no cycle count has ever been stored.
        CurrentUserData.cyclesNumber?.let {
            viewModel.loadData(it)
        }
    }

    private fun setupFilterButton() {
         // Runs on every consumptions load, so the button keeps showing the last chosen period.
         CurrentUserData.currentLabelButtonFilter?.let { label ->
            binding.primaryButton.text = label
            binding.primaryButton.contentDescription= label
        }
        binding.primaryButton.setOnClickListener { onFilterClick() }
    }


    private fun onFilterClick() {
        AnalyticsTracker.trackScreenName("/examplemobile/privatearea/customer/consumption-detail/period-time", mainActivity)
        val initialPage = CurrentUserData.selectedMonth
        val initialLastSixMonths = CurrentUserData.lastSixMonths

        // The sheet opens on the stored month and mode, and receives the subscription's billing
        // cycle and its parsed registration date.
        DatePeriodBottomSheet.newInstance(
            initialPage,
            initialLastSixMonths,
            CurrentUserData.selectedSubscription!!.billingCycle,
            DateFormats.isoDateFormat.parse( CurrentUserData.selectedSubscription!!.registrationDate)
        ) { date, isLastSixMonths, cycles ->
            onDateSelected(date, isLastSixMonths, cycles)
        }.show(parentFragmentManager, DatePeriodBottomSheet.TAG)
    }
    private fun onDateSelected(date: Date, isLastSixMonths: Boolean, cycles: Int) {
        applyDateFilter(date, isLastSixMonths, cycles)
    }

    private fun setupDetailsButton() {
        binding.secondaryButton.setOnClickListener { onDetailsClick() }
    }

    private fun onDetailsClick() {
        // Collapses the list, scrolls both the list and the outer NestedScrollView to the top,
        // then recomputes whether the show-less button stays visible.
        consumptionDetailAdapter?.let {
            it.collapse()
            binding.recyclerList.scrollToPosition(0)
            (binding.root as? NestedScrollView)?.scrollTo(0, 0)
            updateLoadMoreButton()
        }
    }

    private fun showDateRange(consumptions: Consumptions) {
        val startDateStr = consumptions.startDate
        val endDateStr = consumptions.endDate

        // A label is built only when both dates exist. They are parsed with the ISO date-time
        // format and shown in the day-month format, and an unparsable date makes the !! throw.
        val textLabel = if (startDateStr != null && endDateStr != null) {
            val startCal = Calendar.getInstance().apply {
                time = DateFormats.isoDateTimeFormat.parse(startDateStr)!!
            }
            val endCal = Calendar.getInstance().apply {
                time = DateFormats.isoDateTimeFormat.parse(endDateStr)!!
            }
            val from = DateFormats.dayMonthFormat.format(startCal.time)
            val to = DateFormats.dayMonthFormat.format(endCal.time)
           getString(R.string.dateRangeFormat,from,to)
        } else {
            ""
        }

        // Poner el texto en el labelTwo
        binding.labelTwo.text = textLabel
        binding.labelTwo.contentDescription = textLabel


        // labelOne and labelTwo get the same text. showConsumptionTotal runs afterwards and may
        // overwrite labelTwo.
        binding.labelOne.text = textLabel
        binding.labelOne.contentDescription = textLabel
    }
    private fun setupHelpButton() {
        binding.bannerImage.setOnClickListener { onHelpClick() }
    }

    private fun onHelpClick() {
        InfoBottomSheetFragment.newInstance(
            title = getString(R.string.default_info_title),
            message = getString(R.string.default_info_text),
            messages = null,
            buttonText = getString(R.string.disclaimer_label),
            infoBottomSheetListener = object : InfoBottomSheetFragment.InfoBottomSheetListener {}
        ).show(parentFragmentManager, InfoBottomSheetFragment.TAG)
    }

    private fun onGraphLoaded(data: List<melbelia.entity.graphs.GraphGroup>?) {
        binding.indicatorGraph.loadGraph(data)
    }

    /**
     * showConsumptionInfo must run first because it builds the adapter that the later steps read.
     * The button listeners are set again on every load.
     */
    private fun onConsumptionsLoaded(consumptions: Consumptions){
        showConsumptionInfo(consumptions)
        showDateRange(consumptions)
        showConsumptionTotal(consumptions)
        setupHelpButton()
        setupFilterButton()
        setupDetailsButton()
    }

    private fun loadNextPage() {
        if (loadingMore) return
        consumptionDetailAdapter?.let { adapter ->
            if (adapter.items.size <= adapter.visibleCount) {
                updateLoadMoreButton()
                return
            }
            loadingMore = true
            binding.animationView.visibility = View.VISIBLE
            // The expand is posted to the list's message queue, so the loading animation is shown
            // before expand runs. finishLoadMore then hides it and clears the flag.
            binding.recyclerList.post { finishLoadMore(adapter) }
        }
    }

    private fun finishLoadMore(adapter: ConsumptionsAdapter) {
        adapter.expand()
        binding.animationView.visibility = View.GONE
        loadingMore = false
        updateLoadMoreButton()
    }

    private fun updateCyclesFilter(labelNoCycle: String,cycles: Int) {
        // Choosing the same label again leaves cyclesNumber unchanged.
        if (CurrentUserData.currentLabelButtonFilter != labelNoCycle) {
            CurrentUserData.cyclesNumber = cycles

        }
    }
    private fun setupScrollListener() {
        (binding.root as? NestedScrollView)?.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            onScrolled(v, scrollY)
        }
    }

    private fun onScrolled(v: NestedScrollView, scrollY: Int) {
        val child = v.getChildAt(0)
        child?.let {
            // diff is the content's bottom minus the viewport's bottom. For a child bottom of
            // 2000, a height of 800 and scrollY 1200, diff is 0, which triggers loadNextPage.
            val diff = child.bottom - (v.height + scrollY)
            if (diff <= 0) {
                loadNextPage()
            }
        }
    }

    private fun updateLoadMoreButton() {
        val adapter = consumptionDetailAdapter ?: return

        // Shown only when the list is fully shown and more than one page is visible. With
        // PAGE_SIZE 10, a visibleCount of 10 hides it and 20 shows it.
        val showButton = adapter.isFullyShown() && adapter.visibleCount > adapter.PAGE_SIZE
        if (showButton) {
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.text = getString(R.string.show_less_consumption_button)
            binding.secondaryButton.contentDescription = getString(R.string.show_less_consumption_button)
        } else {
            binding.secondaryButton.visibility = View.GONE
        }
    }

    private fun showConsumptionInfo(consumptions: Consumptions) {
        consumptions.consumptionInfoList?.let { list ->
            val recycler = binding.recyclerList
            val color = ContextCompat.getColor(binding.root.context, R.color.hairline)
            addDivider(recycler, color)
            // Each load replaces the adapter, so loadingMore and the animation are reset to match
            // the fresh list.
            consumptionDetailAdapter = ConsumptionsAdapter(list, ConsumptionType.MESSAGE)
            binding.recyclerList.adapter = consumptionDetailAdapter
            loadingMore = false
            binding.animationView.visibility = View.GONE
            updateLoadMoreButton()
        }
    }

    fun showConsumptionTotal(consumptions: Consumptions) {
        val consumptionInfoList = consumptions.consumptionInfoList
        // With a null list, the content is hidden, labelTwo is replaced with the no-date text, and
        // the count shows the zero plural form.
        if (consumptionInfoList != null) {
            binding.contentLayout.visibility = View.VISIBLE
            val size = consumptionInfoList.size
            // size both picks the plural form and fills in the displayed number, so 3 gives the
            // "other" form with 3 in it.
            val remaining = resources.getQuantityString(R.plurals.messages, size, size)
            binding.labelFive.setMessageCount(remaining)
        } else {
            binding.contentLayout.visibility = View.GONE
            val textLabelNoDate = getString(R.string.null_date)
            binding.labelTwo.text = textLabelNoDate
            binding.labelTwo.contentDescription = textLabelNoDate
            val remaining = resources.getQuantityString(R.plurals.messages, 0, 0)
            binding.labelFive.setMessageCount(remaining)
        }
    }
}
