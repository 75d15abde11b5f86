/*
 * Runs an automatic login away from the caller's thread and reports the outcome on the main
 * thread. autologin records the listener and submits this interactor to threadExecutor. execute
 * asks MelbeliaRepository to autologin, passing false and the callback field. On success a null
 * result is posted to the listener. A failure is handed to checkError from BaseInteractor, and
 * manageError posts the exception, wrapped in a RepositoryErrorBundle. The listener is a single
 * shared field, so a second autologin replaces the first caller's listener.
 */
package com.melbelia.domain.interactor.splash;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import javax.inject.Inject;

public class DoAutologinUseCase extends BaseInteractor<Void> {
    private RepositoryCallback<Void> callback = new RepositoryCallback<Void>() {
        @Override
        public void onSuccess(Void result) {
            // The repository may call back on a worker thread, so delivery is moved to the main
            // thread.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the Runnable runs, and a null listener makes the
                    // success a silent no-op.
                    if (listener != null)
                        listener.onSuccess(null);
                }
            });
        }

        @Override
        public void onError(Exception e) {
            checkError(e);
        }
    };

    private final MelbeliaRepository melbeliaRepository;

    @Inject
    public DoAutologinUseCase(ThreadExecutor threadExecutor,
                              MainThread postExecutionThread,
                              MelbeliaRepository melbeliaRepository) {
        super(threadExecutor, postExecutionThread, melbeliaRepository);
        this.melbeliaRepository = melbeliaRepository;
    }

    public void autologin(InteractorCallback<Void> listener) {
        this.listener = listener;
        // The listener is stored before submission because the callback reads it when the result
        // arrives.
        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        // The false flag is passed through unchanged; what it selects is decided inside the
        // repository.
        melbeliaRepository.autologin(false, callback);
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
