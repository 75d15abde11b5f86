/*
 * Loads the installment list for one msisdn from the repository on a worker thread and hands it to
 * a listener on the main thread. getInstallments stores the msisdn and the listener, then passes
 * this interactor to the thread executor; execute() calls the repository with the stored msisdn
 * and the shared callback. Results are posted unchanged. A failure goes to the inherited
 * checkError, while the manageError override posts a RepositoryErrorBundle to the listener.
 */
package com.melbelia.domain.interactor.installments;

import com.melbelia.data.bean.installment.Installment;
import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import java.util.List;

import javax.inject.Inject;

public class GetInstallments extends BaseInteractor<List<Installment>> {

    /**
     * Set by getInstallments and read later by execute() on the executor thread; a second call
     * before execute() runs replaces it.
     */
    private String msisdn;
    private MelbeliaRepository melbeliaRepository;

    @Inject
    public GetInstallments(ThreadExecutor threadExecutor, MainThread mainThread,
            MelbeliaRepository melbeliaRepository) {
        super(threadExecutor, mainThread, melbeliaRepository);
        this.melbeliaRepository = melbeliaRepository;
    }

    public void getInstallments(String msisdn,
            InteractorCallback<List<Installment>> listener) {
        this.msisdn = msisdn;
        this.listener = listener;
        threadExecutor.execute(this);
    }

    @Override public void execute() {
        melbeliaRepository.getInstallments(msisdn, callback);
    }

    /**
     * Shared by every request; listener is read when the posted Runnable runs, so a listener
     * replaced in the meantime receives the result.
     */
    private RepositoryCallback<List<Installment>> callback = new RepositoryCallback<List<Installment>>() {
        @Override public void onSuccess(final List<Installment> result) {
            mainThread.post(new Runnable() {
                @Override public void run() {
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                }
            });
        }

        @Override public void onError(Exception error) {
            checkError(error);
        }
    };

    /**
     * Every error that reaches here is wrapped in a RepositoryErrorBundle and delivered on the
     * main thread, or dropped if no listener is set.
     */
    @Override public void manageError(final Exception exception) {
        mainThread.post(new Runnable() {
            @Override public void run() {
                if (listener != null) {
                    listener.onError(new RepositoryErrorBundle(exception));
                }
            }
        });
    }
}
