/*
 * Contract for registering and unregistering a customer's push token and for reporting a
 * notification event, each answering with a Boolean through a RepositoryCallback.
 */
package com.melbelia.data.datasource.oblatro;

import com.melbelia.domain.callback.RepositoryCallback;

public interface OblatroDataStore {

	void registerToken(String tokenGcm, String customerId, RepositoryCallback<Boolean> callback);

	void unregisterToken(String tokenGcm, String customerId, RepositoryCallback<Boolean> callback);

	void reportNotification(String channel, String actionStatId, String appActionState, String commentsData, RepositoryCallback<Boolean> callback);
}
