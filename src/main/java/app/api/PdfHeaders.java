/*
 * Provides one shared header map that asks for a PDF response and carries the subscription key
 * header. getHeaders returns that same map.
 */
package app.api;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class PdfHeaders {
    public static final PdfHeaders instance = new PdfHeaders();
    public static final Map pdfHeaders = MapsKt.mapOf(TuplesKt.to("Accept", "application/pdf"), TuplesKt.to("Ocp-Apim-Subscription-Key", "subscription-key-pro"));

    public final Map getHeaders() {
        return pdfHeaders;
    }
}
