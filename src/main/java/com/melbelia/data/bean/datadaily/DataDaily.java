package com.melbelia.data.bean.datadaily;

import java.util.List;

/**
 * The daily data list of one bill cycle.
 */
public class DataDaily {

    private Long startDate;
    private Long endDate;
    private List<DataDailyInfo> dataDailyInfo;

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public List<DataDailyInfo> getDataDailyInfo() {
        return dataDailyInfo;
    }

    public void setDataDailyInfo(List<DataDailyInfo> dataDailyInfo) {
        this.dataDailyInfo = dataDailyInfo;
    }
}
