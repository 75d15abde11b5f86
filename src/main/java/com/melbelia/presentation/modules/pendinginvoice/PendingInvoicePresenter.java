/*
 * Operations the pending-invoice screen asks of its presenter: load a subscription's invoices and
 * fetch one invoice's data.
 */
package com.melbelia.presentation.modules.pendinginvoice;

import com.melbelia.domain.bean.InvoiceBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

public interface PendingInvoicePresenter {
  void loadInvoices(SubscriptionBo subscription);

  /**
   * sdAccess is passed unchanged to the interactor.
   */
  void downloadInvoiceData(InvoiceBo invoiceBo, boolean sdAccess);
}
