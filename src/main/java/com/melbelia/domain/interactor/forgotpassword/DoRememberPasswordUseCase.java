/*
 * Sends an email and a document number to the repository's password reminder on a worker thread
 * and reports the answer on the main thread. rememberPassword stores both values and the listener
 * in fields, then passes this interactor to the thread executor; execute() reads those fields and
 * calls the repository with the shared callback. A success string is posted to the main thread and
 * given to the listener. A failure goes to the inherited checkError, while the manageError
 * override posts the error to the listener wrapped in a RepositoryErrorBundle.
 */
package com.melbelia.domain.interactor.forgotpassword;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import javax.inject.Inject;

public class DoRememberPasswordUseCase extends BaseInteractor<String> {
    private String email;
    private String documentNumber;
    private final MelbeliaRepository melbeliaRepository;

    @Inject public DoRememberPasswordUseCase(ThreadExecutor threadExecutor, MainThread mainThread,
            MelbeliaRepository melbeliaRepository) {
        super(threadExecutor, mainThread, melbeliaRepository);
        this.melbeliaRepository = melbeliaRepository;
    }

    /**
     * Each call overwrites the email, document number and listener, so a request that has not yet
     * reached execute() sends the newest values.
     */
    public void rememberPassword(String email, String documentNumber,
            InteractorCallback<String> listener) {
        this.email = email;
        this.documentNumber = documentNumber;
        this.listener = listener;
        threadExecutor.execute(this);
    }

    @Override public void execute() {
        melbeliaRepository.rememberPassword(email, documentNumber, callback);
    }

    /**
     * One callback per instance, reused by every request; listener is read when the posted
     * Runnable runs, so whichever listener is set then gets the result.
     */
    private RepositoryCallback<String> callback = new RepositoryCallback<String>() {
        @Override public void onSuccess(final String description) {
            mainThread.post(new Runnable() {
                @Override public void run() {
                    if (listener != null) {
                        listener.onSuccess(description);
                    }
                }
            });
        }

        @Override public void onError(Exception error) {
            checkError(error);
        }
    };

    @Override public void manageError(final Exception error) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(new RepositoryErrorBundle(error));
                }
            }
        });
    }
}
