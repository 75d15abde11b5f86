/*
 * Stores whether credentials should be remembered by handing the given flag to the preference
 * repository, synchronously on the caller's thread.
 */
package com.melbelia.domain.interactor.login;

import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

public class SetRememberCredentialsStatus {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public SetRememberCredentialsStatus(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * Only the remember flag is written here; the credentials themselves are not touched.
     */
    public void saveCredentials(boolean saveCredentials) {
        preferenceRepository.setRememberedCredentialsSelected(saveCredentials);
    }
}
