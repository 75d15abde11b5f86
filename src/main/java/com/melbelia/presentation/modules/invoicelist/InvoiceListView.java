/*
 * Callbacks through which the invoice presenter hands results and navigation to the screen: loaded
 * invoices, a downloaded file path, the pending-invoice screen and a static page path.
 */
package com.melbelia.presentation.modules.invoicelist;

import com.melbelia.domain.bean.InvoiceBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.View;

import java.util.List;

/**
 * Interface for invoice list screen
 */

public interface InvoiceListView extends View {

    void onInvoiceListLoaded(List<InvoiceBo> invoiceList);

    void onDownloadInvoice (String invoiceDataPath);

    void goToPendingInvoice (SubscriptionBo subscription);

    void goToStaticPage(String pageUrl);

}
