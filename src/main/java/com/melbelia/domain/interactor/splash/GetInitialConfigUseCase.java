/*
 * Loads the initial configuration in the background and delivers it to a listener on the main
 * thread. loadInitialConfig records the listener and hands this interactor to threadExecutor.
 * execute then asks MelbeliaRepository to load the config, using the callback field. On success
 * the InitialConfigBo is posted to the main thread. A failure goes to checkError from
 * BaseInteractor, and manageError posts a RepositoryErrorBundle wrapping the exception.
 */
package com.melbelia.domain.interactor.splash;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.bean.InitialConfigBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import javax.inject.Inject;

public class GetInitialConfigUseCase extends BaseInteractor<InitialConfigBo> {
    private RepositoryCallback<InitialConfigBo> callback = new RepositoryCallback<InitialConfigBo>() {
        @Override
        public void onSuccess(final InitialConfigBo initialConfig) {
            // initialConfig is final so the Runnable can capture it. The listener itself is read
            // only when the Runnable runs.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onSuccess(initialConfig);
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
    public GetInitialConfigUseCase(ThreadExecutor threadExecutor, MainThread postExecutionThread, MelbeliaRepository melbeliaRepository) {
        super(threadExecutor, postExecutionThread, melbeliaRepository);
        this.melbeliaRepository = melbeliaRepository;
    }

    public void loadInitialConfig(InteractorCallback<InitialConfigBo> listener) {
        // A later call overwrites this field, so the result of an earlier pending load goes to the
        // newest listener.
        this.listener = listener;
        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        // The call passes the callback field rather than a new object, so every load on this
        // instance reports through the same callback.
        melbeliaRepository.loadInitialconfig(callback);
    }

    @Override
    public void manageError(final Exception exception) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // With no listener the error is dropped without any report.
                if (listener != null) {
                    listener.onError(new RepositoryErrorBundle(exception));
                }
            }
        });
    }
}
