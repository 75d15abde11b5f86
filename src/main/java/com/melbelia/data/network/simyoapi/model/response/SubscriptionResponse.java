package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.subscription.Subscription;

import java.util.List;

public class SubscriptionResponse extends BaseResponse<SubscriptionResponse.SubscriptionsResponseContent> {

    public class SubscriptionsResponseContent {

        private List<Subscription> subscriptions;

        public List<Subscription> getSubscriptions() {
            return subscriptions;
        }
    }
}
