/*
 * Renders a donut chart of amounts by category, with the total written in the hole. addConsumption
 * turns each category into one slice colored by SubscriptionUtils and builds the center text,
 * which also stores the formatted total in the amount field. The accessibility delegate reads that
 * field whenever node info is built, so screen readers announce the latest total. A private span
 * class shrinks and raises the decimal part of the total.
 */
package com.melbelia.presentation.common.views.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.melbelia.R;
import com.melbelia.presentation.common.bean.consumption.total.CategoryAmountViewModel;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;
import com.melbelia.presentation.common.utils.StringUtils;
import com.melbelia.presentation.common.utils.SubscriptionUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class ConsumptionPieChart extends PieChart {
    /**
     * Formatted total with an apostrophe separator and euro sign, set by
     * generateCenterSpannableText; null until the first addConsumption.
     */
    private String amount;
    private View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            // Built from amount at request time, so it follows later addConsumption calls without
            // resetting the delegate.
            info.setContentDescription(getContext().getString(R.string.accessibility_pie_chart, amount));
        }

        @Override
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onPopulateAccessibilityEvent(host, event);
        }

        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onInitializeAccessibilityEvent(host, event);
        }
    };


    public ConsumptionPieChart(Context context) {
        super(context);
        initChart();
    }

    public ConsumptionPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChart();
    }

    public ConsumptionPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChart();
    }

    /*
     * Configure chart styles
     */
    private void initChart() {
        // configure chart aesthetics
        Description description = new Description();
        description.setText("");
        setDescription(description);
        // Slices carry no labels: the legend is off and addConsumption hides values.
        getLegend().setEnabled(false);
        animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // Empty no-data text leaves a blank area until data arrives.
        setNoDataText("");
        setDrawHoleEnabled(true);
        setHoleColor(Color.WHITE);
        // Tapping a slice does not highlight it.
        setHighlightPerTapEnabled(false);
        setTransparentCircleColor(Color.WHITE);

        // Set the Accessibility content description
        setAccessibilityDelegate(accessibilityDelegate);
        // accessibilityDelegate is already assigned here because field initializers run before the
        // constructor body calls initChart.
        setContentDescription(getContext().getString(R.string.accessibility_pie_chart, amount));
    }

    /*
     * Clear current chart and add data to the pie
     */
    public void addConsumption(ConsumptionByCycleViewModel pieChartViewModel) {
        if (getData() != null) {
            clearValues();
        }

        // Colors and entries are filled in the same order, so color i belongs to slice i.
        List<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // add data to the pie chart
        for (CategoryAmountViewModel categoryAmount : pieChartViewModel.getCategories()) {
            colors.add(SubscriptionUtils.getColorForCategory(getContext(), categoryAmount));
            // Each slice is sized by the category's price; the pie draws each value as its share
            // of the sum.
            entries.add(new PieEntry(categoryAmount.getPrice().floatValue()));
        }

        // Building the center text also updates amount for accessibility.
        setCenterText(generateCenterSpannableText(pieChartViewModel.getTotalConsumption()));
        PieDataSet dataSet = new PieDataSet(entries, "Consumo total");
        dataSet.setDrawValues(false);
        dataSet.setColors(colors);
        setData(new PieData(dataSet));
        invalidate();
    }

    /*
      * Generate custom text for center of the Pie
     */
    private CharSequence generateCenterSpannableText(Float total) {
        amount = StringUtils.currencyFormat(total) + "€";
        Typeface typeface = TypefaceUtils.load(getContext().getAssets(), getContext().getString(R.string.font_regular));

        SpannableString s = new SpannableString("TOTAL\n");
        s.setSpan(new RelativeSizeSpan(.8f), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.textGrayColor)), 0, s.length(), 0);

        // Split the amount at the decimal comma (or the currency symbol) so that the cents can be styled separately.
        String[] splittedString;
        // For "12,50€" the parts are "12" and "50€", and for "12€" splitting on the symbol gives
        // "12". The comma replacement keeps the length, so splittedString[0].length() still marks
        // the separator: "12'50€" raises "'50€", and "12€" raises only "€".
        if (amount.contains(",")) {
            splittedString = amount.split(",");
        } else {
            splittedString = amount.split("€");
        }

        // Replace the comma with an apostrophe
        amount = amount.replace(",","'");

        // Spannable string for the amount value
        SpannableString sAmount = new SpannableString(amount);
        // Custom font face
        sAmount.setSpan(new CalligraphyTypefaceSpan(typeface), 0, sAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Increase size of the amount
        sAmount.setSpan(new RelativeSizeSpan(2.5f), 0, sAmount.length(), 0);
        // Change color to orange
        sAmount.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.orangeMelbelia)), 0, sAmount.length(), 0);
        // Use the custom superscript span to give the cents a superscript look
        sAmount.setSpan(new TopAlignSuperscriptSpan(0.35f), splittedString[0].length(), sAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The gray TOTAL line sits above the styled amount in one CharSequence.
        return TextUtils.concat(s, sAmount);
    }

    /*
     * Class to style the superscripts of the center text
     */
    @SuppressLint("ParcelCreator")
    private class TopAlignSuperscriptSpan extends SuperscriptSpan {
        /**
         * Superscript text is drawn at half the surrounding size.
         */
        int fontScale = 2;
        /**
         * Fraction of the ascent difference not used to lift the text; 0 lifts it by the full
         * difference.
         */
        float shiftPercentage = 0;

        TopAlignSuperscriptSpan() {
        }

        /**
         * Values outside the open range (0,1) are ignored and leave the shift at 0.
         */
        TopAlignSuperscriptSpan(float shiftPercentage) {
            if (shiftPercentage > 0 && shiftPercentage < 1) {
                this.shiftPercentage = shiftPercentage;
            }
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            // The ascent is read before shrinking, and both ascents are negative.
            float ascent = tp.ascent();
            tp.setTextSize(tp.getTextSize() / fontScale);
            float newAscent = tp.getFontMetrics().ascent;
            // Shift = (1 - p) * (oldAscent - newAscent), a negative value that moves the text up:
            // an ascent of -40 halved to -20 with p = 0.35 moves the baseline by 0.65 * -20 = -13
            // pixels.
            tp.baselineShift = (int) (tp.baselineShift + (ascent - shiftPercentage * ascent - (newAscent - shiftPercentage * newAscent)));
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            // Measuring uses the same reduced size and shift, so the measured width matches the
            // drawn text.
            updateDrawState(paint);
        }

    }
}
