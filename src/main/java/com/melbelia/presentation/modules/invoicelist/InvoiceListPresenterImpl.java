/*
 * Loads a subscription's invoices and downloads single invoices through two use cases. Each use
 * case answers into its own callback, which hides the loading indicator and passes the result or
 * error to the view. The subscription last given to loadInvoices is stored and reused by onRetry,
 * clickPendingInvoice and clickInfoBanner, so those need loadInvoices to have run first.
 */
package com.melbelia.presentation.modules.invoicelist;

import com.melbelia.data.network.simyoapi.api.exception.NotLoginException;
import com.melbelia.domain.bean.InvoiceBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.invoice.GetInvoiceData;
import com.melbelia.domain.interactor.invoice.GetInvoiceList;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.enums.ErrorDialogType;

import java.util.List;

/**
 * Presenter for invoice list screen
 */

public class InvoiceListPresenterImpl extends BasePresenter implements InvoiceListPresenter {

    private InvoiceListView view;
    private GetInvoiceList invoiceListUseCase;
    private GetInvoiceData invoiceDataUseCase;

    private SubscriptionBo subscription;


    /**
     * On success the list goes to the view unchanged; errors go to the base class's manageError
     * with true.
     */
    private final InteractorCallback<List<InvoiceBo>> invoiceListener = new InteractorCallback<List<InvoiceBo>>() {
        @Override
        public void onSuccess(List<InvoiceBo> invoiceList) {
            view.hideLoading();
            view.onInvoiceListLoaded(invoiceList);
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            view.hideLoading();
            manageError(errorBundle, true);
        }
    };

    /**
     * Download errors caused by a NotLoginException go to manageError. Any other error shows its
     * message in a DEFAULT error dialog, with null as the first argument.
     */
    private final InteractorCallback<String> invoiceDataListener = new InteractorCallback<String>() {
        @Override
        public void onSuccess(String invoiceDataPath) {
            view.hideLoading();
            view.onDownloadInvoice(invoiceDataPath);
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            view.hideLoading();

            if (errorBundle.getException() instanceof NotLoginException) {
                manageError(errorBundle, true);
            } else {
                view.showError(null, errorBundle.getErrorMessage(), ErrorDialogType.DEFAULT);
            }
        }
    };


    public InvoiceListPresenterImpl(InvoiceListView view, Navigator navigator, GetInvoiceList invoiceListUseCase, GetInvoiceData invoiceDataUseCase) {
        super(view, navigator);
        this.view = view;
        this.invoiceListUseCase = invoiceListUseCase;
        this.invoiceDataUseCase = invoiceDataUseCase;
    }


    @Override
    public void loadInvoices(SubscriptionBo subscriptionBo) {

        // Shows loading, stores the subscription, then requests its list with the msisdn, the bill
        // cycle type, the getTime() value of the register date and a true flag. getRegisterDate
        // must not return null.
        view.showLoading(null, false);
        subscription = subscriptionBo;
        invoiceListUseCase.getInvoiceList(
                subscription.getMsisdn(),
                subscription.getBillCycleType(),
                subscription.getRegisterDate().getTime(),
                true,
                invoiceListener);
    }


    @Override
    public void downloadInvoiceData(InvoiceBo invoice, boolean sdAccess) {

        // Passes the invoice id, number and sdAccess to the data use case; the resulting file path
        // arrives in invoiceDataListener.
        view.showLoading(null, false);
        invoiceDataUseCase.getInvoice(
                invoice.getInvoiceId(),
                invoice.getInvoiceNO(),
                sdAccess,
                invoiceDataListener);
    }

    @Override
    public void clickPendingInvoice() {
        view.goToPendingInvoice(subscription);
    }

    @Override
    public void clickInfoBanner() {

        String pageUrl;
        // A bill cycle type of 1 selects the ciclo1 page; every other value, 0 included, selects
        // the ciclo20 page.
        if (subscription.getBillCycleType() == 1) {
            pageUrl = "/static-pages/invoices-info-ciclo1-1.html";
        } else {
            pageUrl = "/static-pages/invoices-info-ciclo20-1.html";
        }
        view.goToStaticPage(pageUrl);
    }

    @Override
    protected void onRetry() {
        // A retry repeats the list load with the stored subscription, never a failed download.
        loadInvoices(subscription);
    }
}
