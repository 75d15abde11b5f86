/*
 * Holds one billing cycle for the list: its index, where 0 is the newest cycle as loadDatesRange
 * builds it, and its start and end dates.
 */
package com.melbelia.presentation.common.views.dateselector;

import java.util.Date;

public class DateSelectorModel {

    private Integer cycle;
    private Date startDate;
    private Date endDate;

    public DateSelectorModel(Integer cycle, Date startDate, Date endDate) {
        this.cycle = cycle;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Integer getCycle() {
        return cycle;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

}
