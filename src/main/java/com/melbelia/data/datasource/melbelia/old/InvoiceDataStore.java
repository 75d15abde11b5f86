/*
 * Contract for a line's invoices: getInvoiceList and downloadInvoice report through their
 * callbacks, while saveInvoiceList and saveInvoice return nothing and take data to keep, the list
 * tagged with a consumptionDataId and lineCode.
 */
package com.melbelia.data.datasource.melbelia.old;

import com.melbelia.data.bean.invoice.Invoice;
import com.melbelia.data.bean.invoice.InvoiceData;

import java.util.List;

public interface InvoiceDataStore {

    public void saveInvoiceList(List<Invoice> invoices, String consumptionDataId, String lineCode);

    public void saveInvoice(InvoiceData invoice);

    public void getInvoiceList(String sessionId, String customerId, String msisdn, Integer billCycleType, Long registerDate, GetInvoiceListCallback callback);

    /**
     * Selects the invoice by both invoiceNumber and invoiceId and reports InvoiceData.
     */
    public void downloadInvoice(String sessionId, String customerId, String invoiceNumber, String invoiceId, GetInvoiceCallback callback);

    interface GetInvoiceListCallback {
        void onSuccess(List<Invoice> invoices);
        void onError(Exception e);
    }

    interface GetInvoiceCallback {
        void onSuccess(InvoiceData invoiceData);
        void onError(Exception e);
    }

}
