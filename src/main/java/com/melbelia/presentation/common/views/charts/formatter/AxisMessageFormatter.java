/*
 * Configures a chart y axis for message counts: the largest value is rounded up to a tidy top, a
 * label count of at most 7 is derived from it, the range is fixed at 0 to the top and labels are
 * printed as whole numbers.
 */
package com.melbelia.presentation.common.views.charts.formatter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.melbelia.R;

public class AxisMessageFormatter implements YAxisFormatter {
    private Context context;
    private int[] dividedByArray = new int[]{100, 50, 25, 20, 10, 5, 2};

    public AxisMessageFormatter(Context context) {
        this.context = context;
    }

    @Override
    public YAxis getYAxisFormatted(YAxis yAxis, double maxVal) {
        final long maxValueRounded = getPrettyMaxUp(maxVal);
        float granularity = getPrettyStep(maxValueRounded);
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(maxValueRounded);
        yAxis.setLabelCount((int) granularity, true);
        yAxis.setTextColor(ContextCompat.getColor(context, R.color.textGrayColor));
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates, so forced labels that fall between integers show the lower
                // one: a top of 38 with 7 labels shows 6 for the tick at 6.33.
                return String.valueOf((int) value);
            }
        });

        return yAxis;
    }

    /**
     * Starts at one label per unit. When that gives more than 7 labels, the largest count from
     * 3 to 6 that splits the max into whole steps is used instead: 10 gives 6, 100 gives 6.
     * Otherwise the result is min(7, max + 1): 4 gives labels 0..4, and 6 gives 7.
     */
    private float getPrettyStep(double maxValueRounded) {
        float granularity = (float) maxValueRounded + 1f;
        float prettyGranularity = 0f;
        for (int divisor : dividedByArray) {
            if ((maxValueRounded % divisor) == 0) {
                float curGranularity = (float) maxValueRounded / divisor + 1f;
                if (curGranularity >= 3 && curGranularity <= 6) {
                    prettyGranularity = Math.max(prettyGranularity, curGranularity);
                }
            }
        }
        if (granularity > 7 && prettyGranularity > 0) {
            granularity = prettyGranularity;
        }
        return Math.min(7, granularity);
    }

    /**
     * Below half the next power of ten the top grows by 2 for an even max and by 1 otherwise, so
     * whole inputs end on an even top (4 gives 6, 3 gives 4, 37 gives 38); from the halfway point
     * on it rounds up to a multiple of that power (7 gives 10).
     */
    private long getPrettyMaxUp(double maxVal) {
        double pot10 = Math.pow(10, (int) (Math.log10(maxVal) + 1));
        double mediumpot10 = pot10 / 2;
        if (mediumpot10 > maxVal) {
            if (maxVal % 2 == 0) {
                return (long) (maxVal + 2);
            }
            return (long) (maxVal + 1);
        } else {
            return (long) (Math.ceil(maxVal / pot10) * pot10);
        }
    }
}
