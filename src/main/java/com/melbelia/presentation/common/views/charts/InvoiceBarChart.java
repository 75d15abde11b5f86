/*
 * Plots one gray bar per invoice with its charge, month abbreviations on the X axis and a dashed
 * orange line at the mean charge. addInvoiceList does all the work: it clears old values, builds
 * bar entries and labels in list order, sizes both axes from the count and the largest charge,
 * adds the average line and accumulates a spoken sentence per invoice. The spoken text lives in a
 * field that the accessibility delegate copies into node info, so it reflects the latest call.
 */
package com.melbelia.presentation.common.views.charts;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.melbelia.R;
import com.melbelia.domain.bean.InvoiceBo;
import com.melbelia.presentation.common.utils.DateUtils;
import com.melbelia.presentation.common.views.charts.markerviews.LineChartMarkerView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class InvoiceBarChart extends BarChart {

    /**
     * Minimum number of bar slots on the X axis, so one or two invoices are not stretched across
     * the whole width.
     */
    private static final int MIN_INVOICES_SIZE = 3;
    /**
     * Spoken text: the no-data title after init, then one sentence per invoice plus the average,
     * rebuilt on each non-empty addInvoiceList call.
     */
    private String contentDescription;
    private View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            // Read at request time, so it follows later data changes.
            info.setContentDescription(contentDescription);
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

    public InvoiceBarChart(Context context) {
        super(context);
        initInvoiceChart();
    }

    public InvoiceBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInvoiceChart();
    }

    public InvoiceBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInvoiceChart();
    }

    private void initInvoiceChart() {
        Description description = new Description();
        description.setText("");
        setDescription(description);

        // Zoom is off, so all bars are always shown at once.
        setScaleEnabled(false);
        setDrawBarShadow(false);
        setDrawGridBackground(false);
        setFitBars(true);

        getLegend().setEnabled(false);
        animateXY(1500, 2000);
        getAxisRight().setEnabled(false);
        setHighlightFullBarEnabled(false);
        setNoDataText(getContext().getString(R.string.no_invoice_data_chart_title));
        setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.textDarkGrayColor));

        // Set the Accessibility content description
        setAccessibilityDelegate(accessibilityDelegate);
        // Until invoices are added, screen readers hear the same text drawn on the empty chart.
        contentDescription = getContext().getString(R.string.no_invoice_data_chart_title);
        setContentDescription(contentDescription);

        addMarkerView();
    }

    /*
     * Add a list of invoice data to the chart
     */
    public void addInvoiceList(List<InvoiceBo> invoiceList) {
        if (getData() != null) {
            clearValues();
        }

        // Null or empty input leaves the chart cleared with its no-data text, and
        // contentDescription is not rebuilt.
        if (invoiceList == null || invoiceList.size() == 0) {
            return;
        }

        List<BarEntry> yValues = new ArrayList<>(invoiceList.size());
        List<String> xValues = new ArrayList<>(invoiceList.size());
        // For accessibility, start with an empty content description
        contentDescription = "";
        float max = 0.0f;
        double totalCharge = 0;

        for (int i = 0; i < invoiceList.size(); i++) {
            InvoiceBo invoice = invoiceList.get(i);
            // The charge is unboxed to a float for the bar and the sentence, while the running sum
            // is kept as a double.
            float total = invoice.getCharge();
            // Sum the total values for an average
            totalCharge += invoice.getCharge().floatValue();
            yValues.add(new BarEntry(i, total));

            // The end date, in milliseconds, names the invoice period.
            Date period = new Date(invoice.getEndDate());
            // The label is the month abbreviation with dots stripped and its first letter
            // capitalized; label i belongs to bar i.
            xValues.add(WordUtils.capitalize(DateUtils.stringFromDate(period, "MMM").replaceAll("\\.","")));

            // In order to make the individual contentDescription for the accessibility, grab
            // the end date of the invoice period and prepare the description to append to the global description
            String date = DateUtils.stringFromDate(period, "MMMM yyyy");
            // Sentences are joined without separators in list order, with the raw float followed
            // by the currency string.
            String description = getContext().getString(R.string.accessibility_invoice_graph, date, total+getContext().getString(R.string.currency) + ".");
            contentDescription += description;

            if (total > max) {
                max = total;
            }
        }

        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Bar i is centered on x = i with half a slot on each side; with 2 invoices the axis still
        // runs from -0.5 to 2.5, leaving an empty third slot.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(Math.max(MIN_INVOICES_SIZE, invoiceList.size()) - 0.5f);
        // One label per invoice.
        xAxis.setLabelCount(invoiceList.size());
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.textGrayColor));

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Empty slots beyond the invoices get no label.
                if (value < 0 || value >= xValues.size()) {
                    return "";
                }

                return xValues.get((int) value);
            }
        });

        YAxis yAxis = getAxisLeft();
        // The top sits 10% above the highest charge, rounded up, split into four steps: a maximum
        // of 87.3 gives ceil(96.03) = 97 and a granularity of ceil(24.25) = 25.
        double maxDouble = Math.ceil(max + (max / 10));
        double granularity = Math.ceil(maxDouble / 4);
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum((float) maxDouble);
        yAxis.setGranularity((float) granularity);
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.textGrayColor));
        // Old limit lines are removed so repeated calls do not stack average lines.
        yAxis.removeAllLimitLines();

        // calculate bar chart average
        if (totalCharge > 0) {
            double average = totalCharge / invoiceList.size();
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            // Rounds down to at most two decimals, so 45.678 prints as 45.67 and 40.0 as 40; the
            // line itself is placed at the unrounded average.
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            String averageString = decimalFormat.format(average);

            LimitLine averageLine = new LimitLine((float) average, averageString + getContext().getString(R.string.currency));
            averageLine.setLineWidth(2);
            averageLine.enableDashedLine(10, 10, 0);
            averageLine.setLineColor(ContextCompat.getColor(getContext(), R.color.orangeMelbelia));
            averageLine.setTextColor(ContextCompat.getColor(getContext(), R.color.orangeMelbelia));
            averageLine.setTextSize(15);
            yAxis.addLimitLine(averageLine);

            // Append the average string to the content description
            contentDescription += getContext().getString(R.string.accessibility_invoice_average, averageString + getContext().getString(R.string.currency) + ".");
        }

        // The legend is disabled in initInvoiceChart, so this label is not drawn.
        BarDataSet dataSet = new BarDataSet(yValues, getContext().getString(R.string.month));
        dataSet.setDrawValues(false);
        dataSet.setColor(ContextCompat.getColor(getContext(), R.color.invoice_gray_bar_chart));

        BarData data = new BarData(dataSet);
        // Each bar takes 0.8 of its one-unit slot, leaving a 0.2 gap between bars.
        data.setBarWidth(0.8f);

        setData(data);
        invalidate();
    }

    /*
     * Add marker to the clicked bar
     */
    private void addMarkerView() {
        // The same bubble layout as the line chart is shown over a tapped bar.
        LineChartMarkerView mv = new LineChartMarkerView(getContext(), R.layout.view_chart_bubble);
        mv.setChartView(this); // For bounds control
        setMarker(mv);
    }
}
