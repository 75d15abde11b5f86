/*
 * Configures a bar chart for consumption periods and fills it from a group of series. addData
 * clears old values and limit lines, turns each series into a colored data set, sizes the left
 * axis to the largest value and configures the x axis once. It then adds a dashed average line and
 * a legend, and sets a spoken description that addData, drawLimits and setChartValuesDescription
 * build up in the description field. Zoom is horizontal only, up to four times, and a marker view
 * shows on highlighted bars.
 */
package com.melbelia.presentation.common.views.charts;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.melbelia.R;
import com.melbelia.presentation.common.bean.consumption.chart.ChartEntryViewModel;
import com.melbelia.presentation.common.bean.consumption.chart.ChartGroupViewModel;
import com.melbelia.presentation.common.bean.consumption.chart.ChartViewModel;
import com.melbelia.presentation.common.enums.ConsumptionType;
import com.melbelia.presentation.common.utils.ChartUtils;
import com.melbelia.presentation.common.utils.DateUtils;
import com.melbelia.presentation.common.utils.SizeUtils;
import com.melbelia.presentation.common.utils.StringUtils;
import com.melbelia.presentation.common.utils.TimeUtils;
import com.melbelia.presentation.common.views.charts.formatter.AxisCurrencyFormatter;
import com.melbelia.presentation.common.views.charts.formatter.AxisDataFormatter;
import com.melbelia.presentation.common.views.charts.formatter.AxisMessageFormatter;
import com.melbelia.presentation.common.views.charts.formatter.AxisTimeFormatter;
import com.melbelia.presentation.common.views.charts.formatter.YAxisFormatter;
import com.melbelia.presentation.common.views.charts.markerviews.LineChartMarkerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Custom bar chart for consumptions.
 */
public class ConsumptionBarChart extends BarChart {

    /**
     * Accessibility text for the chart: addData resets it to the title, then
     * setChartValuesDescription and drawLimits append to it before it becomes the content
     * description.
     */
    private String description;
    private int spaceBetweenData;
    /**
     * Set by the first drawXAxis call; from then on the x axis keeps its first range and the label
     * list its formatter captured, even across later addData calls.
     */
    private boolean xAxisDrawed;
    private boolean yAxisDrawed;

    public ConsumptionBarChart(Context context) {
        super(context);
        initInvoiceChart();
    }

    public ConsumptionBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInvoiceChart();
    }

    public ConsumptionBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInvoiceChart();
    }

    private void initInvoiceChart() {
        xAxisDrawed = false;
        yAxisDrawed = false;

        spaceBetweenData = 1;
        Description descriptionChart = new Description();
        descriptionChart.setText("");
        setDescription(descriptionChart);
        setDrawBarShadow(false);
        setDrawGridBackground(false);
        setFitBars(true);

        getAxisRight().setEnabled(false);

        setPinchZoom(false);
        setDoubleTapToZoomEnabled(false);
        setScaleYEnabled(false);
        // Horizontal zoom is capped at four times, while vertical scaling and double-tap zoom are
        // off.
        getViewPortHandler().setMaximumScaleX(4f);

        setNoDataText(getContext().getString(R.string.no_data_title));
        setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.textDarkGrayColor));
        // Spoken until addData replaces it with the built description.
        setContentDescription(getContext().getString(R.string.no_data_title));

        addMarkerView();
    }

    public void setSpaceBetweenData(int spaceBetweenData) {
        this.spaceBetweenData = spaceBetweenData;
    }

    /**
     * Method for setting the data on the chart.
     * Every ChartViewModel of the group is drawn as a bar data set with its own color,
     * and the legend and the average limit line are updated.
     * If isAmount is true the values are shown as currency, otherwise they are formatted
     * by the consumption type of the group.
     */
    public void addData(ChartGroupViewModel chartData, boolean isAmount) {
        // Old average lines and values are cleared so that repeated calls don't stack lines; on
        // the first call getData is null and nothing needs clearing.
        if (getData() != null) {
            getAxisLeft().removeAllLimitLines();
            clearValues();
        }

        // For an empty group the chart is left with the cleared values and nothing else changes.
        if (ChartUtils.checkEmptyData(chartData))
            return;

        // Data set i takes colors[i * 2] and the average line takes colors[1], so two series need
        // at least three colors.
        int[] colors = getContext().getResources().getIntArray(R.array.chart_legend_section_color_bars);

        List<IBarDataSet> dataSets = new ArrayList<>();

        Date actualDate = new Date();
        description = getContext().getResources().getString(R.string.accessibility_chart_title, chartData.getTitle());
        // validBills counts entries dated before now (all of them for biannual groups), and
        // maxValue tracks the largest value seen in any series so far.
        int validBills = 0;
        double maxValue = 0;
        double totalAmount = 0;
        for (int i = 0; i < chartData.getCharts().size(); i++) {
            ChartViewModel chartViewModel = chartData.getCharts().get(i);

            List<BarEntry> yVals = new ArrayList<>(chartViewModel.getValues().size());
            List<String> xVals = new ArrayList<>(chartViewModel.getValues().size());

            for (int j = 0; j < chartViewModel.getValues().size(); j++) {
                // Fewer than 15 values turns all zoom off, and nothing here turns it back on for a
                // later, longer series.
                if (chartViewModel.getValues().size() < 15) {
                    setScaleEnabled(false);
                }
                ChartEntryViewModel entry = chartViewModel.getValues().get(j);

                double value = entry.getValue();
                // This is a running sum over every chart's values. drawLimits
                // divides it to get the average.
                totalAmount += value;

                float x = j;
                // The second series is shifted half a slot so its bars sit beside the first: entry
                // 2 of series 0 is centered at 2 and entry 2 of series 1 at 2.5. Any other series
                // keeps the unshifted positions.
                if (i == 1)
                    x = (float) (x + 0.5);
                // Unit values carry the consumption type as the entry's data, while currency
                // values carry none.
                BarEntry barEntry = new BarEntry(x, (float) value, isAmount ? null : chartData.getConsumptionType());
                yVals.add(barEntry);

                xVals.add(entry.getLabel());

                if (value > maxValue)
                    maxValue = value;

                if (actualDate.after(entry.getDate()) || chartData.isBiannual()) {
                    validBills++;
                }
            }

            // Day of the first entry's date, falling back to 20 when reading it throws, for
            // example on an empty series.
            int day;
            try {
                day = DateUtils.getDayOfDate(chartViewModel.getValues().get(0).getDate());
            } catch (Exception e) {
                e.printStackTrace();
                day = 20;
            }
            drawXAxis(chartViewModel, xVals, day);

            // Runs once per series with the running maximum, so the last call sizes the axis for
            // all series.
            drawYAxis(maxValue, chartData.getConsumptionType(), isAmount);

            BarDataSet barDataSet = new BarDataSet(yVals, getContext().getString(R.string.month));
            barDataSet.setDrawValues(false);
            barDataSet.setColor(colors[i * 2]);

            dataSets.add(barDataSet);
        }

        setChartValuesDescription(chartData, isAmount);
        // validBills is halved to count periods rather than entries. Two series of six past months
        // give 12, then 6, so the line shows the combined total per period; integer division turns
        // 7 into 3.
        drawLimits(totalAmount, validBills / 2, chartData.getConsumptionType(), isAmount, colors[1]);
        setContentDescription(description);
        updateLegend(chartData, colors);

        // All sets share one BarData with bars 0.3 wide, which fits a bar at x and its partner at
        // x + 0.5 inside one slot.
        BarData barData = new BarData(dataSets);
        barData.setBarWidth(0.3f);
        setData(barData);

        invalidate();
    }

    private void drawXAxis(ChartViewModel chartViewModel, final List<String> xVals, int day) {
        if (!xAxisDrawed) {
            xAxisDrawed = true;
            XAxis xAxis = getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            // Half a slot of padding on each side keeps the first and last bars inside the axis:
            // six labels give a range of -0.5 to 6.
            xAxis.setAxisMinimum((float) -0.5);
            xAxis.setAxisMaximum(xVals.size());
            xAxis.setLabelCount(7);
            xAxis.setGranularity(1f);
            xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.textGrayColor));
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Positions outside the label list, such as the -0.5 edge, get no label, and a
                    // shifted position like 2.5 truncates to label 2.
                    if (value < 0 || value >= xVals.size())
                        return "";

                    return xVals.get((int) value);
                }
            });
        }
    }

    private void drawYAxis(double maxValue, ConsumptionType type, boolean isAmount) {
        // Message formatting is the default for any type the switch doesn't list.
        YAxisFormatter axisFormatter = new AxisMessageFormatter(getContext());

        if (isAmount) axisFormatter = new AxisCurrencyFormatter(getContext());
        else {
            switch (type) {
                case DATA:
                    axisFormatter = new AxisDataFormatter(getContext());
                    break;
                case VOICE:
                    axisFormatter = new AxisTimeFormatter(getContext());
                    break;
                case MESSAGES:
                    axisFormatter = new AxisMessageFormatter(getContext());
                    break;
            }
        }

        // The formatter applies its scale and labels to the left axis for the given maximum.
        axisFormatter.getYAxisFormatted(getAxisLeft(), maxValue);
    }

    private void drawLimits(double totalAmount, int validBills, ConsumptionType type, boolean isAmount, int color) {
        if (totalAmount > 0) {
            // Average over valid periods: a total of 900 over 3 periods gives 300.
            double avarage = totalAmount / validBills;

            String textNumber;
            String textDescription;

            if (isAmount) {
                textDescription = StringUtils.currencyFormat((float) avarage) + " " + getContext().getString(R.string.currency);
                textNumber = textDescription;
            } else {
                switch (type) {
                    case DATA:
                        textDescription = SizeUtils.humanReadableByteCount((long) avarage, false);
                        textNumber = textDescription;
                        break;
                    case VOICE:
                        TimeUtils timeUtils = new TimeUtils(getContext());
                        textNumber = timeUtils.stringOfDurationWithoutZeros((long) avarage);
                        textDescription = timeUtils.stringOfDurationWithoutZerosDescription((long) avarage);
                        break;
                    case MESSAGES:
                        // Messages are counted whole: an average of 2.6 becomes 3, and the plural
                        // is chosen for 3.
                        textNumber = String.valueOf(Math.round(avarage)) + " " + getContext().getResources().getQuantityString(R.plurals.messages_text, (int) Math.round(avarage));
                        textDescription = textNumber.toLowerCase();
                        // Rounding the line's value as well keeps it level with its label.
                        avarage = Math.round(avarage);
                        break;
                    default:
                        textDescription = "";
                        textNumber = "";
                        break;
                }
            }

            // A message average below 0.5 rounds to 0, so no line is drawn and nothing is added to
            // the description.
            if (avarage == 0) return;

            description += " " + getContext().getString(R.string.accessibility_invoice_average, textDescription + ".");

            // The dashed line sits on the left axis at the average and is labelled with the
            // formatted value in the given color.
            LimitLine line = new LimitLine((float) avarage, textNumber);
            line.setLineWidth(2);
            line.enableDashedLine(10, 10, 0);
            line.setLineColor(color);
            line.setTextColor(color);
            line.setTextSize(14f);

            getAxisLeft().addLimitLine(line);
        }
    }

    private void updateLegend(ChartGroupViewModel chartData, int[] colors) {
        List<String> labels = chartData.getLegend();
        List<LegendEntry> legendList = new ArrayList<>();
        // Legend entry i takes colors[i % colors.length], wrapping past the end of the array: with
        // five colors the sixth label reuses colors[0].
        for (int i = 0; labels != null && i < labels.size(); i++) {
            legendList.add(new LegendEntry(labels.get(i),
                    Legend.LegendForm.DEFAULT,
                    Float.NaN,
                    Float.NaN,
                    null,
                    colors[i % colors.length]));
        }

        // A null label list leaves the legend as it was, and any failure while configuring it is
        // printed and ignored.
        if (labels != null) {
            try {
                Legend legend = getLegend();
                legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                legend.setForm(Legend.LegendForm.CIRCLE);
                legend.setTextSize(10f);
                legend.setTextColor(ContextCompat.getColor(getContext(), R.color.textDarkGrayColor));
                legend.setYEntrySpace(0f);
                legend.setXEntrySpace(4f);
                legend.setMaxSizePercent(.8f);
                legend.setWordWrapEnabled(true);
                legend.setCustom(legendList);

                getLegend().setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void addMarkerView() {
        LineChartMarkerView lineChartMarkerView = new LineChartMarkerView(getContext(), R.layout.view_chart_bubble);
        // The marker is linked to this chart and then installed as the bubble shown for a
        // highlighted entry.
        lineChartMarkerView.setChartView(this);
        setMarker(lineChartMarkerView);
    }

    private void setChartValuesDescription(ChartGroupViewModel chartData, boolean isAmount) {
        Date actualDate = new Date();
        // Reads the first two series by index, so the group must hold at least two, each with a
        // value for every index of getDates.
        List<ChartEntryViewModel> invoiceValues = chartData.getCharts().get(0).getValues();
        List<ChartEntryViewModel> voiceValues = chartData.getCharts().get(1).getValues();
        StringBuilder text = new StringBuilder();
        List<Date> dates = chartData.getDates();
        for (int i = 0; i < dates.size(); i++) {
            // Only past periods are described, or all of them for biannual groups, matching how
            // validBills counts entries.
            if (actualDate.after(dates.get(i)) || chartData.isBiannual()) {
                String dateTextDescription = ChartUtils.getDateValueDescription(dates.get(i), chartData.getGraphType());
                String valuesTextDescription = ChartUtils.getValueDescription(invoiceValues.get(i).getValue(), voiceValues.get(i).getValue(), chartData.getConsumptionType(), isAmount, getContext());
                text.append(getContext().getResources().getString(R.string.accessibility_bar_chart_entry, " " + dateTextDescription, valuesTextDescription));
            }
        }
        // This text follows the title and comes before the average that drawLimits adds, because
        // addData calls this method first.
        description += text.toString();
    }
}
