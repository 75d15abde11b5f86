package com.melbelia.presentation.common.bean.consumption.chart;

import java.util.Date;

/**
 * One point of a chart: its value, day and axis label.
 */
public class ChartEntryViewModel {

    private Double value;
    private Date date;
    private String label;

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
