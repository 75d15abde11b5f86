/*
 * A synchronous use case that saves a subscription for a widget id by passing both straight to the
 * preference repository.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

public class SetWidgetSubscription {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public SetWidgetSubscription(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    public void setWidgetSubscription(int appWidgetId, SubscriptionBo subscription){
        preferenceRepository.setWidgetSubscription(appWidgetId, subscription);
    }
}
