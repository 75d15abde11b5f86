/*
 * Writes a flag to preferences synchronously, on the caller's thread.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

public class SetIfAppOpenAfterUpdate {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public SetIfAppOpenAfterUpdate(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }


    /**
     * The value is passed on as it is; the method returns nothing.
     */
    public void setIfAppOpenAfterUpdate(boolean appOpen) {
        preferenceRepository.setIfAppOpenAfterUpdate(appOpen);
    }
}
