/*
 * Draws cumulative consumption curves over a period, one per chart in the input. Entries dated
 * after the current moment are replaced by a projection built from the average daily rate of the
 * last past entry. addData is the entry point: it clears old values and turns each ChartViewModel
 * into two data sets, a filled area for past values and a gray line with per-point circle colors
 * for the whole period. It then sets up the X axis labels, the Y axis formatter for the
 * consumption type and the custom legend, and builds a spoken content description. Each
 * constructor calls initChart, which sets the chart's look, its zoom limits and the tap marker.
 */
package com.melbelia.presentation.common.views.charts;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.melbelia.R;
import com.melbelia.presentation.common.bean.consumption.chart.ChartEntryViewModel;
import com.melbelia.presentation.common.bean.consumption.chart.ChartGroupViewModel;
import com.melbelia.presentation.common.bean.consumption.chart.ChartViewModel;
import com.melbelia.presentation.common.enums.ConsumptionType;
import com.melbelia.presentation.common.utils.ChartUtils;
import com.melbelia.presentation.common.utils.DeviceUtils;
import com.melbelia.presentation.common.views.charts.formatter.AxisDataFormatter;
import com.melbelia.presentation.common.views.charts.formatter.AxisMessageFormatter;
import com.melbelia.presentation.common.views.charts.formatter.AxisTimeFormatter;
import com.melbelia.presentation.common.views.charts.formatter.YAxisFormatter;
import com.melbelia.presentation.common.views.charts.markerviews.LineChartMarkerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConsumptionLineChart extends LineChart {
    /**
     * Accessibility text rebuilt on each addData call that passes the empty-data check: the chart
     * title, then the accumulated amount, then an estimate sentence when projected points exist.
     */
    private String description;

    public ConsumptionLineChart(Context context) {
        super(context);
        initChart();
    }

    public ConsumptionLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChart();
    }

    public ConsumptionLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChart();
    }

    private void initChart() {
        // configure chart aesthetics
        Description description = new Description();
        description.setText("");
        setDescription(description);
        // Only horizontal zoom is possible: pinch and double-tap zoom are off, Y scaling is
        // disabled and X can be stretched to at most four times.
        setPinchZoom(false);
        setDoubleTapToZoomEnabled(false);
        setScaleYEnabled(false);
        getViewPortHandler().setMaximumScaleX(4.0f);
        setDrawGridBackground(false);
        // Only the left axis carries values; addYAxis formats it.
        getAxisRight().setEnabled(false);
        setNoDataText(getContext().getString(R.string.no_data_title));
        setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.textDarkGrayColor));

        // Until addData succeeds, screen readers announce the same no-data text that is drawn on
        // the empty chart.
        setContentDescription(getContext().getString(R.string.no_data_title));

        // Initialize the marker view for this chart
        addMarkerView();
    }

    /*
     * Clear current chart and adds a new data
     */
    public void addData(ChartGroupViewModel lines) {
        // Old values are removed before the empty check, so empty input leaves a blank chart
        // showing the no-data text instead of stale lines.
        if (getData() != null) {
            clearValues();
        }

        // check if there is data to draw
        if (ChartUtils.checkEmptyData(lines)) {
            return;
        }

        // create a data object with the datasets
        LineData data = new LineData();
        // Sized from the first chart, but labels are appended for every value of every non-empty
        // line, so the X axis formatter reads the first line's labels by index.
        List<String> labels = new ArrayList<>(lines.getCharts().get(0).getValues().size());
        // Both color arrays are indexed by line number modulo their length, so line i gets the
        // same legend color here and in addLegends.
        int[] legendColors = getContext().getResources().getIntArray(R.array.chart_legend_section_color);
        int[] fillColors = getContext().getResources().getIntArray(R.array.chart_fill_line_colors);

        // For accessibility, include the chart title
        description = getContext().getResources().getString(R.string.accessibility_chart_title, lines.getTitle());

        Date now = new Date();
        float maxX = 0, maxY = 0;
        Double firstAccumConsump = 0.0, firstEstimated = 0.0, secondAccumConsump = 0.0, secondEstimated = 0.0;
        Boolean isEstimated = false;
        for (int i = 0; i < lines.getCharts().size(); i++) {
            ChartViewModel line = lines.getCharts().get(i);
            if (ChartUtils.checkEmptyData(line)) {
                continue;
            }

            List<Entry> accumulatedConsumption = new ArrayList<>(line.getValues().size());
            List<Entry> actualConsumption = new ArrayList<>(line.getValues().size());
            List<Integer> circlesColors = new ArrayList<>(line.getValues().size());
            // lastAccum is the base for projections: it starts at (0,0) and afterwards holds the
            // latest entry dated before now.
            Entry entry, lastAccum = new Entry(0,0);
            double value;
            // convert all values to entry object
            maxX = Math.max(line.getValues().size(), maxX);
            for (int j = 0; j < line.getValues().size(); j++) {
                ChartEntryViewModel partialData = line.getValues().get(j);
                // The stored value is truncated to a whole number before plotting.
                value = partialData.getValue().longValue();

                if (partialData.getDate().after(now)) {
                    // if data is estimated data, inflate last values with the average daily consumption
                    value = (lastAccum.getY() / (lastAccum.getX() + 1)) * (j + 1);

                    if (!isEstimated) {
                        isEstimated = true;
                    }
                }

                // keep the previous entry as the base for the estimation
                entry = lastAccum;
                lastAccum = new Entry(j, (float) value, lines.getConsumptionType());

                // check for the max value inflated by the estimated consumption rate
                if(value > maxY) {
                    maxY = (long) value;
                }

                labels.add(partialData.getLabel());
                // grey lines color for future days
                if (partialData.getDate().after(now)) {
                    circlesColors.add(ContextCompat.getColor(getContext(), R.color.gray_line_graph));
                } else {
                    circlesColors.add(legendColors[i % legendColors.length]);
                    actualConsumption.add(lastAccum);
                }
                accumulatedConsumption.add(lastAccum);

                // if the date is not earlier than today, the estimation doesn't move the base
                if (!partialData.getDate().before(now)) {
                    lastAccum = entry;
                }
            }

            // Gray line over the whole period, with circle colors taken point by point from
            // circlesColors; values and highlight crosshairs are hidden.
            LineDataSet lineDataSet = new LineDataSet(accumulatedConsumption, "Consumo acumulado");
            lineDataSet.setDrawValues(false);
            lineDataSet.setColor(ContextCompat.getColor(getContext(), R.color.gray_line_graph));
            lineDataSet.setCircleRadius(2f);
            lineDataSet.setLineWidth(1f);
            lineDataSet.setCircleColors(circlesColors);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setDrawVerticalHighlightIndicator(false);

            // Invisible line with a filled area under the past values only; its fill color cycles
            // by line index.
            LineDataSet lineDataSetPlain = new LineDataSet(actualConsumption, "");
            lineDataSetPlain.setDrawCircles(false);
            lineDataSetPlain.setDrawCircleHole(false);
            lineDataSetPlain.setDrawValues(false);
            lineDataSetPlain.setColor(ContextCompat.getColor(getContext(), R.color.transparent));
            lineDataSetPlain.setDrawFilled(true);
            lineDataSetPlain.setFillColor(fillColors[i % fillColors.length]);
            lineDataSetPlain.setDrawHorizontalHighlightIndicator(false);
            lineDataSetPlain.setDrawVerticalHighlightIndicator(false);

            // The fill set is added before the gray line so the line is drawn over the filled
            // area.
            data.addDataSet(lineDataSetPlain);
            data.addDataSet(lineDataSet);

            // Grab the values for the accessibility description
            if (i == 0) {
                // actualConsumption.size() - 1 indexes the last past value in the raw list only
                // while past dates form the leading part of the list; that raw value keeps its
                // decimals, and the estimate is the last plotted Y, the projection at period end
                // when future points exist.
                firstAccumConsump = actualConsumption.isEmpty() ? 0.0 : line.getValues().get(actualConsumption.size() - 1).getValue();
                firstEstimated = (double) accumulatedConsumption.get(accumulatedConsumption.size() - 1).getY();
            } else {
                secondAccumConsump = actualConsumption.isEmpty() ? 0.0 : line.getValues().get(actualConsumption.size() - 1).getValue();
                secondEstimated = (double) accumulatedConsumption.get(accumulatedConsumption.size() - 1).getY();
            }
        }

        // Axes and legend are configured before setData, and invalidate then redraws with the new
        // data.
        addXAxis(labels, maxX);
        addYAxis(maxY, lines.getConsumptionType());
        addLegends(lines.getLegend());
        setData(data);
        invalidate();

        // Set the Accessibility content description
        List<Date> dates = lines.getDates();
        // The spoken range ends at the last date, or at now when that date is not in the past,
        // since later points are only estimates.
        String initialDate = ChartUtils.getDateValueDescription(dates.get(0), lines.getGraphType());
        Date endDate = dates.get(dates.size()-1);
        String finalDate = endDate.before(now) ? ChartUtils.getDateValueDescription(endDate, lines.getGraphType())
                : ChartUtils.getDateValueDescription(now, lines.getGraphType());
        String amount = ChartUtils.getValueDescription(firstAccumConsump, secondAccumConsump, lines.getConsumptionType(), false, getContext());
        description += " " + getContext().getString(R.string.accessibility_line_chart_accum,
                initialDate, finalDate, amount);

        // If there's estimated data mention it in the accessibility description
        if (isEstimated) {
            // The estimate sentence uses the last plotted values of the first and second lines.
            amount = ChartUtils.getValueDescription(firstEstimated, secondEstimated, lines.getConsumptionType(), false, getContext());
            description += " " + getContext().getString(R.string.accessibility_line_chart_estimated, amount);
        }

        setContentDescription(description);
    }

    /*
     * Add marker to the view clicked
     */
    private void addMarkerView() {
        // A tapped point shows a bubble inflated from view_chart_bubble, which setMarker makes the
        // chart draw on highlight.
        LineChartMarkerView mv = new LineChartMarkerView(getContext(), R.layout.view_chart_bubble);
        mv.setChartView(this); // For bounds control
        setMarker(mv);
    }

    /*
     * Adds a custom legend with the given labels to the chart
     */
    private void addLegends(List<String> labels) {
        // Entry i uses the same color as the past circles of line i, cycling when there are more
        // labels than colors.
        int[] legendColors = getContext().getResources().getIntArray(R.array.chart_legend_section_color);

        // create a custom legend
        List<LegendEntry> legends = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            // NaN form size and line width make the library fall back to the legend's defaults.
            legends.add(new LegendEntry(labels.get(i), Legend.LegendForm.DEFAULT, Float.NaN, Float.NaN, null, legendColors[i % legendColors.length]));
        }

        // Styling failures are only logged, and the legend keeps whatever settings were applied
        // before the exception.
        try {
            Legend legend = getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            legend.setForm(Legend.LegendForm.CIRCLE);
            legend.setTextSize(10f);
            legend.setTextColor(ContextCompat.getColor(getContext(), R.color.textDarkGrayColor));
            legend.setXEntrySpace(4f);
            legend.setWordWrapEnabled(true);
            // setCustom replaces the entries the library would derive from the data sets, which
            // include the unnamed fill sets.
            legend.setCustom(legends);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Add format values for the Y Axis
     */
    private void addYAxis(Float max, ConsumptionType type) {
        // The messages formatter is the default, so a type not matched in the switch still gets
        // one.
        YAxisFormatter yAxisFormatter = new AxisMessageFormatter(getContext());
        switch (type) {
            case DATA:
                yAxisFormatter = new AxisDataFormatter(getContext());
                break;
            case VOICE:
                yAxisFormatter = new AxisTimeFormatter(getContext());
                break;
            case MESSAGES:
                yAxisFormatter = new AxisMessageFormatter(getContext());
                break;
        }
        // The formatter receives the largest value, projections included, to lay out the left
        // axis.
        yAxisFormatter.getYAxisFormatted(getAxisLeft(), max);
    }

    /*
     * Add format the X Axis to show a specific text extracted from a list
     */
    private void addXAxis(final List<String> labels, float max) {
        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // The axis spans 0 to the longest line's value count in one-unit steps, so each index maps
        // to one label; phones show 7 labels, tablets 10.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(max);
        xAxis.setLabelCount(DeviceUtils.isTablet(getContext()) ? 10: 7);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.textGrayColor));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // check if the x axis is out of bounds
                if (value < 0 || value >= labels.size()) {
                    return "";
                }

                return labels.get((int) value);
            }
        });
    }
}
