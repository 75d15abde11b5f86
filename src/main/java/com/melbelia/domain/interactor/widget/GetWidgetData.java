package com.melbelia.domain.interactor.widget;

import com.melbelia.data.bean.widget.WidgetData;
import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

/**
 * Interactor for app widget data
 */

public class GetWidgetData {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public GetWidgetData(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * Returns WidgetData, read synchronously from preferences by widgetId.
     */
    public WidgetData getWidgetData(int widgetId) {
        return preferenceRepository.getWidgetData(widgetId);
    }
}
