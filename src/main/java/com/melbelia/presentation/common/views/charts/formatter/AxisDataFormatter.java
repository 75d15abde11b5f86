/*
 * Configures a chart y axis for data amounts: the largest value is rounded up to a power of two,
 * the range is fixed at 0 to that top with a label count derived from it, and each label is
 * formatted by SizeUtils together with the same top.
 */
package com.melbelia.presentation.common.views.charts.formatter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.melbelia.R;
import com.melbelia.presentation.common.utils.SizeUtils;

public class AxisDataFormatter implements YAxisFormatter {
    private Context context;

    private int[] dividedByArray = new int[]{100, 50, 25, 20, 10, 5, 2};

    public AxisDataFormatter(Context context) {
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
                // Every label receives the same rounded top alongside its own value.
                return SizeUtils.humanReadableUnits(value, maxValueRounded);
            }
        });

        return yAxis;
    }

    /**
     * The top is 0 or a power of two, so no divisor yields a count of 6 and this always returns 5:
     * a top of 512 gets labels 0, 128, 256, 384, 512.
     */
    private float getPrettyStep(double maxValueRounded) {
        float granularity = 5;
        for (int divisor : dividedByArray) {
            if ((maxValueRounded % divisor) == 0) {
                float curGranularity = (float) maxValueRounded / divisor + 1f;
                if (curGranularity >= 3 && curGranularity <= 6) {
                    granularity = Math.max(granularity, curGranularity);
                }
            }
        }
        return granularity;
    }

    /**
     * Rounds up to a power of two through the base-2 logarithm, so 300 gives 2^9 = 512.
     */
    private long getPrettyMaxUp(double maxVal) {
        double rounded = Math.ceil(Math.log(maxVal) / Math.log(2));
        return (long) Math.pow(2, rounded);
    }
}
