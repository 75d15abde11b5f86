/*
 * Contract the voicemail fragment uses to load and toggle a subscription's status.
 */
package com.melbelia.presentation.modules.voicemail;

import com.melbelia.domain.bean.subscription.SubscriptionBo;

public interface VoiceMailPresenter {
	void checkVoiceMailStatus(SubscriptionBo subscriptionBo);
	void changeVoiceMailStatus();
}
