package com.melbelia.presentation.modules.invoicelist;

import com.melbelia.domain.bean.InvoiceBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

/**
 * InvoiceListPresenter
 */

public interface InvoiceListPresenter {

    void loadInvoices (SubscriptionBo subscription);
    /**
     * sdAccess is passed unchanged to GetInvoiceData together with the invoice id and number.
     */
    void downloadInvoiceData (InvoiceBo invoice, boolean sdAccess);
    void clickPendingInvoice ();
    void clickInfoBanner ();
}
