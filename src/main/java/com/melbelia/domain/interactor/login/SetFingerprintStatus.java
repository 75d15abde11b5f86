/*
 * Stores whether the fingerprint option is selected by passing the given flag straight to the
 * preference repository, synchronously on the caller's thread.
 */
package com.melbelia.domain.interactor.login;

import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

public class SetFingerprintStatus {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public SetFingerprintStatus(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * Writes the value unconditionally, even when it matches the stored one.
     */
    public void setFingerprintStatus(boolean status) {
        preferenceRepository.setFingerprintSelected(status);
    }
}
