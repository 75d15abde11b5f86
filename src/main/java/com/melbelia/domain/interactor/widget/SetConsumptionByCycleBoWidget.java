/*
 * Saves consumption data to preferences under one widget id. The write runs synchronously on the
 * caller's thread.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.bean.consumption.ConsumptionByCycleBo;
import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

/**
 * Interactor for widget consumption data setting
 */

public class SetConsumptionByCycleBoWidget {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public SetConsumptionByCycleBoWidget(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * The argument order here, data first and id second, matches the repository method it calls.
     */
    public void setConsumptionByCycleBoWidget(ConsumptionByCycleBo consumptionByCycleBo, int widgetId) {
        preferenceRepository.setConsumptionByCycleBoWidget(consumptionByCycleBo, widgetId);
    }
}
