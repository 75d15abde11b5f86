package app.api;

import app.unsigned.ButtonFactory;

import b6.O_2;

import java.util.Map;

public final class SubscriptionHeaders {
    public static final SubscriptionHeaders instance = new SubscriptionHeaders();
    /**
     * Only the key header, with no Content-Type or Accept. It must match the key in ApiHeaders.
     */
    public static final Map subscriptionKeyHeaders = O_2.e(ButtonFactory.pair("Ocp-Apim-Subscription-Key", "subscription-key-pro"));

    public final Map getHeaders() {
        return subscriptionKeyHeaders;
    }
}
