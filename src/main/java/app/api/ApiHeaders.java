package app.api;

import app.unsigned.ButtonFactory;

import b6.O_2;
import b6.P_2;

import java.util.Map;

/**
 * Getters return the shared map instance, not a copy.
 */
public final class ApiHeaders {
    public static final ApiHeaders instance = new ApiHeaders();
    /**
     * The subscription key value is repeated in SubscriptionHeaders and PdfHeaders, so change all
     * three together.
     */
    public static final Map subscriptionHeaders = P_2.i(ButtonFactory.pair("Content-Type", "application/json"), ButtonFactory.pair("Accept", "application/json, application/problem+json"), ButtonFactory.pair("Ocp-Apim-Subscription-Key", "subscription-key-pro"));
    /**
     * Same as subscriptionHeaders, without the subscription key.
     */
    public static final Map jsonHeaders = P_2.i(ButtonFactory.pair("Content-Type", "application/json"), ButtonFactory.pair("Accept", "application/json, application/problem+json"));
    public static final Map basicHeaders = O_2.e(ButtonFactory.pair("Content-Type", "application/json"));

    public final Map getSubscriptionHeaders() {
        return subscriptionHeaders;
    }

    public final Map getJsonHeaders() {
        return jsonHeaders;
    }

    public final Map getBasicHeaders() {
        return basicHeaders;
    }
}
