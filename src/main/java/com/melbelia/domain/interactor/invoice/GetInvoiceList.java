/*
 * Loads the invoice list for a line through InvoiceRepository on the executor and delivers it on
 * the main thread. getInvoiceList records msisdn, billCycleType, registerDate, refresh and the
 * listener in fields before scheduling. execute forwards exactly those to the repository together
 * with the callback field. The callback reposts each success to mainThread without changing the
 * list and routes repository errors to the inherited checkError. manageError reposts failures
 * wrapped in RepositoryErrorBundle.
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

import java.util.List;

import javax.inject.Inject;

public class GetInvoiceList extends BaseInteractor<List<InvoiceBo>> {
    private final InvoiceRepository invoiceRepository;
    /**
     * registerDate and billCycleType are boxed, so null can be stored and is passed to the
     * repository as is.
     */
    private Long registerDate;
    private Integer billCycleType;
    private String msisdn;
    private boolean refresh;
    private RepositoryCallback<List<InvoiceBo>> callback = new RepositoryCallback<List<InvoiceBo>>() {
        @Override
        public void onSuccess(final List<InvoiceBo> invoices) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // The null check runs on the main thread at delivery time, so a listener
                    // cleared before the Runnable runs receives nothing.
                    if (listener != null) {
                        listener.onSuccess(invoices);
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
    public GetInvoiceList(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository repository,
                          InvoiceRepository invoiceRepository) {
        super(threadExecutor, mainThread, repository);
        this.invoiceRepository = invoiceRepository;
    }

    public void getInvoiceList(String msisdn, Integer billCycleType, Long registerDate, boolean refresh,
                               InteractorCallback<List<InvoiceBo>> listener) {
        // Fields are shared per instance: a second call made before execute runs replaces the
        // arguments and listener that execute and the callbacks read.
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
