/*
 * Stores the chosen default subscription by handing the string to PreferenceRepository.
 * GetSubscriptions later compares this saved value against each subscription's msisdn to decide
 * which entry to mark.
 */
package com.melbelia.domain.interactor.subscription;

import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

public class SetDefaultSubscription {

    private final PreferenceRepository preferenceRepository;

    @Inject
    public SetDefaultSubscription(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    public void setDefaultSubscription(String subscription) {
        preferenceRepository.setDefaultSubscription(subscription);
    }
}
