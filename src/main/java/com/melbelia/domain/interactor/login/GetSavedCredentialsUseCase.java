/*
 * Returns the saved credentials exactly as the preference repository gives them, synchronously on
 * the caller's thread, with no executor or callback.
 */
package com.melbelia.domain.interactor.login;

import com.melbelia.domain.bean.Credentials;
import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

public class GetSavedCredentialsUseCase {
    private final PreferenceRepository preferenceRepository;

    @Inject
    public GetSavedCredentialsUseCase(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * Whatever the repository returns, including null, is returned unchanged.
     */
    public Credentials getSavedCredentials() {
        return preferenceRepository.getSavedCredentials();
    }
}
