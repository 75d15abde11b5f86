/*
 * Loads pending invoices and invoice files through two interactors and reports back to the view.
 * It shows a loading state before each request and hides it in every callback. loadInvoices stores
 * the subscription so onRetry can repeat the list request. List results and errors go to
 * invoiceListener, and download results and errors go to invoiceDataListener.
 */
package com.melbelia.presentation.modules.pendinginvoice;

import com.melbelia.data.network.simyoapi.api.exception.NotLoginException;
import com.melbelia.domain.bean.InvoiceBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.invoice.GetInvoiceData;
import com.melbelia.domain.interactor.invoice.GetPendingInvoiceList;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.enums.ErrorDialogType;

import java.util.List;

import javax.inject.Inject;

public class PendingInvoicePresenterImpl extends BasePresenter implements PendingInvoicePresenter {
  private final PendingInvoiceView view;
  private final GetPendingInvoiceList invoiceListInteractor;
  private final GetInvoiceData invoiceDataInteractor;

  /**
   * Null until loadInvoices runs; onRetry passes it on as it is.
   */
  private SubscriptionBo subscription;

  @Inject public PendingInvoicePresenterImpl(PendingInvoiceView view, Navigator navigator,
                                      GetPendingInvoiceList invoiceListInteractor, GetInvoiceData invoiceDataInteractor) {
    super(view, navigator);
    this.view = view;
    this.invoiceListInteractor = invoiceListInteractor;
    this.invoiceDataInteractor = invoiceDataInteractor;
  }

  @Override public void loadInvoices(SubscriptionBo sub) {
    subscription = sub;
    view.showLoading(null, false);
    // Needs sub and its register date to be non-null; the date is sent as epoch milliseconds.
    invoiceListInteractor.getInvoiceList(sub.getMsisdn(), sub.getBillCycleType(), sub.getRegisterDate().getTime(),
        true, invoiceListener);
  }

  @Override public void downloadInvoiceData(InvoiceBo invoice, boolean sdAccess) {
    view.showLoading(null, false);
    // Sends the invoice's id and number; the callback receives the result as a file path string.
    invoiceDataInteractor.getInvoice(invoice.getInvoiceId(), invoice.getInvoiceNO(), sdAccess, invoiceDataListener);
  }

  private final InteractorCallback<List<InvoiceBo>> invoiceListener = new InteractorCallback<List<InvoiceBo>>() {
    @Override public void onSuccess(List<InvoiceBo> result) {
      view.hideLoading();
      view.onInvoiceListLoaded(result);
    }

    @Override public void onError(ErrorBundle errorBundle) {
      view.hideLoading();
      manageError(errorBundle, true);
    }
  };

  private final InteractorCallback<String> invoiceDataListener = new InteractorCallback<String>() {
    @Override public void onSuccess(String result) {
      view.hideLoading();
      view.onDownloadInvoice(result);
    }

    @Override public void onError(ErrorBundle errorBundle) {
      view.hideLoading();
      // Only a login failure goes through manageError with true; any other error shows its message
      // in a default error dialog.
      if (errorBundle.getException() instanceof NotLoginException) {
        manageError(errorBundle, true);
      } else {
        view.showError(null, errorBundle.getErrorMessage(), ErrorDialogType.DEFAULT);
      }
    }
  };

  /**
   * Always retries the list load, whichever request failed.
   */
  @Override protected void onRetry() {
    loadInvoices(subscription);
  }
}
