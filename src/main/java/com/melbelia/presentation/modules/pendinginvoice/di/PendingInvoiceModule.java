/*
 * Supplies the pending-invoice view and presenter bindings. The view is fixed when the module is
 * created, and the presenter is assembled from it plus a navigator and two invoice interactors
 * supplied by the graph.
 */
package com.melbelia.presentation.modules.pendinginvoice.di;

import com.melbelia.domain.interactor.invoice.GetInvoiceData;
import com.melbelia.domain.interactor.invoice.GetPendingInvoiceList;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.pendinginvoice.PendingInvoicePresenter;
import com.melbelia.presentation.modules.pendinginvoice.PendingInvoicePresenterImpl;
import com.melbelia.presentation.modules.pendinginvoice.PendingInvoiceView;

import dagger.Provides;

@dagger.Module
public class PendingInvoiceModule {

    private PendingInvoiceView view;

    public PendingInvoiceModule(PendingInvoiceView view) {
        this.view = view;
    }

    @Provides
    public PendingInvoiceView provideView() {
        return view;
    }

    @Provides
    public PendingInvoicePresenter providePresenter(PendingInvoiceView view,
                                                    Navigator navigator,
                                                    GetPendingInvoiceList invoiceListUseCase,
                                                    GetInvoiceData invoiceData) {
        // Each call constructs a new presenter, so callers never share one through this method.
        return new PendingInvoicePresenterImpl(view, navigator, invoiceListUseCase, invoiceData);
    }
}
