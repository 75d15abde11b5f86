/*
 * Configures a chart y axis for durations: the largest value is rounded up through TimeUtils in
 * whole-minute terms, the label count comes from the minutes in that top, the range is fixed at 0
 * to the top and each label is printed by TimeUtils as a duration.
 */
package com.melbelia.presentation.common.views.charts.formatter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.melbelia.R;
import com.melbelia.presentation.common.utils.TimeUtils;

public class AxisTimeFormatter implements YAxisFormatter {

    private int[] dividedByArray = new int[]{100, 50, 25, 20, 10, 5, 2};
    private Context context;

    public AxisTimeFormatter(Context context) {
        this.context = context;
    }

    @Override
    public YAxis getYAxisFormatted(YAxis yAxis, double maxVal) {
        // Created once per call and captured by the label formatter below.
        final TimeUtils timeUtils = new TimeUtils(context);
        final long maxValueRounded = getPrettyMaxUp(maxVal);
        float granularity = getPrettyStep(maxValueRounded);
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(maxValueRounded);
        yAxis.setLabelCount((int) granularity, true);
        yAxis.setTextColor(ContextCompat.getColor(context, R.color.textGrayColor));
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Rounding up before the cast means a label at a fractional position never prints
                // less than its position.
                return timeUtils.prettyPrintDuration((long)Math.ceil(value));
            }
        });

        return yAxis;
    }

    /**
     * Tops of 60 or less, including the 60 used when the max is under a minute, get 4 labels, so a
     * top of 60 shows 0, 20, 40, 60. Larger tops run the divisor search on the minute count; its
     * integer division is exact because it only runs when the modulo is 0.
     */
    private float getPrettyStep(double maxValueRounded) {
        Long minutes = TimeUtils.minutesOfDuration((long) maxValueRounded);
        if (maxValueRounded <= 60.0) {
            return 4;
        }
        float granularity = 5;
        for (int divisor : dividedByArray) {
            if ((minutes % divisor) == 0) {
                float curGranularity = minutes / divisor + 1f;
                if (curGranularity >= 3 && curGranularity <= 6) {
                    granularity = Math.max(granularity, curGranularity);
                }
            }
        }
        return granularity;
    }

    /**
     * The rounding unit follows the digit count of the minutes: 37 minutes is below 50 and passes
     * 10, while 73 minutes passes 100.
     */
    private long getPrettyMaxUp(double maxVal) {
        Long duration = (long)maxVal;
        float minutes = TimeUtils.minutesOfDuration(duration).longValue();
        if (minutes < 1) {
            return (long) 60;
        }
        int exps = (int)(Math.log10(minutes) + 1);
        double pot10 = Math.pow(10, exps);
        double mediumpot10 = pot10 / 2;
        if (mediumpot10 > minutes) {
            return (long) TimeUtils.ceilMinutesOfSeconds(duration, (int) Math.pow(10, exps - 1));
        } else {
            return (long) TimeUtils.ceilMinutesOfSeconds(duration, (int) pot10);
        }
    }
}
