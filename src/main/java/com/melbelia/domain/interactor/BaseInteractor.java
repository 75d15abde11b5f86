/*
 * Supplies the shared run-and-recover cycle for interactors. A subclass stores its request
 * parameters, hands itself to threadExecutor, and run calls execute. On failure the subclass
 * routes the exception to checkError. checkError either calls the repository's autologin and then
 * runs execute again with the same stored parameters, or passes the exception to manageError.
 */
package com.melbelia.domain.interactor;

import com.melbelia.data.network.simyoapi.api.exception.APIMelbeliaException;
import com.melbelia.data.network.simyoapi.api.exception.NotLoginException;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

public abstract class BaseInteractor<T> implements Interactor {

    public final ThreadExecutor threadExecutor;
    public final MainThread mainThread;
    private final MelbeliaRepository melbeliaRepository;

    /**
     * Each subclass's request method sets this before it starts work. Result delivery skips the
     * call when it is null.
     */
    public InteractorCallback<T> listener;
    /**
     * Subclasses copy their forceCloud argument here; it stays true for interactors that never set
     * it.
     */
    protected boolean refresh = true;

    @Override
    public void run() {
        execute();
    }

    public BaseInteractor(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository melbeliaRepository) {
        this.threadExecutor = threadExecutor;
        this.mainThread = mainThread;
        this.melbeliaRepository = melbeliaRepository;
    }

    public void checkError(Exception exception) {
        checkError(exception, false);
    }

    /**
     * Codes "997" and "9999" on an APIMelbeliaException trigger autologin, with execute retried on
     * success. A NotLoginException does the same only when fromWidget is true. Every other
     * exception, and any autologin failure, goes to manageError.
     */
    public void checkError(Exception exception, boolean fromWidget) {
        if (exception instanceof APIMelbeliaException) {
            switch (((APIMelbeliaException)exception).getErrorCode()) {
                case "997":
                case "9999":
                    melbeliaRepository.autologin(fromWidget, new RepositoryCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            execute();
                        }

                        @Override
                        public void onError(Exception exception) {
                            manageError(exception);
                        }
                    });
                    break;
                default:
                    manageError(exception);
            }
        } else if (exception instanceof NotLoginException && fromWidget) {
            melbeliaRepository.autologin(fromWidget, new RepositoryCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    execute();
                }

                @Override
                public void onError(Exception exception) {
                    manageError(exception);
                }
            });
        } else {
            manageError(exception);
        }
    }

    public abstract void execute();
    public abstract void manageError(final Exception exception);
}
