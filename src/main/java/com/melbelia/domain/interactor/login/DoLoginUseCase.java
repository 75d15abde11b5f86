/*
 * Logs in with a username and password away from the calling thread and reports the outcome on the
 * main thread. login stores the credentials, the save flag and the listener, then queues this
 * interactor on the thread executor. execute passes those values to the repository with the
 * callback field. Success carries the Void value through to the listener. Errors go to the
 * inherited checkError, and manageError posts them wrapped in a RepositoryErrorBundle. Because the
 * inputs sit in instance fields, a second login call before execute runs replaces them.
 */
package com.melbelia.domain.interactor.login;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import javax.inject.Inject;

public class DoLoginUseCase extends BaseInteractor<Void> {

    private final MelbeliaRepository melbeliaRepository;
    private String username;
    private String password;
    /**
     * This flag is passed through untouched, and only the repository acts on it.
     */
    private boolean saveCredentials;

    private RepositoryCallback<Void> callback = new RepositoryCallback<Void>() {

        @Override
        public void onSuccess(final Void value) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // Without this check, a null listener would throw a NullPointerException on
                    // the main thread.
                    if (listener != null)
                        listener.onSuccess(value);
                }
            });
        }

        @Override
        public void onError(Exception e) {
            checkError(e);
        }
    };

    @Inject
    public DoLoginUseCase(ThreadExecutor threadExecutor, MainThread mainThread,
                          MelbeliaRepository melbeliaRepository) {
        super(threadExecutor, mainThread, melbeliaRepository);
        this.melbeliaRepository = melbeliaRepository;
    }

    public void login(String username, String password,
                      boolean saveCredentials,
                      InteractorCallback<Void> callback) {
        this.username = username;
        this.password = password;
        this.saveCredentials = saveCredentials;
        this.listener = callback;
        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        melbeliaRepository.login(username, password, saveCredentials, callback);
    }

    @Override
    public void manageError(final Exception exception) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (DoLoginUseCase.this.listener != null) {
                    DoLoginUseCase.this.listener.onError(new RepositoryErrorBundle(exception));
                }
            }
        });
    }
}
