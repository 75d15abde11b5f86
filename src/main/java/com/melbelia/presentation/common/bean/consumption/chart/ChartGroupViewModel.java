package com.melbelia.presentation.common.bean.consumption.chart;

import java.util.List;
import java.util.Date;
import com.melbelia.presentation.common.enums.ConsumptionType;
import com.melbelia.presentation.common.enums.GraphType;

/**
 * One page of charts: the kind of graph, its title, legend, series and days.
 */
public class ChartGroupViewModel {

    private GraphType graphType;
    private ConsumptionType consumptionType;
    private String title;
    private List<String> legend;
    private List<ChartViewModel> charts;
    private List<Date> dates;

    public GraphType getGraphType() {
        return graphType;
    }

    public void setGraphType(GraphType graphType) {
        this.graphType = graphType;
    }

    public ConsumptionType getConsumptionType() {
        return consumptionType;
    }

    public void setConsumptionType(ConsumptionType consumptionType) {
        this.consumptionType = consumptionType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getLegend() {
        return legend;
    }

    public void setLegend(List<String> legend) {
        this.legend = legend;
    }

    public List<ChartViewModel> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartViewModel> charts) {
        this.charts = charts;
    }

    public List<Date> getDates() {
        return dates;
    }

    public void setDates(List<Date> dates) {
        this.dates = dates;
    }

    /** The six-month graphs, one point per bill cycle. */
    public boolean isBiannual() {
        return graphType == GraphType.BIANNUAL_CHARGE || graphType == GraphType.BIANNUAL_DURATION;
    }

}
