/*
 * Saves a push token by passing it directly to the injected PreferenceRepository. The class holds
 * only that repository reference and adds no checks or threading of its own.
 */
package com.melbelia.domain.interactor.push;

import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

public class SetPushToken {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public SetPushToken(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    public void setPushToken(String pushToken) {
        preferenceRepository.setPushToken(pushToken);
    }

}
