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
     * Stores widget data under appWidgetId. Despite the method name, this writes WidgetData, not a
     * subscription.
     */
    public void setWidgetSubscription(int appWidgetId, WidgetData data){
        preferenceRepository.setWidgetData(appWidgetId, data);
    }
}
