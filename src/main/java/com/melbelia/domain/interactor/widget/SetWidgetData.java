/*
 * A thin use case that forwards widget data to the preference repository on the caller's thread.
 * It adds no checks or conversion of its own.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.data.bean.widget.WidgetData;
import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

public class SetWidgetData {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public SetWidgetData(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * Stores widget data under appWidgetId.
     */
    public void setWidgetData(int appWidgetId, WidgetData data){
        preferenceRepository.setWidgetData(appWidgetId, data);
    }
}
