/*
 * Loads the same invoice list as GetInvoiceList but reports only invoices with a positive pending
 * charge. getInvoiceList stores its arguments and the listener in fields and schedules the
 * interactor on threadExecutor. execute then passes those fields to
 * InvoiceRepository.getInvoiceList with the callback field. The callback filters the result into a
 * new list on whichever thread invokes onSuccess, then posts delivery to mainThread. Repository
 * errors go to the inherited checkError, and manageError posts a RepositoryErrorBundle to the
 * listener.
 */
package com.melbelia.domain.interactor.invoice;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.bean.InvoiceBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.repository.InvoiceRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetPendingInvoiceList extends BaseInteractor<List<InvoiceBo>> {
    private final InvoiceRepository invoiceRepository;
    private Long registerDate;
    private Integer billCycleType;
    private String msisdn;
    private boolean refresh;

    private RepositoryCallback<List<InvoiceBo>> callback = new RepositoryCallback<List<InvoiceBo>>() {
        @Override
        public void onSuccess(final List<InvoiceBo> invoices) {
            // A new list is built, so the repository's list is left unchanged. An empty input
            // yields an empty list that is still delivered, while a null list or null element
            // throws NullPointerException here.
            final List<InvoiceBo> pendingInvoices = new ArrayList<>();
            for (InvoiceBo invoiceBo : invoices) {
                // The test is strictly greater than zero: with pending charges 0, 12.5 and -3,
                // only the invoice with 12.5 is kept.
                if (invoiceBo.getPedingCharge() > 0) {
                    pendingInvoices.add(invoiceBo);
                }
            }
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSuccess(pendingInvoices);
                    }
                }
            });
        }

        @Override
        public void onError(Exception exception) {
            checkError(exception);
        }
    };

    @Inject
    public GetPendingInvoiceList(ThreadExecutor threadExecutor, MainThread mainThread,
                                 MelbeliaRepository repository, InvoiceRepository invoiceRepository) {
        super(threadExecutor, mainThread, repository);
        this.invoiceRepository = invoiceRepository;
    }

    public void getInvoiceList(String msisdn, Integer billCycleType, Long registerDate, boolean refresh,
                               InteractorCallback<List<InvoiceBo>> listener) {
        // Arguments are written before scheduling so execute reads this request's values; refresh
        // is forwarded to the repository unchanged.
        this.listener = listener;
        this.refresh = refresh;
        this.msisdn = msisdn;
        this.billCycleType = billCycleType;
        this.registerDate = registerDate;

        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        invoiceRepository.getInvoiceList(msisdn, billCycleType, registerDate, refresh, callback);
    }

    @Override
    public void manageError(final Exception exception) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(new RepositoryErrorBundle(exception));
                }
            }
        });
    }
}
