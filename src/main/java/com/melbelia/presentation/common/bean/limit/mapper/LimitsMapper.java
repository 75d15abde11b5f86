/*
 * Turns the data-layer consumption limits into display models and attaches localized title,
 * subtitle and description strings read through the Context. toLimitsAlertViewModel is the entry
 * point: it builds the limits list and the alerts list separately and packs them into one
 * LimitsAlertsViewModel. Every entry comes from toViewModel, which copies the limit's own fields
 * and returns null when the source limit is absent.
 */
package com.melbelia.presentation.common.bean.limit.mapper;

import android.content.Context;

import com.melbelia.R;
import com.melbelia.data.bean.limits.ConsumptionLimit;
import com.melbelia.data.bean.limits.ConsumptionLimits;
import com.melbelia.domain.bean.subscription.PayType;
import com.melbelia.presentation.common.bean.limit.LimitViewModel;

import java.util.ArrayList;
import java.util.List;

public class LimitsMapper {

    /**
     * The Context is used only to resolve string resources and is kept for as long as the mapper
     * lives.
     */
    private final Context context;

    public LimitsMapper(Context context) {
        this.context = context;
    }

    public LimitsAlertsViewModel toLimitsAlertViewModel(ConsumptionLimits consumptionLimits, PayType payType) {
        LimitsAlertsViewModel limitsAlertsViewModel = new LimitsAlertsViewModel();
        limitsAlertsViewModel.setLimits(toLimitsViewModel(consumptionLimits));
        limitsAlertsViewModel.setAlerts(toNoticeViewModel(consumptionLimits, payType));
        return limitsAlertsViewModel;
    }

    /**
     * Entries are built in a fixed order: total, voice, data, roaming. Voice is the only entry
     * that is checked before it is added, so the list holds three or four elements. With a voice
     * limit it holds four, and without one it holds three.
     */
    private List<LimitViewModel> toLimitsViewModel(ConsumptionLimits consumptionLimits) {
        final List<LimitViewModel> limits = new ArrayList<>();

        LimitViewModel top = toViewModel(consumptionLimits.getTotalLimit(),
                context.getString(R.string.limit_total_title),
                context.getString(R.string.limit_total_subtitle),
                context.getString(R.string.limit_total_desc));
        limits.add(top);

        LimitViewModel voice = toViewModel(consumptionLimits.getVoiceLimit(),
                context.getString(R.string.limit_voice_title),
                context.getString(R.string.limit_voice_subtitle),
                context.getString(R.string.limit_voice_desc));
        if (voice != null) {
            limits.add(voice);
        }

        LimitViewModel data = toViewModel(consumptionLimits.getDataLimit(),
                context.getString(R.string.limit_data_title),
                context.getString(R.string.limit_data_subtitle),
                context.getString(R.string.limit_data_desc));
        limits.add(data);

        LimitViewModel roaming = toViewModel(consumptionLimits.getRoamingLimit(),
                context.getString(R.string.limit_roaming_title),
                context.getString(R.string.limit_roaming_subtitle),
                context.getString(R.string.limit_roaming_desc));
        limits.add(roaming);

        return limits;
    }

    /**
     * The result always has exactly one entry. It uses the postpaid alarm when payType is PostPaid
     * and the prepaid alarm in every other case, including a null payType.
     */
    private List<LimitViewModel> toNoticeViewModel(ConsumptionLimits consumptionLimits, PayType payType) {
        final List<LimitViewModel> alerts = new ArrayList<>();

        if (payType == PayType.PostPaid) {
            LimitViewModel topAlert = toViewModel(consumptionLimits.getPostpaidAlarm(),
                    context.getString(R.string.notice_total_title),
                    context.getString(R.string.notice_total_subtitle),
                    context.getString(R.string.notice_total_desc));
            alerts.add(topAlert);
        } else {
            // No prepaid subtitle resource is used, so an empty subtitle is passed in its place.
            LimitViewModel topAlert = toViewModel(consumptionLimits.getPrepaidAlarm(),
                    context.getString(R.string.notice_prepaid_total_title),
                    "",
                    context.getString(R.string.notice_prepaid_total_desc));
            alerts.add(topAlert);
        }
        return alerts;
    }

    /**
     * Copies the name, active state, value and combo list from the source limit, then sets the
     * three given texts. Returns null when consumptionLimit is null.
     */
    private LimitViewModel toViewModel(ConsumptionLimit consumptionLimit, String title,
                                       String subtitle, String description) {
        LimitViewModel viewModel = null;
        if (consumptionLimit != null) {
            viewModel = new LimitViewModel();
            viewModel.setName(consumptionLimit.getName());
            viewModel.setState(consumptionLimit.isActive());
            viewModel.setValue(consumptionLimit.getValue());
            viewModel.setComboList(consumptionLimit.getComboList());
            viewModel.setTitle(title);
            viewModel.setSubtitle(subtitle);
            viewModel.setDescription(description);
        }
        return viewModel;
    }
}
