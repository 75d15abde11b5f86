/*
 * Returns the consumption data stored in preferences for one widget id. The call runs
 * synchronously on the caller's thread, with no executor or callback involved.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.bean.consumption.ConsumptionByCycleBo;
import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

/**
 * Interactor for widget consumption data obtaining
 */

public class GetConsumptionByCycleBoWidget {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public GetConsumptionByCycleBoWidget(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * The widget id is passed straight through, so a missing or empty result is whatever the
     * preference store returns.
     */
    public ConsumptionByCycleBo getConsumptionByCycleBoWidget(int widgetId) {
        return preferenceRepository.getConsumptionByCycleBoWidget(widgetId);
    }
}
