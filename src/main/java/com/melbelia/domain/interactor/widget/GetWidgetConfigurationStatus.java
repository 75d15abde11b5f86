/*
 * Reads one widget's configuration flag from preferences synchronously, by widget id.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

public class GetWidgetConfigurationStatus {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public GetWidgetConfigurationStatus(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * The id is passed through unchanged; the result is a primitive boolean.
     */
    public boolean getWidgetConfigurationStatus(int widgetId) {
        return preferenceRepository.getWidgetConfigurationStatus(widgetId);
    }
}
