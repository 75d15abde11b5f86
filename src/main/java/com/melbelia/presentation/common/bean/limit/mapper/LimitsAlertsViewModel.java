/*
 * Pairs the two lists that LimitsMapper produces, one for limits and one for alerts. Both lists
 * stay null until their setters are called.
 */
package com.melbelia.presentation.common.bean.limit.mapper;

import com.melbelia.presentation.common.bean.limit.LimitViewModel;

import java.util.List;

public class LimitsAlertsViewModel {

    private List<LimitViewModel> limits;
    private List<LimitViewModel> alerts;

    public LimitsAlertsViewModel() {
    }

    public List<LimitViewModel> getLimits() {
        return limits;
    }

    public void setLimits(List<LimitViewModel> limits) {
        this.limits = limits;
    }

    public List<LimitViewModel> getAlerts() {
        return alerts;
    }

    public void setAlerts(List<LimitViewModel> alerts) {
        this.alerts = alerts;
    }
}
