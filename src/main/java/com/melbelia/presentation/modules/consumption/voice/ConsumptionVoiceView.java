/*
 * Screen contract through which loaded data reaches the display; the presenter factory passes it
 * to the voice-consumption presenter. Its callbacks cover chart groups, biannual charts or their
 * failure, the voice-call list with a total count, per-cycle consumption with its subscription and
 * cycle number, and hiding the detail buttons.
 */
package com.melbelia.presentation.modules.consumption.voice;

import com.melbelia.domain.bean.VoiceCallInfoBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.View;
import com.melbelia.presentation.common.bean.consumption.chart.ChartGroupViewModel;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;

import java.util.List;

public interface ConsumptionVoiceView extends View {

    void onLoadGraphs(List<ChartGroupViewModel> graphs);

    void onFailedBiannualGraphs();

    void onLoadBiannualGraphs(List<ChartGroupViewModel> graphs);

    void onLoadVoiceCalls(List<VoiceCallInfoBo> voiceCalls, int totalCount);

    void hideConsumptionDetailButtons();

    void onLoadConsumptionByCycle(ConsumptionByCycleViewModel cycleViewModel, SubscriptionBo subscriptionBo,
                                  Integer cycle);
}
