package com.melbelia.domain.repository;

import com.melbelia.domain.bean.InvoiceBo;
import com.melbelia.domain.callback.RepositoryCallback;

import java.util.List;

public interface InvoiceRepository {
    /**
     * billCycleType and registerDate are boxed, so null is possible. Results come only via the
     * callback.
     */
    void getInvoiceList(String msisdn, Integer billCycleType, Long registerDate, boolean refresh, RepositoryCallback<List<InvoiceBo>> getBillsListener);
    void getInvoice(String invoiceId, String invoiceNumber, boolean sdAccess, RepositoryCallback<String> getBillsListener);
}
