/*
 * A compound view that shows one billing cycle as a segmented bar with start and end labels and a
 * remaining-days text, plus a collapsible list of earlier cycles to pick from. The constructors
 * inflate the layout, then onFinishInflate binds the child views, wires the selector button and
 * the list adapter, and draws a default empty 30-segment bar. setDateSelectorFromConsumption turns
 * the cycle's millis into day counts and labels, redraws the bar and, for cycle 1, rebuilds the
 * list. A tapped row reaches onSelectDate through the view holder, which retitles the button,
 * closes the list and tells the listener.
 */
package com.melbelia.presentation.common.views.dateselector;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.R;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.presentation.common.utils.DateUtils;
import com.melbelia.presentation.common.utils.SubscriptionUtils;
import com.melbelia.presentation.common.views.buttons.SelectorButton;
import com.melbelia.presentation.common.views.progressbar.MelbeliaStackedBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DateSelector
        extends LinearLayout
        implements SelectorButton.SelectorButtonListener {

    @BindView(R.id.staked_bar) MelbeliaStackedBar stackedBar;
    @BindView(R.id.initial_date) TextView initialDateText;
    @BindView(R.id.end_date) TextView endDateText;
    @BindView(R.id.remaining_days) TextView remainingDaysText;
    @BindView(R.id.layout_stacked_bar) RelativeLayout stackedBarLayout;
    @BindView(R.id.date_list) RecyclerView dateList;
    @BindView(R.id.selector_button) SelectorButton selectorButton;

    private DateSelectorAdapter adapter;
    /**
     * Boxed, so it is null until onFinishInflate sets it; setDateSelector unboxes it only when
     * remainingDays is non-null. getRemainingDaysText writes it, and setDateSelector reads it
     * later.
     */
    private Boolean isPrepaid;
    private DateSelectorListener listener;
    /**
     * Remembered so that loadDatesRange, which sets the button's visibility again, keeps a hidden
     * button gone.
     */
    private boolean selectorButtonHidden;

    public DateSelector(Context context) {
        super(context);
        init();
    }

    public DateSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DateSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DateSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs here and not in the constructors because the bound fields stay null until the
        // layout inflated by init() has finished.
        ButterKnife.bind(this);
        selectorButton.setSelectorButtonListener(this);
        initializeAdapter();
        initializeRecyclerView();
        isPrepaid=false;
        // The default state has 30 segments with none filled and empty labels. Because "" is not
        // null, the remaining text stays visible but empty, and isPrepaid being false picks the
        // postpaid accessibility string.
        setDateSelector(30,0,"","","");
    }

    private void init() {
        // The layout is attached to this view as root, so its children sit directly inside this
        // LinearLayout.
        inflate(getContext(), R.layout.view_date_selector, DateSelector.this);
    }

    /**
     * The button reports its new state: true opens the list and false closes it.
     */
    @Override public void onClickSelectorButton(boolean state) {
        if (state) {
            openSelector();
        } else {
            closeSelector();
        }
    }

    public void setDateSelectorListener(DateSelectorListener listener) {
        this.listener = listener;
    }

    public void setSelectorButtonHidden(boolean hidden) {
        selectorButtonHidden = hidden;
        // Only the button's visibility changes here; the list stays as it is.
        selectorButton.setVisibility(hidden? View.GONE : View.VISIBLE);
    }

    /**
     * Fills usageCycleActualDay of usageCycleTotalDays segments and builds the bar's accessibility
     * description. A null remainingDays hides the text as INVISIBLE, so its space is kept, and
     * uses the postpaid description with an empty days part.
     */
    private void setDateSelector(int usageCycleTotalDays, int usageCycleActualDay,
                                 String initialDate, String endDate, @Nullable String remainingDays) {

        stackedBar.setNumberOfSegments(usageCycleTotalDays, usageCycleActualDay);
        initialDateText.setText(initialDate);
        endDateText.setText(endDate);

         String contentDescription;
         if (remainingDays != null) {
             remainingDaysText.setText(remainingDays);
             remainingDaysText.setVisibility(VISIBLE);
             // isPrepaid holds whatever the last getRemainingDaysText call found.
             if (isPrepaid){
                 contentDescription = getContext().getString(R.string
                         .accessibility_stacked_bar_chart_prepaid, remainingDays.toLowerCase());
             } else {
                 contentDescription = getContext().getString(R.string
                                 .accessibility_stacked_bar_chart, initialDate,
                         endDate, remainingDays.toLowerCase());
             }

         } else {
             remainingDaysText.setVisibility(INVISIBLE);
             contentDescription = getContext().getString(R.string.accessibility_stacked_bar_chart,
                     initialDate, endDate, "");
         }

         stackedBarLayout.setContentDescription(contentDescription);
    }

    /**
     * Both millis values and selectedCycle are unboxed, so a null throws. A billCycleType of 1 means the
     * cycle follows the calendar month; any other value is used as the cycle's start day of month.
     */
    public void setDateSelectorFromConsumption(Long fromDateInMillis, Long toDateInMillis,
                                               SubscriptionBo subscriptionBo, Integer selectedCycle) {

        int billCycleType = subscriptionBo.getBillCycleType();

        Date fromDate = new Date(fromDateInMillis);
        Date toDate = new Date(toDateInMillis);

        Date currentDate = new Date();

        long differentInMillis = currentDate.getTime() - fromDate.getTime();
        long differentToCurrentDayInMillis = toDate.getTime() - currentDate.getTime();

        // TimeUnit.convert truncates, so the start day counts as day 1. For example, a start at
        // 10:00 on day 1 and now at 09:00 on day 3 is 1 day 23 hours, which gives 1 + 1 = 2.
        int usageCycleActualDay = (int) TimeUnit.DAYS.convert(differentInMillis, TimeUnit.MILLISECONDS) + 1;
        int usageCycleTotalDays = DateUtils.getDaysInMonth(fromDate);
        // This is also truncated, and it turns negative once toDate has passed;
        // getRemainingDaysText relies on that sign.
        int remainingDays = (int) TimeUnit.DAYS.convert(differentToCurrentDayInMillis, TimeUnit.MILLISECONDS);

        // The segment count is inclusive of both ends, so 1 is added to the day difference.
        int totalDays = 1 + (int) DateUtils.differentDaysBetweenDates(fromDate, toDate);

        String startDate;
        String endDate;
        String currentMonth = "";

        // The start label uses a padded day ("dd") and the end label does not ("d"). Periods from
        // abbreviated month names are removed before uppercasing. currentMonth is only set in this
        // branch and stays "" otherwise.
        if (billCycleType == 1) {
            startDate = DateUtils.stringFromDate(fromDate, "dd MMM").replaceAll("\\.", "").toUpperCase();
            endDate = DateUtils.stringFromDate(toDate, "d MMM").replaceAll("\\.", "").toUpperCase();
            currentMonth = DateUtils.stringFromDate(fromDate, "MMMM").toUpperCase();
        } else {
            // The labels use the bill day itself rather than fromDate's day, and the end day is
            // one less. For example, billCycleType 15 gives a "15 <month>" start and a "14
            // <month>" end.
            startDate = billCycleType + DateUtils.stringFromDate(fromDate, " MMM").replaceAll("\\.", "")
                    .toUpperCase();
            endDate = (billCycleType - 1) + DateUtils.stringFromDate(toDate, " MMM").replaceAll("\\.", "")
                    .toUpperCase();

            // This overrides the days-in-month value with the inclusive span. It is used only when
            // the cycle has already ended.
            usageCycleTotalDays = 1 + (int) DateUtils.differentDaysBetweenDates(fromDate, toDate);
        }

        // a cycle that already ended is shown as complete
        setDateSelector(totalDays,
                toDateInMillis < currentDate.getTime() ? usageCycleTotalDays : usageCycleActualDay,
                startDate, endDate, getRemainingDaysText(subscriptionBo, remainingDays, currentMonth));
        // The list is rebuilt after the bar is drawn.
        loadDatesRange(subscriptionBo, fromDate, toDate, selectedCycle);
    }

    /**
     * The list is made visible first and then slides down from one own height above its place,
     * over 300 ms.
     */
    public void openSelector() {
        dateList.setVisibility(VISIBLE);
        Animation transition = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        transition.setDuration(300);
        dateList.startAnimation(transition);
    }

    /**
     * The list slides up by its own height, and it becomes GONE only when the animation ends, so
     * it stays visible while it moves.
     */
    public void closeSelector() {
        Animation transition = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        transition.setDuration(300);
        transition.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dateList.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        dateList.startAnimation(transition);
    }

    /**
     * Besides returning the text, this sets isPrepaid. For prepaid, days >= 0 gives a fixed text
     * and a negative value gives the month text, with an empty month unless the cycle type is 1.
     * For postpaid, only a positive count gives a plural text; otherwise the result is "", which
     * shows nothing but keeps the view visible.
     */
    private String getRemainingDaysText(SubscriptionBo subscriptionBo, int days, String currentMonth) {
        String text;
        if(SubscriptionUtils.isPrepaid(subscriptionBo)) {
            isPrepaid = true;
            if (days >= 0) {
                text = getContext().getResources().getString(R.string.widget_date_text_prepaid).toUpperCase();
            } else {
                text = getContext().getResources().getString(R.string.selector_date_remaining_days, currentMonth).toUpperCase();
            }
        } else {
            isPrepaid = false;
            text = (days > 0) ?
                    getContext().getResources().getQuantityString(R.plurals.remaining_days, days, days).toUpperCase()
                    : "";
        }

        return text;
    }

    private void initializeAdapter() {
        adapter = new DateSelectorAdapter(this);
    }

    private void initializeRecyclerView() {
        dateList.setLayoutManager(new LinearLayoutManager(getContext()));
        dateList.setHasFixedSize(true);
        dateList.setAdapter(adapter);
    }

    /**
     * Row clicks from DateSelectorViewHolder arrive here. The button title uses the short "d/M"
     * form and its description the longer "dd MMM" form.
     */
    public void onSelectDate(DateSelectorModel dateSelectorModel) {
        String shortDateBt, shortInitDate, shortEndDate;
        String longDateBt, longInitDate, longEndDate;
        shortInitDate = DateUtils.stringFromDate(dateSelectorModel.getStartDate(), "d/M");
        shortEndDate = DateUtils.stringFromDate(dateSelectorModel.getEndDate(), "d/M");
        shortDateBt = getContext().getString(R.string.selector_date_bt, shortInitDate, shortEndDate);

        longInitDate = DateUtils.stringFromDate(dateSelectorModel.getStartDate(), "dd MMM");
        longEndDate = DateUtils.stringFromDate(dateSelectorModel.getEndDate(), "dd MMM");
        longDateBt = getContext().getString(R.string.selector_date_bt, longInitDate, longEndDate);

        selectorButton.setTitle(shortDateBt);
        selectorButton.setTitleDescription(longDateBt);
        // Both the button state and the list are closed so the two stay in step.
        selectorButton.closeSelector();
        closeSelector();

        // The listener is optional, and a selection with no listener only updates the view.
        if (listener != null) {
            listener.onChangeDate(dateSelectorModel);
        }
    }

    /**
     * The list is closed with the same animation as a normal close.
     */
    public void resetSelector() {
        selectorButton.resetSelector();
        closeSelector();
    }

    /**
     * Only selectedCycle 1 fills the list; any other selectedCycle leaves the adapter's previous content unchanged.
     * The count is the months since registration, plus one when the bill day comes earlier in the
     * month than the registration day, capped at MAX_MONTH_INFO.
     */
    private void loadDatesRange(
            SubscriptionBo subscriptionBo, Date dateInit, Date dateEnd, int selectedCycle) {

        if (selectedCycle == 1) {
            int billType = subscriptionBo.getBillCycleType();
            Calendar cal = Calendar.getInstance();
            // cal holds the registration date, and its day of month is compared with the bill day
            // below.
            cal.setTime(subscriptionBo.getRegisterDate());

            int elementsToAdd = DateUtils.monthsBetweenDates(subscriptionBo.getRegisterDate(),
                    dateEnd);
            // For example, registering on the 20th with bill day 5 adds one element.
            if (billType < cal.get(Calendar.DAY_OF_MONTH)) {
                elementsToAdd++;
            }

            int loads = Math.min(GlobalConstants.MAX_MONTH_INFO, elementsToAdd);

            // A count of zero hides the button even when selectorButtonHidden is false.
            if (loads == 0) {
                selectorButton.setVisibility(GONE);
            } else {
                selectorButton.setVisibility(selectorButtonHidden ? GONE : VISIBLE);
                List<DateSelectorModel> dataSet = new ArrayList<>(loads);
                Calendar c = Calendar.getInstance();
                c.setTime(dateInit);

                // Item i starts i months before dateInit, so item 0 is the newest cycle.
                for (int i = 0; i < loads; i++) {
                    Date startTime = c.getTime();
                    Date startDate =
                            DateUtils.modifiedDate(startTime, Calendar.MONTH, -i);
                    // cycles starting on day 1 end on the last day of the month
                    Date endDate = (billType == 1) ? DateUtils.lastDayOfMonthFromDate(startDate) :
                            DateUtils.nextCycleDate(startDate);

                    // This applies only to the oldest item, when the count was not capped and
                    // registration came after the bill day. Its start moves to the registration
                    // day, so that first cycle begins at registration. Mutating c is harmless
                    // because no iteration follows.
                    if (i == loads - 1 && elementsToAdd == loads && billType < cal.get(
                            Calendar.DAY_OF_MONTH)) {
                        c.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
                        startDate = DateUtils.modifiedDate(c.getTime(), Calendar.MONTH, -i);
                    }
                    dataSet.add(new DateSelectorModel(i, startDate, endDate));
                }

                // setElements replaces the list without notifying, so the refresh has to follow
                // it.
                adapter.setElements(dataSet);
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Receives the chosen cycle after a row tap.
     */
    public interface DateSelectorListener {
        void onChangeDate(DateSelectorModel dateSelectorModel);
    }
}
