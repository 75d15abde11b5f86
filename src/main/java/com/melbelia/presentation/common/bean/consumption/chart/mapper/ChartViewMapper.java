/*
 * Turns a list of consumption graphs into chart groups for display. One pass over the graphs sorts
 * each keyed series into up to five groups (accumulated, daily amount, daily charge, semester
 * amount and semester charge), adding one chart per matching series. The consumption type picks
 * which part of every graph entry is read (voice, data or messages) and which unit legends the
 * daily and semester amount groups get. Per-point values come from getDuration or getCharge, and
 * x-axis labels come from the two date-label helpers. Groups that got no series are left out, and
 * the returned groups keep a fixed order.
 */
package com.melbelia.presentation.common.bean.consumption.chart.mapper;

import com.melbelia.data.bean.graphs.Graph;
import com.melbelia.data.bean.graphs.GraphEntry;
import com.melbelia.presentation.common.bean.consumption.chart.ChartEntryViewModel;
import com.melbelia.presentation.common.bean.consumption.chart.ChartGroupViewModel;
import com.melbelia.presentation.common.bean.consumption.chart.ChartViewModel;
import com.melbelia.presentation.common.enums.ConsumptionType;
import com.melbelia.presentation.common.enums.GraphType;
import com.melbelia.presentation.common.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ChartViewMapper {

    /**
     * Graphs whose key matches none of the six cases are skipped. Each accepted graph adds one
     * chart to its group or groups, so a key seen twice yields two charts, and the later one
     * replaces the group's dates. Example: input keys daily and biannualRoaming give four groups,
     * in the order daily amount, daily charge, semester amount, semester charge, with no
     * accumulated group.
     */
    public static List<ChartGroupViewModel> toChartViewModel(List<Graph> graphs, ConsumptionType consumptionType) {

        List<ChartGroupViewModel> charts = new ArrayList<>();

        // The chart list for this group is created up front because the accum cases add to it
        // directly. The other groups collect into local lists that are attached only at the end.
        ChartGroupViewModel chartTotalView = new ChartGroupViewModel();
        chartTotalView.setGraphType(GraphType.ACCUM);
        chartTotalView.setConsumptionType(consumptionType);
        chartTotalView.setTitle("CONSUMO ACUMULADO");
        // Same three labels for every consumption type. Because the list comes from Arrays.asList,
        // it cannot grow or shrink.
        List<String> legendTotalView = Arrays.asList("CONSUMO REALIZADO", "CONSUMO REALIZADO ROAMING", "CONSUMO ESTIMADO");
        chartTotalView.setLegend(legendTotalView);
        chartTotalView.setCharts(new ArrayList<ChartViewModel>());

        ChartGroupViewModel chartDailyView = new ChartGroupViewModel();
        chartDailyView.setTitle("CONSUMO DIARIO");
        chartDailyView.setGraphType(GraphType.DAILY_DURATION);
        chartDailyView.setConsumptionType(consumptionType);
        // Stays null for any type other than DATA, VOICE or MESSAGES, a null type included, so the
        // group then gets no legend.
        List<String> legendDailyView = null;
        if (consumptionType == ConsumptionType.DATA) {
            legendDailyView = Arrays.asList("MB/DIA", "MEDIA MB", "MB/DIA (ROAMING)");
        } else if (consumptionType == ConsumptionType.VOICE) {
            legendDailyView = Arrays.asList("MIN/DIA", "MEDIA MIN", "MIN/DIA (ROAMING)");
        } else if (consumptionType == ConsumptionType.MESSAGES) {
            legendDailyView = Arrays.asList("MENSAJES/DIA", "MEDIA MENSAJES", "MENSAJES/DIA (ROAMING)");
        }
        // Legend is only set for the known consumption types
        if (legendDailyView != null) {
            chartDailyView.setLegend(legendDailyView);
        }

        // Filled by both the daily and dailyRoaming cases, in the order those graphs appear in the
        // input.
        List<ChartViewModel> chartsDailyViewList = new ArrayList<>();

        // This group holds daily charges (DAILY_CHARGE) taken from the
        // same "daily" and "dailyRoaming" graphs as the daily duration group.
        ChartGroupViewModel chartDailyChargeView = new ChartGroupViewModel();
        chartDailyChargeView.setTitle("CONSUMO DIARIO SIN BONO (€)");
        chartDailyChargeView.setGraphType(GraphType.DAILY_CHARGE);
        chartDailyChargeView.setConsumptionType(consumptionType);
        // Unlike the amount legends, the charge legends do not depend on the consumption type.
        List<String> legendDailyChargeView = Arrays.asList("€/DIA", "MEDIA €", "€/DIA (ROAMING)");
        chartDailyChargeView.setLegend(legendDailyChargeView);

        List<ChartViewModel> chartsDailyChargeViewList = new ArrayList<>();

        ChartGroupViewModel chartSemesterView = new ChartGroupViewModel();
        chartSemesterView.setTitle("CONSUMO SEMESTRAL");
        chartSemesterView.setGraphType(GraphType.BIANNUAL_DURATION);
        chartSemesterView.setConsumptionType(consumptionType);
        List<String> legendSemesterView = null;
        if (consumptionType == ConsumptionType.DATA) {
            legendSemesterView = Arrays.asList("MB/MES", "MEDIA MB", "MB/MES (ROAMING)");
        } else if (consumptionType == ConsumptionType.VOICE) {
            legendSemesterView = Arrays.asList("MIN/MES", "MEDIA MIN", "MIN/MES (ROAMING)");
        } else if (consumptionType == ConsumptionType.MESSAGES) {
            legendSemesterView = Arrays.asList("MENSAJES/MES", "MEDIA MENSAJES", "MENSAJES/MES (ROAMING)");
        }
        if (legendSemesterView != null) {
            chartSemesterView.setLegend(legendSemesterView);
        }

        List<ChartViewModel> chartsSemesterViewList = new ArrayList<>();

        // This group holds biannual charges (BIANNUAL_CHARGE) taken
        // from the "biannual" and "biannualRoaming" graphs.
        ChartGroupViewModel chartSemesterChargeView = new ChartGroupViewModel();
        chartSemesterChargeView.setTitle("CONSUMO SEMESTRAL SIN BONO (€)");
        chartSemesterChargeView.setGraphType(GraphType.BIANNUAL_CHARGE);
        chartSemesterChargeView.setConsumptionType(consumptionType);
        List<String> legendSemesterChargeView = Arrays.asList("€/MES", "MEDIA €", "€/MES (ROAMING)");
        chartSemesterChargeView.setLegend(legendSemesterChargeView);

        List<ChartViewModel> chartsSemesterChargeViewList = new ArrayList<>();

        for (Graph graph : graphs) {

            // A switch on a String throws NullPointerException when a graph's key is null. Keys
            // not listed here fall through with no effect.
            switch (graph.getKey()) {

                case "accum":

                    ChartViewModel chartAccumView = new ChartViewModel();

                    List<ChartEntryViewModel> chartsAccumValuesView = new ArrayList<>();

                    // Only the non-roaming series records dates, so a group fed only by its
                    // roaming graph never has its dates set by this method.
                    List<Date> dates = new ArrayList<Date>();
                    for (int i = 0; i < graph.getData().size(); i++) {
                        GraphEntry graphEntry = graph.getData().get(i);
                        ChartEntryViewModel chartEntryView = new ChartEntryViewModel();
                        // The point's value is the selected part's duration for this entry, as a
                        // double.
                        chartEntryView.setValue(getDuration(graphEntry, consumptionType).doubleValue());
                        Date date = new Date(graphEntry.getDate());
                        dates.add(date);
                        chartEntryView.setDate(date);
                        // The label carries day and month, for example "5 MAR".
                        chartEntryView.setLabel(getLabelFromDate(date));
                        chartsAccumValuesView.add(chartEntryView);
                    }

                    chartAccumView.setValues(chartsAccumValuesView);
                    // Added straight to the group's list; the size check after the loop decides
                    // whether the group is returned.
                    chartTotalView.getCharts().add(chartAccumView);
                    chartTotalView.setDates(dates);

                    break;

                case "accumRoaming":

                    ChartViewModel chartAccumRoamingView = new ChartViewModel();

                    List<ChartEntryViewModel> chartsAccumRoamingValuesView = new ArrayList<>();
                    for (int i = 0; i < graph.getData().size(); i++) {
                        GraphEntry graphEntry = graph.getData().get(i);
                        ChartEntryViewModel chartEntryView = new ChartEntryViewModel();
                        chartEntryView.setValue(getDuration(graphEntry, consumptionType).doubleValue());
                        Date date = new Date(graphEntry.getDate());
                        chartEntryView.setDate(date);
                        chartEntryView.setLabel(getLabelFromDate(date));
                        chartsAccumRoamingValuesView.add(chartEntryView);
                    }

                    chartAccumRoamingView.setValues(chartsAccumRoamingValuesView);
                    // Whether the roaming chart sits before or after the accum chart depends only
                    // on the input order of the two graphs.
                    chartTotalView.getCharts().add(chartAccumRoamingView);

                    break;

                case "daily":

                    ChartViewModel chartDailyDataView = new ChartViewModel();

                    List<ChartEntryViewModel> chartsDailyValuesView = new ArrayList<>();

                    List<Date> dailyDates = new ArrayList<Date>();
                    for (int i = 0; i < graph.getData().size(); i++) {
                        GraphEntry graphEntry = graph.getData().get(i);
                        ChartEntryViewModel chartEntryView = new ChartEntryViewModel();
                        chartEntryView.setValue(getDuration(graphEntry, consumptionType).doubleValue());
                        Date date = new Date(graphEntry.getDate());
                        dailyDates.add(date);
                        chartEntryView.setDate(date);
                        chartEntryView.setLabel(getLabelFromDate(date));
                        chartsDailyValuesView.add(chartEntryView);
                    }

                    chartDailyDataView.setValues(chartsDailyValuesView);
                    chartsDailyViewList.add(chartDailyDataView);
                    chartDailyView.setDates(dailyDates);

                    // A second pass over the same entries builds the charge series, so the daily
                    // amount and daily charge charts have equal length and matching dates.
                    ChartViewModel chartDailyChargeDataView = new ChartViewModel();
                    List<ChartEntryViewModel> chartsDailyChargeValuesView = new ArrayList<>();
                    for (int i = 0; i < graph.getData().size(); i++) {
                        GraphEntry graphEntry = graph.getData().get(i);
                        ChartEntryViewModel chartEntryView = new ChartEntryViewModel();
                        // getCharge receives the graph and the index and looks the entry up
                        // itself.
                        chartEntryView.setValue(getCharge(graph, i,consumptionType));
                        Date date = new Date(graphEntry.getDate());
                        chartEntryView.setDate(date);
                        chartEntryView.setLabel(getLabelFromDate(date));
                        chartsDailyChargeValuesView.add(chartEntryView);
                    }

                    chartDailyChargeDataView.setValues(chartsDailyChargeValuesView);
                    chartsDailyChargeViewList.add(chartDailyChargeDataView);
                    // The same dailyDates list object is given to both the daily amount and daily
                    // charge groups, so a change to one group's date list shows in the other.
                    chartDailyChargeView.setDates(dailyDates);

                    break;

                case "dailyRoaming":

                    ChartViewModel chartDailyRoamingView = new ChartViewModel();

                    List<ChartEntryViewModel> chartsDailyRoamingValuesView = new ArrayList<>();
                    for (int i = 0; i < graph.getData().size(); i++) {
                        GraphEntry graphEntry = graph.getData().get(i);
                        ChartEntryViewModel chartEntryView = new ChartEntryViewModel();
                        chartEntryView.setValue(getDuration(graphEntry, consumptionType).doubleValue());
                        Date date = new Date(graphEntry.getDate());
                        chartEntryView.setDate(date);
                        chartEntryView.setLabel(getLabelFromDate(date));
                        chartsDailyRoamingValuesView.add(chartEntryView);
                    }

                    chartDailyRoamingView.setValues(chartsDailyRoamingValuesView);
                    // Daily roaming amounts join the same list as the plain daily series, as a
                    // second chart in the daily group.
                    chartsDailyViewList.add(chartDailyRoamingView);

                    ChartViewModel chartDailyChargeRoamingDataView = new ChartViewModel();
                    List<ChartEntryViewModel> chartsDailyChargeRoamingValuesView = new ArrayList<>();
                    for (int i = 0; i < graph.getData().size(); i++) {
                        GraphEntry graphEntry = graph.getData().get(i);
                        ChartEntryViewModel chartEntryView = new ChartEntryViewModel();
                        chartEntryView.setValue(getCharge(graph, i,consumptionType));
                        Date date = new Date(graphEntry.getDate());
                        chartEntryView.setDate(date);
                        chartEntryView.setLabel(getLabelFromDate(date));
                        chartsDailyChargeRoamingValuesView.add(chartEntryView);
                    }

                    chartDailyChargeRoamingDataView.setValues(chartsDailyChargeRoamingValuesView);
                    // Roaming charges likewise become a chart in the daily charge group, next to
                    // the non-roaming charge chart.
                    chartsDailyChargeViewList.add(chartDailyChargeRoamingDataView);

                    break;

                case "biannual":

                    ChartViewModel chartSemesterDataView = new ChartViewModel();

                    List<ChartEntryViewModel> chartsSemesterValuesView = new ArrayList<>();

                    List<Date> semesterDates = new ArrayList<Date>();
                    for (int i = 0; i < graph.getData().size(); i++) {
                        GraphEntry graphEntry = graph.getData().get(i);
                        ChartEntryViewModel chartEntryView = new ChartEntryViewModel();
                        chartEntryView.setValue(getDuration(graphEntry, consumptionType).doubleValue());
                        Date date = new Date(graphEntry.getDate());
                        semesterDates.add(date);
                        chartEntryView.setDate(date);
                        // Semester points are labeled by month alone, without the day.
                        chartEntryView.setLabel(getLabelFromDateWithoutDate(date));
                        chartsSemesterValuesView.add(chartEntryView);
                    }

                    chartSemesterDataView.setValues(chartsSemesterValuesView);
                    chartsSemesterViewList.add(chartSemesterDataView);
                    chartSemesterView.setDates(semesterDates);

                    ChartViewModel chartSemesterChargeDataView = new ChartViewModel();
                    List<ChartEntryViewModel> chartsSemesterChargeValuesView = new ArrayList<>();
                    for (int i = 0; i < graph.getData().size(); i++) {
                        GraphEntry graphEntry = graph.getData().get(i);
                        ChartEntryViewModel chartEntryView = new ChartEntryViewModel();
                        chartEntryView.setValue(getCharge(graph, i,consumptionType));
                        Date date = new Date(graphEntry.getDate());
                        chartEntryView.setDate(date);
                        chartEntryView.setLabel(getLabelFromDateWithoutDate(date));
                        chartsSemesterChargeValuesView.add(chartEntryView);
                    }

                    chartSemesterChargeDataView.setValues(chartsSemesterChargeValuesView);
                    chartsSemesterChargeViewList.add(chartSemesterChargeDataView);

                    // Like the daily case, the semester amount and semester charge groups share
                    // one dates list object.
                    chartSemesterChargeView.setDates(semesterDates);

                    break;

                case "biannualRoaming":

                    ChartViewModel chartSemesterRoamingView = new ChartViewModel();

                    List<ChartEntryViewModel> chartsSemesterRoamingValuesView = new ArrayList<>();
                    for (int i = 0; i < graph.getData().size(); i++) {
                        GraphEntry graphEntry = graph.getData().get(i);
                        ChartEntryViewModel chartEntryView = new ChartEntryViewModel();
                        chartEntryView.setValue(getDuration(graphEntry, consumptionType).doubleValue());
                        Date date = new Date(graphEntry.getDate());
                        chartEntryView.setDate(date);
                        chartEntryView.setLabel(getLabelFromDateWithoutDate(date));
                        chartsSemesterRoamingValuesView.add(chartEntryView);
                    }

                    chartSemesterRoamingView.setValues(chartsSemesterRoamingValuesView);
                    chartsSemesterViewList.add(chartSemesterRoamingView);

                    ChartViewModel chartSemesterChargeRoamingDataView = new ChartViewModel();
                    List<ChartEntryViewModel> chartsSemesterChargeRoamingValuesView = new ArrayList<>();
                    for (int i = 0; i < graph.getData().size(); i++) {
                        GraphEntry graphEntry = graph.getData().get(i);
                        ChartEntryViewModel chartEntryView = new ChartEntryViewModel();
                        chartEntryView.setValue(getCharge(graph, i,consumptionType));
                        Date date = new Date(graphEntry.getDate());
                        chartEntryView.setDate(date);
                        chartEntryView.setLabel(getLabelFromDateWithoutDate(date));
                        chartsSemesterChargeRoamingValuesView.add(chartEntryView);
                    }

                    chartSemesterChargeRoamingDataView.setValues(chartsSemesterChargeRoamingValuesView);
                    chartsSemesterChargeViewList.add(chartSemesterChargeRoamingDataView);

                    break;
            }
        }

        // The null check cannot fail here because the list was created at the start, so only the
        // size decides.
        if (chartTotalView.getCharts() != null && chartTotalView.getCharts().size() > 0)
            charts.add(chartTotalView);

        // setCharts is called only for groups that will be returned; empty groups are dropped
        // without a chart list.
        if (chartsDailyViewList.size() > 0) {
            chartDailyView.setCharts(chartsDailyViewList);
            charts.add(chartDailyView);
        }

        if (chartsDailyChargeViewList.size() > 0) {
            chartDailyChargeView.setCharts(chartsDailyChargeViewList);
            charts.add(chartDailyChargeView);
        }

        if (chartsSemesterViewList.size() > 0) {
            chartSemesterView.setCharts(chartsSemesterViewList);
            charts.add(chartSemesterView);
        }

        if (chartsSemesterChargeViewList.size() > 0) {
            chartSemesterChargeView.setCharts(chartsSemesterChargeViewList);
            charts.add(chartSemesterChargeView);
        }

        // Whatever the input order, the groups that are present are always returned as
        // accumulated, daily amount, daily charge, semester amount, semester charge.
        return charts;
    }

    /**
     * Reads the duration from the voice, data or messages part of the entry, per the consumption
     * type. Any other type yields 0. A null type throws NullPointerException at the switch, but
     * only once a graph with a handled key is mapped.
     */
    private static Long getDuration(GraphEntry graphEntry, ConsumptionType consumptionType) {
        switch (consumptionType) {
            case VOICE:
                return graphEntry.getVoice().getDuration();
            case DATA:
                return graphEntry.getData().getDuration();
            case MESSAGES:
                return graphEntry.getMessages().getDuration();
            default:
                return 0L;
        }
    }

    /**
     * Reads the charge from the entry at the given position, taking the part picked by the
     * consumption type. Any other type yields 0.0, and a null type throws NullPointerException at
     * the switch.
     */
    private static Double getCharge(Graph graph, int position,ConsumptionType consumptionType) {
        GraphEntry graphEntry = graph.getData().get(position);
        switch (consumptionType) {
            case VOICE:
                return graphEntry.getVoice().getCharge();
            case DATA:
                return graphEntry.getData().getCharge();
            case MESSAGES:
                return graphEntry.getMessages().getCharge();
            default:
                return 0.0;
        }
    }

    /**
     * Formats with the pattern "d MMM" (day without a leading zero, then the abbreviated month),
     * removes every dot and upper-cases the result. For example, a formatted "5 mar." becomes "5
     * MAR".
     */
    private static String getLabelFromDate(Date date) {
        return DateUtils.stringFromDate(date, "d MMM")
                .replaceAll("\\.", "")
                .toUpperCase();
    }

    /**
     * Same cleanup as the day label, but on month only, for example "mar." becomes "MAR".
     */
    private static String getLabelFromDateWithoutDate(Date date) {
        return DateUtils.stringFromDate(date, "MMM")
                .replaceAll("\\.", "")
                .toUpperCase();
    }
}
