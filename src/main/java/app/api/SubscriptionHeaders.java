/*
 * Provides a shared map that holds only the subscription key header, with no content type or
 * Accept header. getHeaders returns it as it is.
 */
package app.api;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class SubscriptionHeaders {
    public static final SubscriptionHeaders instance = new SubscriptionHeaders();
    public static final Map subscriptionKeyHeaders = MapsKt.mapOf(TuplesKt.to("Ocp-Apim-Subscription-Key", "subscription-key-pro"));

    public final Map getHeaders() {
        return subscriptionKeyHeaders;
    }
}
