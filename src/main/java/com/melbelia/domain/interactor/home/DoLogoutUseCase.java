/*
 * Logs out through the repository on a worker thread and reports completion on the main thread.
 * logout stores the listener and passes this interactor to the thread executor; execute() then
 * calls the repository with the shared callback. Success reaches the listener as null, and failure
 * reaches it as a RepositoryErrorBundle. Either post is dropped if the listener is null when the
 * Runnable runs.
 */
package com.melbelia.domain.interactor.home;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import javax.inject.Inject;

public class DoLogoutUseCase extends BaseInteractor<Void> {

    private final MelbeliaRepository melbeliaRepository;

    @Inject
    public DoLogoutUseCase(ThreadExecutor threadExecutor, MainThread mainThread,
                           MelbeliaRepository melbeliaRepository) {
        super(threadExecutor, mainThread, melbeliaRepository);
        this.melbeliaRepository = melbeliaRepository;
    }

    /**
     * Replaces any earlier listener, so only the most recently given listener hears about a logout
     * still in progress.
     */
    public void logout(InteractorCallback<Void> listener) {
        this.listener = listener;
        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        melbeliaRepository.logout(callback);
    }

    /**
     * Errors here go straight to manageError without passing through checkError, unlike the
     * callbacks of the other interactors in this document.
     */
    private final RepositoryCallback<Void> callback = new RepositoryCallback<Void>() {
        @Override
        public void onSuccess(Void result) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSuccess(null);
                    }
                }
            });
        }

        @Override
        public void onError(Exception error) {
            manageError(error);
        }
    };

    @Override
    public void manageError(Exception exception) {
        // Copied into a final local so the anonymous Runnable can capture it; before Java 8 only
        // final locals could be captured.
        final Exception error = exception;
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
