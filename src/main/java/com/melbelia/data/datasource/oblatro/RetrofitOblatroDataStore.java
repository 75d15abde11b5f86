/*
 * Sends push token registration, unregistration and notification reports to OblatroApi as
 * asynchronous Retrofit calls. Each method builds a request body, enqueues the call and maps the
 * reply to a Boolean. Results arrive later on Retrofit's callback thread, so callers must not
 * expect them before the method returns. The callback may be null, and every use of it is guarded.
 */
package com.melbelia.data.datasource.oblatro;

import com.melbelia.data.network.oblatro.api.OblatroApi;
import com.melbelia.data.network.oblatro.model.request.PushBody;
import com.melbelia.data.network.oblatro.model.request.ReportNotificationBody;
import com.melbelia.domain.callback.RepositoryCallback;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitOblatroDataStore implements OblatroDataStore {

	private OblatroApi oblatroApi;

	public RetrofitOblatroDataStore(OblatroApi oblatroApi) {
		this.oblatroApi = oblatroApi;
	}

	@Override
	public void registerToken(String token, String customerId, final RepositoryCallback<Boolean> callback) {

		PushBody body = new PushBody();
		body.setDeviceToken(token);
		body.setCustomerId(customerId);

		// The call is only prepared here; nothing is sent until enqueue.
		Call<Void> call = oblatroApi.registerToken(body);
		try {
			call.enqueue(new Callback<Void>() {
				@Override
				public void onResponse(Call<Void> call, Response<Void> response) {
					// Only HTTP 204 counts: a 200 response is successful for Retrofit but still
					// yields false here.
					if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
						if (callback != null) {
							callback.onSuccess(true);
						}
					} else {
						if (callback != null) {
							callback.onSuccess(false);
						}
					}
				}

				@Override
				public void onFailure(Call<Void> call, Throwable t) {
					if (callback != null) {
						callback.onSuccess(false);
					}
				}
			});
		} catch (Exception e) {
			// Only exceptions thrown while enqueuing reach here; request errors come through
			// onFailure.
			e.printStackTrace();
			if (callback != null) {
				callback.onError(e);
			}
		}
	}

	@Override
	public void unregisterToken(String token, String customerId, final RepositoryCallback<Boolean> callback) {

		PushBody body = new PushBody();
		body.setDeviceToken(token);
		body.setCustomerId(customerId);

		// Same body, status rule and callback handling as registerToken, sent to the unregister
		// endpoint.
		Call<Void> call = oblatroApi.unregisterToken(body);
		try {
			call.enqueue(new Callback<Void>() {
				@Override
				public void onResponse(Call<Void> call, Response<Void> response) {
					if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
						if (callback != null) {
							callback.onSuccess(true);
						}
					} else {
						if (callback != null) {
							callback.onSuccess(false);
						}
					}
				}

				@Override
				public void onFailure(Call<Void> call, Throwable t) {
					if (callback != null) {
						callback.onSuccess(false);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onError(e);
			}
		}
	}

	@Override
	public void reportNotification(String channel, String actionStatId, String appActionState, String commentsData, final RepositoryCallback<Boolean> callback) {

		// Each argument is copied unchanged into the body field of the same name.
		ReportNotificationBody body = new ReportNotificationBody();
		body.setChannel(channel);
		body.setActionStatId(actionStatId);
		body.setAppActionState(appActionState);
		body.setCommentsData(commentsData);

		Call<Void> call = oblatroApi.reportNotification(body);
		try {
			call.enqueue(new Callback<Void>() {
				@Override
				public void onResponse(Call<Void> call, Response<Void> response) {
					// As above, the result is true only for a 204 reply; any other status or a
					// failure yields false.
					if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
						if (callback != null) {
							callback.onSuccess(true);
						}
					} else {
						if (callback != null) {
							callback.onSuccess(false);
						}
					}
				}

				@Override
				public void onFailure(Call<Void> call, Throwable t) {
					if (callback != null) {
						callback.onSuccess(false);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onError(e);
			}
		}
	}
}
