/*
 * Declares what LimitsFragment asks of its presenter; getAlerts and getLimits return a status code
 * that the fragment compares with GlobalConstants values.
 */
package com.melbelia.presentation.modules.limits;

import android.content.Context;

import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.bean.limit.LimitViewModel;

public interface LimitsPresenter {

    void loadLimits(SubscriptionBo subscription, Context ctx);

    void showErrorDialog();

    int getAlerts();

    int getLimits();

    void updateLimit(LimitViewModel updatedLimit, Integer newValue);

}
