/*
 * Callbacks through which the SMS consumption presenter pushes cycle totals, message pages, cycle
 * charts and half-yearly charts to the screen, and hides the detail buttons once every message is
 * visible.
 */
package com.melbelia.presentation.modules.consumption.sms;

import com.melbelia.domain.bean.MessageInfoBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.View;
import com.melbelia.presentation.common.bean.consumption.chart.ChartGroupViewModel;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;

import java.util.List;

public interface ConsumptionSmsView extends View {
	void onLoadConsumptionByCycle(ConsumptionByCycleViewModel result, SubscriptionBo subscription, Integer selectedCycle);
	/**
	 * messages may be null with a total of 0; otherwise it holds the visible slice and
	 * totalMessages holds the full count.
	 */
	void onLoadMessages(List<MessageInfoBo> messages, int totalMessages);
	void hideConsumptionDetailButtons();
	void onLoadGraphs(List<ChartGroupViewModel> data);

	void onLoadBiannualGraphs(List<ChartGroupViewModel> result);

	/**
	 * Called instead of the shared error dialog when the half-yearly charts fail.
	 */
	void onFailedBiannualGraphs();
}
