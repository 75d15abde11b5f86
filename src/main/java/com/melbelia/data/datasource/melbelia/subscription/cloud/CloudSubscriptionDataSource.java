/*
 * Fetches a customer's subscriptions with one blocking Retrofit call on the calling thread and
 * reports through a SubscriptionsCallback. An OK header code passes the payload's list to
 * onSubscriptionsLoaded. Any other code becomes an APIMelbeliaException with the header's code and
 * description. Any thrown exception, such as the one from a null body on a non-2xx response, is
 * printed and sent to onError.
 */
package com.melbelia.data.datasource.melbelia.subscription.cloud;

import com.melbelia.data.datasource.melbelia.old.MelbeliaDataStore;
import com.melbelia.data.network.simyoapi.api.MelbeliaApi;
import com.melbelia.data.network.simyoapi.api.enums.MelbeliaCode;
import com.melbelia.data.network.simyoapi.api.exception.APIMelbeliaException;
import com.melbelia.data.network.simyoapi.model.response.Header;
import com.melbelia.data.network.simyoapi.model.response.SubscriptionResponse;
import com.melbelia.data.bean.subscription.Subscription;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

public class CloudSubscriptionDataSource {

    private MelbeliaApi melbeliaApi;

    @Inject
    public CloudSubscriptionDataSource(MelbeliaApi melbeliaApi) {
        this.melbeliaApi = melbeliaApi;
    }

    public void getSubcriptions(String token, String customerId, MelbeliaDataStore.SubscriptionsCallback callback) {

        // The API takes customerId before token, the reverse of this method's parameter order.
        Call<SubscriptionResponse> retrofitCall = melbeliaApi.subscriptions(customerId, token);

        try {
            SubscriptionResponse subscriptionResponse = retrofitCall.execute().body();

            Header header = subscriptionResponse.getHeader();

            if(header.getCode().equals(MelbeliaCode.CODE_OK.value())) {

                List<Subscription> subscriptions =
                        subscriptionResponse.getResponse().getSubscriptions();
                // The list is passed on exactly as the server returned it, so it may be empty.
                callback.onSubscriptionsLoaded(subscriptions);
            } else {
                callback.onError(new APIMelbeliaException(header.getCode(),header.getDescription()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }


}
