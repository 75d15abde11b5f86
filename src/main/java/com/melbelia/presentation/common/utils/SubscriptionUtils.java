/*
 * Answers questions about a subscription and picks chart colours. Prepaid is decided by pay type,
 * legacy by main product id, and a pie-chart colour by matching a category name against localized
 * category strings. A null subscription gives false in both checks.
 */
package com.melbelia.presentation.common.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.melbelia.R;
import com.melbelia.domain.bean.subscription.PayType;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.bean.consumption.total.CategoryAmountViewModel;

/**
 * Useful methods to work with subscriptions
 */

public class SubscriptionUtils {
    /**
     * Check if user is PrePaid
     * @return Boolean
     */
    public static boolean isPrepaid(SubscriptionBo subscriptionBo) {
        if (null != subscriptionBo) {
            return PayType.PrePaid == subscriptionBo.getPayType();
        } else {
            return false;
        }
    }

    public static boolean isLegacy(SubscriptionBo subscriptionBo) {
        if (subscriptionBo == null) {
            return false;
        }

        // Two fixed main product ids count as non-legacy; any other id of an existing subscription
        // counts as legacy.
        if (subscriptionBo.getMainProductId().equals("400125")) {
            return false;
        }

        if (subscriptionBo.getMainProductId().equals("400126")) {
            return false;
        }

        return true;
    }

    /**
     * Get the color resource ID for a calling category
     */
    public static Integer getColorForCategory(Context context, CategoryAmountViewModel category) {
        Integer colorId;

        // Names are compared with the strings resolved in the current locale, so a name that
        // matches none of categories 2 to 4 gets colour 1. The returned Integer is the colour
        // value from ContextCompat.getColor.
        if (category.getName().equals(context.getString(R.string.consumption_category_2))) {
            colorId = ContextCompat.getColor(context, R.color.pie_chart_2);
        } else if (category.getName().equals(context.getString(R.string.consumption_category_3))) {
            colorId = ContextCompat.getColor(context, R.color.pie_chart_3);
        } else if (category.getName().equals(context.getString(R.string.consumption_category_4))) {
            colorId = ContextCompat.getColor(context, R.color.pie_chart_4);
        } else {
            colorId = ContextCompat.getColor(context, R.color.pie_chart_1);
        }

        return colorId;
    }
}
