/*
 * Common contract: configure the given axis for a largest value of maxValue and return it.
 */
package com.melbelia.presentation.common.views.charts.formatter;

import com.github.mikephil.charting.components.YAxis;

public interface YAxisFormatter {
    YAxis getYAxisFormatted(YAxis yAxis, double maxValue);
}
