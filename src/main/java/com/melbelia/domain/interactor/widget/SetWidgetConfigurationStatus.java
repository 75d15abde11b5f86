/*
 * Saves one widget's configuration flag to preferences synchronously, by widget id.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

public class SetWidgetConfigurationStatus {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public SetWidgetConfigurationStatus(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }


    /**
     * The flag comes first and the widget id second, the same order the repository method takes.
     */
    public void setWidgetConfigurationStatus(boolean confiured, int widgetId) {
        preferenceRepository.setWidgetConfigurationStatus(confiured, widgetId);
    }
}
