/*
 * Configures a chart y axis for currency amounts: it rounds the largest value up to a tidy top,
 * derives a label count from that top, fixes the range at 0 to the top and labels each tick as an
 * amount plus the currency string.
 */
package com.melbelia.presentation.common.views.charts.formatter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.melbelia.R;
import com.melbelia.presentation.common.utils.StringUtils;

public class AxisCurrencyFormatter implements YAxisFormatter {
    private Context context;

    private int[] dividedByArray = new int[]{100, 50, 25, 20, 10, 5, 2};

    public AxisCurrencyFormatter(Context context) {
        this.context = context;
    }

    @Override
    public YAxis getYAxisFormatted(YAxis yAxis, double maxVal) {
        final long maxValueRounded = getPrettyMaxUp(maxVal);
        float granularity = getPrettyStep(maxValueRounded);
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(maxValueRounded);
        // Forcing the count spaces the labels evenly from 0 to the top, so 100 with 6 labels steps
        // by 20.
        yAxis.setLabelCount((int) granularity, true);
        yAxis.setTextColor(ContextCompat.getColor(context, R.color.textGrayColor));
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return StringUtils.currencyFormat(value) + " " + context.getString(R.string.currency);
            }
        });

        return yAxis;
    }

    /**
     * Starts at 5 and only rises to 6 when some divisor splits the top into exactly 5 steps: 100
     * gives 6 through 20, while 38 stays at 5.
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
     * Below half the next power of ten the top is max + 1 truncated (37 gives 38); otherwise it is
     * rounded up to a multiple of that power (73 gives 100, 640 gives 1000).
     */
    private long getPrettyMaxUp(double maxVal) {
        double pot10 = Math.pow(10, (int) (Math.log10(maxVal) + 1));
        double mediumpot10 = pot10 / 2;
        if (mediumpot10 > maxVal) {
            return (long) (maxVal + 1);
        } else {
            return (long) (Math.ceil(maxVal / pot10) * pot10);
        }
    }
}
