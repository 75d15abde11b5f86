/*
 * Supplies the pages of the indicator pager: one page per chart group, plus a trailing loading
 * page when showLoadingCell is true. instantiateItem inflates a page with a title bar and a chart
 * area, then adds it to the container. The area gets a bar or line chart chosen by the group's
 * graph type, or a loading indicator for the trailing page. Each page view is also its own key,
 * which isViewFromObject and destroyItem rely on.
 */
package com.melbelia.presentation.common.views.viewpager;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.melbelia.R;
import com.melbelia.presentation.common.bean.consumption.chart.ChartGroupViewModel;
import com.melbelia.presentation.common.enums.GraphType;
import com.melbelia.presentation.common.views.charts.ConsumptionBarChart;
import com.melbelia.presentation.common.views.charts.ConsumptionLineChart;
import com.melbelia.presentation.common.views.infobar.InfoTitleBar;
import com.melbelia.presentation.common.views.loadingview.LoadingIndicator;

import java.util.List;

public class IndicatorViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<ChartGroupViewModel> chartGroups;
    private boolean showLoadingCell;
    private IndicatorViewPager.IndicatorViewPagerListener listener;

    public IndicatorViewPagerAdapter(Context context, List<ChartGroupViewModel> cartGroups, boolean showLoadingCell) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so addMorePages grows that same list.
        this.chartGroups = cartGroups;
        this.showLoadingCell = showLoadingCell;
    }

    public void addMorePages(List<ChartGroupViewModel> newCharts, boolean showLoadingCell) {
        // Does not notify the pager; IndicatorViewPager calls setAdapter again after this.
        chartGroups.addAll(newCharts);
        this.showLoadingCell = showLoadingCell;
    }

    public void setIndicatorViewPagerListener(IndicatorViewPager.IndicatorViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // For example, 3 groups with the loading cell give 4 pages, the last at position 3.
        int pages = chartGroups.size();
        pages = showLoadingCell ? pages + 1 : pages;
        return pages;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout pageLayout =  (LinearLayout)inflater.inflate(R.layout.view_chart_page, container,false);
        InfoTitleBar infoTitleBar = (InfoTitleBar)pageLayout.findViewById(R.id.chart_title);
        LinearLayout chartLayout = (LinearLayout)pageLayout.findViewById(R.id.chart);

        // Only the trailing loading page has this position, because getCount adds it past the last
        // group.
        if (position == chartGroups.size()) {
            if (listener != null) {
                // Fires each time the pager builds this page, which can happen before the page is
                // on screen because the pager also builds neighbouring pages.
                listener.didShowLoadingView();
            }
            infoTitleBar.setTitle("");

            chartLayout.addView(getLoadingView());

            container.addView(pageLayout);
            return pageLayout;
        }

        ChartGroupViewModel chartGroup = chartGroups.get(position);
        infoTitleBar.setTitle(chartGroup.getTitle());

        BarLineChartBase chartBase = null;

        // Charge and duration types both use a bar chart, and the boolean passed to addData tells
        // them apart. The daily variants also get a data spacing of 5.
        switch (chartGroup.getGraphType()) {
            case DAILY_CHARGE:
            case BIANNUAL_CHARGE:
                ConsumptionBarChart chartChargeView = new ConsumptionBarChart(context);
                chartChargeView.addData(chartGroup, true);
                if (chartGroup.getGraphType() == GraphType.DAILY_CHARGE) {
                    chartChargeView.setSpaceBetweenData(5);
                }
                chartChargeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                chartBase = chartChargeView;
                break;
            case DAILY_DURATION:
            case BIANNUAL_DURATION:
                ConsumptionBarChart chartDurationView = new ConsumptionBarChart(context);
                chartDurationView.addData(chartGroup, false);
                if (chartGroup.getGraphType() == GraphType.DAILY_DURATION) {
                    chartDurationView.setSpaceBetweenData(5);
                }
                chartDurationView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                chartBase = chartDurationView;
                break;
            case ACCUM:
                ConsumptionLineChart chartAccumView = new ConsumptionLineChart(context);
                chartAccumView.addData(chartGroup);
                chartAccumView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                chartBase = chartAccumView;
                break;
        }
        // A graph type with no case leaves chartBase null, so the page shows only its title.
        if (chartBase != null) {
            chartLayout.addView(chartBase);
        }

        container.addView(pageLayout);
        return pageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page layout returned by instantiateItem.
        container.removeView((LinearLayout)object);
    }

    private View getLoadingView() {
        LoadingIndicator loadingIndicator = new LoadingIndicator(context);
        loadingIndicator.setAnimationSpeed(1f);
        loadingIndicator.setTint(ContextCompat.getColor(context, R.color.orangeMelbelia));
        // Wraps width and fills height, centered in the chart area.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        loadingIndicator.setLayoutParams(layoutParams);

        return loadingIndicator;
    }
    
}
