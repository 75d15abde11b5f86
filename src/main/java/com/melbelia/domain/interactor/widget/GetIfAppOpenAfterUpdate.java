/*
 * Reads a stored flag from preferences synchronously, on the caller's thread.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

public class GetIfAppOpenAfterUpdate {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public GetIfAppOpenAfterUpdate(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * Returns a primitive boolean, so the result is never null.
     */
    public boolean getIfAppOpenAfterUpdate() {
        return preferenceRepository.getIfAppOpenAfterUpdate();
    }
}
