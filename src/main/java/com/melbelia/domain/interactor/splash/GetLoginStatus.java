/*
 * Answers whether the user is logged in by asking PreferenceRepository synchronously on the
 * calling thread, with no executor or callback involved.
 */
package com.melbelia.domain.interactor.splash;

import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

public class GetLoginStatus {

    private PreferenceRepository preferenceRepository;

    @Inject
    public GetLoginStatus(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    public boolean isLogged() {
        return preferenceRepository.isLogged();
    }
}
