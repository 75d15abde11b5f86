/*
 * An asynchronous contract for reporting the state of a notification action by id, with a Boolean
 * result through the callback.
 */
package com.melbelia.domain.repository;

import com.melbelia.data.network.oblatro.api.enums.OblatroActionState;
import com.melbelia.domain.callback.RepositoryCallback;

public interface OblatroRepository {
    void reportNotification(String actionStatId, OblatroActionState actionStatState,
                   RepositoryCallback<Boolean> listener);
}
