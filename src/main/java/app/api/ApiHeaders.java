/*
 * Keeps three fixed JSON header maps, each adding to the one before it: content type only, then an
 * Accept header that also takes problem+json error bodies, then a subscription key header. They
 * are built once at class load, and the getters return the shared static maps themselves.
 */
package app.api;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class ApiHeaders {
    public static final ApiHeaders instance = new ApiHeaders();
    /**
     * Holds the two JSON headers of jsonHeaders plus the subscription key header.
     */
    public static final Map subscriptionHeaders = MapsKt.mapOf(TuplesKt.to("Content-Type", "application/json"), TuplesKt.to("Accept", "application/json, application/problem+json"), TuplesKt.to("Ocp-Apim-Subscription-Key", "subscription-key-pro"));
    public static final Map jsonHeaders = MapsKt.mapOf(TuplesKt.to("Content-Type", "application/json"), TuplesKt.to("Accept", "application/json, application/problem+json"));
    public static final Map basicHeaders = MapsKt.mapOf(TuplesKt.to("Content-Type", "application/json"));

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
