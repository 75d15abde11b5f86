/*
 * Reports a notification action state to the data store for the domain layer and hands the
 * caller's callback straight through for the result.
 */
package com.melbelia.data.repository;

import com.melbelia.data.datasource.oblatro.OblatroDataStore;
import com.melbelia.data.network.oblatro.api.enums.OblatroActionState;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.repository.OblatroRepository;

import javax.inject.Inject;

public class OblatroRepositoryImpl implements OblatroRepository {
    private OblatroDataStore oblatroDataStore;

    @Inject
    public OblatroRepositoryImpl(OblatroDataStore oblatroDataStore) {
        this.oblatroDataStore = oblatroDataStore;
    }

    @Override
    public void reportNotification(String actionStatId, OblatroActionState appActionState, RepositoryCallback<Boolean> callback) {
        // Channel and comments data are fixed literals, so only actionStatId and the state's
        // value() vary; a null appActionState throws before the data store is called.
        oblatroDataStore.reportNotification(
                "push",
                actionStatId,
                appActionState.value(),
                "commentData",
                callback
        );
    }
}
