package app.api;

import app.unsigned.ButtonFactory;

import b6.P_2;

import java.util.Map;

public final class PdfHeaders {
    public static final PdfHeaders instance = new PdfHeaders();
    /**
     * Accepts only PDF and sends no Content-Type. The key must match ApiHeaders.
     */
    public static final Map pdfHeaders = P_2.i(ButtonFactory.pair("Accept", "application/pdf"), ButtonFactory.pair("Ocp-Apim-Subscription-Key", "subscription-key-pro"));

    public final Map getHeaders() {
        return pdfHeaders;
    }
}
