/*
 * Supplies the invoice list screen's view and presenter to the injector. The view given to the
 * constructor is returned unchanged, and the presenter is built from that view together with a
 * navigator and two invoice use cases.
 */
package com.melbelia.presentation.modules.invoicelist.di;

import com.melbelia.domain.interactor.invoice.GetInvoiceData;
import com.melbelia.domain.interactor.invoice.GetInvoiceList;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.invoicelist.InvoiceListPresenter;
import com.melbelia.presentation.modules.invoicelist.InvoiceListPresenterImpl;
import com.melbelia.presentation.modules.invoicelist.InvoiceListView;

import dagger.Provides;

@dagger.Module
public class InvoiceListModule {

    private InvoiceListView view;

    public InvoiceListModule(InvoiceListView view) {
        this.view = view;
    }

    @Provides
    public InvoiceListView provideView() {
        return view;
    }

    /**
     * Builds a new InvoiceListPresenterImpl on each call; nothing is cached in the module.
     */
    @Provides
    public InvoiceListPresenter providePresenter(
            InvoiceListView view,
            Navigator navigator,
            GetInvoiceList invoiceListUseCase,
            GetInvoiceData invoiceUseCase) {
        return new InvoiceListPresenterImpl(view, navigator, invoiceListUseCase, invoiceUseCase);
    }
}
