/*
 * Returns the subscription stored in preferences for one widget id. The call runs synchronously on
 * the caller's thread.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

/**
 * Interactor for app widget subscription information
 */

public class GetWidgetSubscription {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public GetWidgetSubscription(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * The widget id is passed straight through, so a missing entry gives whatever the preference
     * store returns.
     */
    public SubscriptionBo getWidgetSubscription(int widgetId) {
        return preferenceRepository.getWidgetSubscription(widgetId);
    }
}
