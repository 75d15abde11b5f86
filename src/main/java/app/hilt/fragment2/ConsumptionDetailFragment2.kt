/*
 * Shows a call-usage detail screen with a period label, total talk time, a graph pager and a paged
 * list of call records that can be filtered by direction and by billing period. setupUi registers
 * observers on the view model's graphs and consumptions data, plus a coroutine that collects
 * callFilter. Each consumptions emission rebinds the list, labels, total and buttons, then sets
 * the call filter to the outbound label, and the collector applies it to a filtered copy of the
 * data. State that outlives the view, such as the selected month, the six-month flag, the cycle
 * count and the period button label, lives in CurrentUserData. onResume and the date-filter path
 * read that state to decide how many cycles loadUsage fetches.
 */
package app.hilt.fragment2

import analytics.AnalyticsTracker
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import app.consumptions.ui.ConsumptionsAdapter
import app.ui.binding.BillingSummaryBinding
import app.format.DateFormats
import app.format.DurationFormatter
import app.format.showNumberPicker
import app.model.ConsumptionType
import app.ui.dialog.addDivider
import app.ui.dialog.capitalizeFirst
import app.ui.dialog.observeLiveData
import app.ui.infosheet.InfoBottomSheetFragment
import melbelia.R
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import melbelia.datepicker.DatePeriodBottomSheet
import melbelia.entity.Consumptions
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.common.views.cards.BillingCycleView
import app.ui.dialog.setTimeText

class ConsumptionDetailFragment2 : HiltFragmentBase<BillingSummaryBinding, UsageViewModel>(R.layout.fragment_consumption_detail2,
    UsageViewModel::class.java
) {

    /**
     * Replaced by showVoiceDetails on every non-null list and null until the first one arrives, so
     * the paging and button methods return early before data exists.
     */
    private var consumptionDetailAdapter: ConsumptionsAdapter? = null

    /**
     * Set between scheduling an expand and running it, so repeated scroll events at the bottom
     * queue at most one expand.
     */
    var loadingMore = false

    fun onGraphData(list: List<melbelia.entity.graphs.GraphGroup>?) {
        binding.pagerGraph.loadGraph(list)
    }

    /**
     * Order matters: updateTotal runs after updatePeriodLabels so that its no-data text overwrites
     * the period subtitle when the total is zero. Click listeners are attached again on every
     * load.
     */
    fun onConsumptionsLoadedFromServer(consumptions: Consumptions) {
        showVoiceDetails(consumptions)
        updatePeriodLabels(consumptions)
        updateTotal(consumptions)
        bindInfoButton()
        bindFilterButtons()
        applyDefaultFilter()
        bindLoadMoreButton()
    }

    private fun loadNextPage() {
        if (loadingMore) return

        val adapter = consumptionDetailAdapter ?: return

        // Nothing is hidden when the visible count has reached the item count, so only the button
        // state is refreshed.
        if (adapter.items.size <= adapter.visibleCount) {
            updateLoadMoreVisibility()
            return
        }

        loadingMore = true
        binding.animationView.visibility = View.VISIBLE

        // Posting defers the expand to a later pass on the view's message queue, so the loading
        // animation can appear first; the flag and animation are reset inside the posted block.
        binding.recyclerConsumptionDetailVoice.post {
            adapter.expand()
            binding.animationView.visibility = View.GONE
            loadingMore = false
            updateLoadMoreVisibility()
        }
    }

    private fun attachScrollListener() {
        val scrollView = binding.root as? NestedScrollView ?: return
        // Only scrollY is forwarded; the other arguments are passed as 0 because onScrolled does
        // not read them.
        scrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            onScrolled(v, 0, scrollY, 0, 0)
        }


    }

    fun onScrolled(v: NestedScrollView, scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {
        // diff is the distance from the viewport's bottom to the content's bottom. For example,
        // child bottom 2400, height 800 and scrollY 1600 give 0, which triggers the next page.
        val child = v.getChildAt(0) ?: return
        // Cargar la siguiente página al llegar al final del scroll
        val diff = (child.bottom - (v.height + scrollY))

        if (diff <= 0) {
            loadNextPage()
        }
    }


    private fun updateLoadMoreVisibility() {
        val adapter = consumptionDetailAdapter ?: return

        // The third button appears only once every item is shown and more than one page is
        // visible, so it serves to collapse an expanded list; in every other state it is hidden.
        if (!adapter.isFullyShown() || adapter.visibleCount <= adapter.PAGE_SIZE) {
            binding.thirdButton.visibility = View.GONE
            return
        }

        binding.thirdButton.visibility = View.VISIBLE
        binding.thirdButton.text = getString(R.string.operator_motion_see_more)
        binding.thirdButton.contentDescription = getString(R.string.operator_motion_see_more)
    }



    /**
     * A null list leaves the current adapter and list untouched. Otherwise a new adapter starts
     * from its initial page, and the loading flag and animation are reset.
     */
    private fun showVoiceDetails(consumption: Consumptions) {
        // Asignar Adapter al Recycler
        val list: List<Consumptions.ConsumptionInfoList>? = consumption.consumptionInfoList
        list?.also {

            val colorDivider = ContextCompat.getColor(
                binding.root.getContext(),
                R.color.melbelia_colour_departing
            )
            addDivider(binding.recyclerConsumptionDetailVoice, colorDivider)
            consumptionDetailAdapter = ConsumptionsAdapter(it, ConsumptionType.VOICE)
            binding.recyclerConsumptionDetailVoice.setAdapter(consumptionDetailAdapter)

            loadingMore = false
            binding.animationView.setVisibility(View.GONE)

            updateLoadMoreVisibility()

        }
    }

    private fun onDatePicked(date: Date, isLastSixMonths: Boolean, cyclesNumber: Int) {
        applyDateFilter(date, isLastSixMonths, cyclesNumber)
    }

    /**
     * The label is uppercased to match the uppercased resource strings that the callFilter
     * collector compares against.
     */
    fun applyDefaultFilter() {
        val defaultLabel = getString(R.string.consumption_filter_outbound).uppercase()
        viewModel.setCallFilter(defaultLabel)
    }

    private fun bindFilterButtons() {
        // Restores the period label chosen earlier in applyDateFilter, so the button keeps showing
        // it after a reload.
        val currentLabel = CurrentUserData.currentLabelButtonFilter

        if(currentLabel !=  null) {
            binding.firstButton.setText(currentLabel)
            binding.firstButton.setContentDescription(currentLabel)
        }

        binding.firstButton.setOnClickListener{onDateFilterClicked(it)}
        binding.secondButton.setOnClickListener {onTypeFilterClicked(it)}
    }

    fun onTypeFilterSelected(data: List<String>, selectedIndex: Int) {
        // selectedIndex indexes into the same list shown in the picker; an index outside it
        // throws.
        val selectedValue = data[selectedIndex]
        viewModel.setCallFilter(selectedValue)


        // The label is rebuilt from the stored filter, lowercased and then capitalised, so an
        // uppercase value like "ALL" is shown as "All".
        binding.secondButton.text = viewModel.callFilter.value.lowercase().capitalizeFirst()
    }

    private fun bindLoadMoreButton() {
        binding.thirdButton.setOnClickListener { onLoadMoreClicked(it) }
    }

    /**
     * Collapses the adapter to its first page and scrolls both the list and the outer scroll view
     * to the top. The refresh that follows then hides this button.
     */
    fun onLoadMoreClicked(view: View?) {
        consumptionDetailAdapter?.let { a ->
            a.collapse()
            binding.recyclerConsumptionDetailVoice.scrollToPosition(0)
            (binding.root as? NestedScrollView)?.scrollTo(0, 0)
            updateLoadMoreVisibility()
        }
    }


    private fun updatePeriodLabels(consumption: Consumptions) {
        // Preparar fechas
        var textTtlPeriod = ""
        val startDate = consumption.startDate
        val endDate = consumption.endDate
        // If either date is missing, the empty text clears both title and subtitle. Otherwise each
        // date is parsed with the ISO date-time format, where a parse failure throws, and shown as
        // day and month.
        if (startDate != null && endDate != null) {
            val cStart = Calendar.getInstance()
            cStart.time = DateFormats.isoDateTimeFormat.parse(startDate)!!
            val cEnd = Calendar.getInstance()
            cEnd.time = DateFormats.isoDateTimeFormat.parse(endDate)!!
            textTtlPeriod = getString(
                R.string.payments_period_format,
                DateFormats.dayMonthFormat.format(cStart.time),
                DateFormats.dayMonthFormat.format(cEnd.time)
            )
        }

        binding.subtitleView.setText(textTtlPeriod)
        binding.subtitleView.setContentDescription(textTtlPeriod)
        binding.titleView.setText(textTtlPeriod)
        binding.titleView.setContentDescription(textTtlPeriod)
    }

    private fun bindInfoButton() {
        binding.imageView.setOnClickListener { v -> onInfoClicked(v) }
    }

    fun onInfoClicked(view: View?) {
        InfoBottomSheetFragment.newInstance(
            getString(R.string.operator_motion_title_pop_up),
            getString(R.string.consumption_detail_title_info_callleft),
            null,
            getString(R.string.consumption_detail_title_contentinfo_callleft),
            object : InfoBottomSheetFragment.InfoBottomSheetListener {}
        ).show(parentFragmentManager, InfoBottomSheetFragment.TAG)
    }

    /**
     * Sums every record's duration into a single Long, and a null duration throws. A null list or
     * a zero sum shows the no-data state. The detail layout is made visible only for a non-zero
     * total outside six-month mode.
     */
    private fun updateTotal(consumption: Consumptions) {
        val tel = consumption.consumptionInfoList
        if (tel != null) {
            var date: Long = 0
            for (info in tel) {
                date += info.duration!!
            }
            binding.textviewTotal.setTimeText(DurationFormatter.formatMinSec(date))
            if (date == 0L) {
                showNoData()
                return
            }
        } else {
            binding.textviewTotal.setTimeText(DurationFormatter.formatMinSec(0))
            showNoData()
            return
        }
        if (CurrentUserData.lastSixMonths == false) {
            binding.rootLayout.visibility = View.VISIBLE
        }
    }

    private fun showNoData() {
        val noDataString = getString(R.string.consumption_detail_no_data_callleft)
        binding.subtitleView.text = noDataString
        binding.subtitleView.contentDescription = noDataString
        binding.rootLayout.visibility = View.GONE
    }

    /**
     * Reloads on every resume, using the stored cycle count or 1 when none has been chosen.
     */
    override fun onResume() {
        super.onResume()
        val offsetMonths = CurrentUserData.cyclesNumber
        if (offsetMonths != null) viewModel.loadUsage(offsetMonths)
        else viewModel.loadUsage(1)
        AnalyticsTracker.trackScreenName(
            "/mobico/privatearea/customer/consumption-detail/calls",
            mainActivity
        )
    }

    override fun setupUi() {
        binding.billingCycleView.setViewType(BillingCycleView.ViewType.CONSUMPTIONS)

            // The type-filter button is hidden here, although bindFilterButtons still attaches its
            // click listener.
            binding.secondButton.visibility = View.GONE



            val selectedSubscription = CurrentUserData.selectedSubscription
            if (selectedSubscription != null) {
                binding.billingCycleView.bind(this, selectedSubscription)
            }

            observeLiveData(viewModel.graphs, { data -> onGraphData(data) })

            // A null consumptions value throws here because of the non-null assertion.
            observeLiveData(viewModel.consumptions, { consumption -> onConsumptionsLoadedFromServer(consumption!!)}
            )

        attachScrollListener()

            // Tied to the view lifecycle. Each filter value is applied to the latest unfiltered
            // server data, so switching filters never compounds earlier filtering.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.callFilter.collect { filter ->
                    val fullData = viewModel.consumptions.value

                    // A filter string that matches none of the three uppercased labels leaves the
                    // screen unchanged.
                    when {

                        filter == getString(R.string.consumption_filter_all).uppercase() -> {

                            fullData?.let {

                                showVoiceDetails(it)
                                updateTotal(it)
                            }
                            binding.detailView.text = (getString(R.string.operator_motion_title_pop_up))

                            if(binding.secondButton.text != getString(R.string.consumption_filter_all)){
                                binding.secondButton.text = viewModel.callFilter.value.lowercase().capitalizeFirst()
                            }
                        }

                        filter == getString(R.string.consumption_filter_inbound).uppercase() -> {
                            // Inbound keeps every record whose type is not OUTGOING, so any other
                            // call type counts as inbound, while the outbound branch keeps only
                            // OUTGOING.
                            val filtered = fullData
                                ?.consumptionInfoList
                                ?.filter { it.cdrType != Consumptions.ConsumptionsCallType.OUTGOING }
                            // A missing list becomes an empty one, so updateTotal sums to zero and
                            // shows the no-data state.
                            fullData?.copy(consumptionInfoList = filtered ?: emptyList())
                                ?.let {

                                    showVoiceDetails(it)
                                    updateTotal(it)
                                }
                            binding.detailView.text = (getString(R.string.consumption_filter_inbound_sentence))
                        }

                        filter == getString(R.string.consumption_filter_outbound).uppercase() -> {
                            val filtered = fullData
                                ?.consumptionInfoList
                                ?.filter { it.cdrType == Consumptions.ConsumptionsCallType.OUTGOING }
                            fullData?.copy(consumptionInfoList = filtered ?: emptyList())
                                ?.let {

                                    showVoiceDetails(it)
                                    updateTotal(it)
                                }
                            binding.detailView.text = (getString(R.string.consumption_filter_outbound_sentence))
                        }
                    }
                }
            }
        }



    fun onDateFilterClicked(view: View?) {
        AnalyticsTracker.trackScreenName(
            "/mobico/privatearea/customer/consumption-detail/period-time", mainActivity
        )
        val selected: Int? = CurrentUserData.selectedMonth

        val lastSixMonths: Boolean = CurrentUserData.lastSixMonths
        // Both non-null assertions throw if no subscription is selected, and the registration date
        // must parse with the ISO date format.
        val registrationDate: Date = DateFormats.isoDateFormat.parse(
            CurrentUserData.selectedSubscription!!.registrationDate
        )

        DatePeriodBottomSheet.newInstance(
            selected,
            lastSixMonths,
            CurrentUserData.selectedSubscription!!.billingCycle,
            registrationDate,
            { date, isLastSixMonths, cyclesNumber->
                onDatePicked(date, isLastSixMonths, cyclesNumber)
            }
        ).show(parentFragmentManager, DatePeriodBottomSheet.TAG)
    }

    fun onTypeFilterClicked(view: View?) {

        val data = arrayOf(
            getString(R.string.consumption_filter_all).uppercase(),
            getString(R.string.consumption_filter_inbound).uppercase(),
            getString(R.string.consumption_filter_outbound).uppercase()
        )

        // The picker returns an index into this list, which onTypeFilterSelected resolves back to
        // the label.
        val list = listOf(*data)
        requireContext().showNumberPicker(list) { selectedValue -> onTypeFilterSelected(list,selectedValue) }
    }

    private fun applyDateFilter(date: Date, lastSixMonths: Boolean, cyclesNumber: Int) {
        val labelButton: String?
        CurrentUserData.lastSixMonths = lastSixMonths
        with(Calendar.getInstance()) {
            setTime(date)
            CurrentUserData.selectedMonth = get(Calendar.MONTH)
        }
        if (lastSixMonths) {
            // Six-month mode hides the detail layout, labels the button with the last-months range
            // and leaves the stored cycle count unchanged.
            val (first, second) = DateFormats.getLastMonthsRange()
            binding.rootLayout.visibility = View.GONE
            labelButton = getString(R.string.consumption_date_range_format, first, second)
            binding!!.firstButton.text = labelButton
            binding.firstButton.contentDescription = labelButton
            CurrentUserData.currentLabelButtonFilter = labelButton

        } else {
            val (first, second) = DateFormats.getMonthRangeOf(date)
            binding!!.rootLayout.visibility = View.VISIBLE

            // A billing cycle of 1 labels the button with the picked month's range. Other cycles
            // label it with the previous and the picked month as two-digit 1-based numbers.
            if (CurrentUserData.selectedSubscription!!.billingCycle == 1) {
                labelButton = getString(R.string.consumption_date_range_format, first, second)
                // Called before the new label is stored, so it compares against the previous
                // label.
                updateCycleCount(labelButton, cyclesNumber)
                binding.firstButton.text = labelButton
                binding.firstButton.contentDescription = labelButton
                CurrentUserData.currentLabelButtonFilter = labelButton


            } else {
                val endCal = Calendar.getInstance()
                endCal.time = date
                // Steps back one month to get the range start. A January date yields December of
                // the prior year, so the label reads "12" to "01"; a March date reads "02" to
                // "03".
                endCal.add(Calendar.MONTH, -1)


                val selectedValue = CurrentUserData.selectedMonth
                // Always non-null here, because the month was stored a few lines above.
                if (selectedValue != null) {


                    val dateRange =
                        getString(
                            R.string.consumption_month_range_format,
                            String.format("%02d", endCal[Calendar.MONTH] + 1),

                            String.format("%02d", selectedValue + 1)

                        )

                    updateCycleCount(dateRange, cyclesNumber)
                    binding.firstButton.text = dateRange
                    binding.firstButton.contentDescription = dateRange
                    CurrentUserData.currentLabelButtonFilter = dateRange


                }
            }
        }
        // Reloads with the stored cycle count, which updateCycleCount changes only for a new
        // label. When no count has ever been stored, no reload happens.
        val cyclesN = CurrentUserData.cyclesNumber
        if (cyclesN != null) viewModel.loadUsage(cyclesN.toInt())

    }

    private fun updateCycleCount(
        dateRange: String, cyclesNumber: Int) {

        // Choosing the same period again keeps the old cycle count; only a label that differs from
        // the stored one replaces it.
        if (CurrentUserData.currentLabelButtonFilter != dateRange) {
            CurrentUserData.cyclesNumber = cyclesNumber
        }

    }
}
