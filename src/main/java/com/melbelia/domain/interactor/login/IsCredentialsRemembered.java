/*
 * Reports whether remembering credentials is switched on by returning the preference repository's
 * flag, read synchronously on the caller's thread.
 */
package com.melbelia.domain.interactor.login;

import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

public class IsCredentialsRemembered {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public IsCredentialsRemembered(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * There is no caching here, so each call reads the repository again.
     */
    public boolean isRemembered() {
        return preferenceRepository.isCredentialsRemembered();
    }
}
