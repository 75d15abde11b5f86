/*
 * Fetches one invoice through InvoiceRepository away from the caller's thread and hands the
 * resulting string back on the main thread. getInvoice stores the request arguments and the
 * listener in fields, then passes the interactor to threadExecutor. execute reads those fields and
 * gives them, with the callback field, to the repository. A success is reposted to mainThread and
 * forwarded to the listener, while repository errors go to the inherited checkError. manageError
 * reposts a failure wrapped in RepositoryErrorBundle.
 */
package com.melbelia.domain.interactor.invoice;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.repository.InvoiceRepository;

import javax.inject.Inject;

public class GetInvoiceData extends BaseInteractor<String> {
    private final InvoiceRepository invoiceRepository;
    private String invoiceId;
    private String invoiceNumber;
    private boolean sdAccess;
    /**
     * Receives the repository result, named path here, and passes it to the listener unchanged.
     */
    private RepositoryCallback<String> callback = new RepositoryCallback<String>() {
        @Override
        public void onSuccess(final String path) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // listener is read when the posted Runnable runs, not when it is posted, so a
                    // listener replaced or cleared in between decides whether the result is
                    // delivered and to whom.
                    if (listener != null) {
                        listener.onSuccess(path);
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
    public GetInvoiceData(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository repository,
                          InvoiceRepository invoiceRepository) {
        super(threadExecutor, mainThread, repository);
        this.invoiceRepository = invoiceRepository;
    }

    public void getInvoice(String invoiceId, String invoiceNumber, boolean sdAccess,
                               InteractorCallback<String> listener) {
        // All four fields are written before the executor call so execute sees this request's
        // values; a later call overwrites them and the listener.
        this.listener = listener;
        this.invoiceId = invoiceId;
        this.invoiceNumber = invoiceNumber;
        this.sdAccess = sdAccess;

        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        invoiceRepository.getInvoice(invoiceId, invoiceNumber, sdAccess, callback);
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
