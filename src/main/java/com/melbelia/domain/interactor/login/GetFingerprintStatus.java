/*
 * Reports whether the fingerprint option is selected by returning the preference repository's flag
 * as is, synchronously on the caller's thread.
 */
package com.melbelia.domain.interactor.login;

import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

public class GetFingerprintStatus {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public GetFingerprintStatus(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * Makes no executor hop and no callback, so it blocks for as long as the repository read
     * takes.
     */
    public boolean isFingerprintSelected() {
        return preferenceRepository.isFingerprintSelected();
    }
}
