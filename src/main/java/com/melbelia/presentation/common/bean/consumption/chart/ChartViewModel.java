/*
 * Holds one chart series, the ordered list of entries that the chart mapper fills with one point
 * per graph entry.
 */
package com.melbelia.presentation.common.bean.consumption.chart;

import java.util.List;

public class ChartViewModel {

    private List<ChartEntryViewModel> values;

    public List<ChartEntryViewModel> getValues() {
        return values;
    }

    public void setValues(List<ChartEntryViewModel> values) {
        this.values = values;
    }
}
