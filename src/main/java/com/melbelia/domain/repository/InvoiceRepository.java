package com.melbelia.domain.repository;

import com.melbelia.domain.bean.InvoiceBo;
import com.melbelia.domain.callback.RepositoryCallback;

import java.util.List;

public interface InvoiceRepository {
    /**
     * maxNumber and lastInvoiceId are boxed, so null is possible. Results come only via the
     * callback.
     */
    void getInvoiceList(String subscriptionId, Integer maxNumber, Long lastInvoiceId, boolean isCycle, RepositoryCallback<List<InvoiceBo>> getBillsListener);
    void getInvoice(String subscriptionId, String path, boolean isCycle, RepositoryCallback<String> getBillsListener);
}
