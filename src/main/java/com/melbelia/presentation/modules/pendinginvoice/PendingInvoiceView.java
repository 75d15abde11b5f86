/*
 * Callbacks the presenter uses to give the screen a loaded invoice list or a downloaded invoice's
 * file path.
 */
package com.melbelia.presentation.modules.pendinginvoice;

import com.melbelia.domain.bean.InvoiceBo;
import com.melbelia.presentation.common.View;

import java.util.List;

public interface PendingInvoiceView extends View {
  void onInvoiceListLoaded(List<InvoiceBo> data);

  void onDownloadInvoice(String route);
}
