/*
 * Reads the stored session from preferences in the background and gives it to a listener on the
 * main thread. getSession stores the listener and hands this interactor to the thread executor.
 * execute reads the session. A non-null session is posted to the listener; a null session becomes
 * an exception passed to the base class's checkError. manageError wraps an exception in a
 * RepositoryErrorBundle and posts it on the main thread.
 */
package com.melbelia.domain.interactor.webview;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.bean.Session;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

/**
 * Interactor for Session data requests
 */

public class GetSessionData extends BaseInteractor<Session> {

    /**
     * The session comes from stored preferences. The MelbeliaRepository argument is only passed on to
     * the base class.
     */
    private final PreferenceRepository preferenceRepository;

    @Inject
    public GetSessionData(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository repository, PreferenceRepository preferenceRepository) {
        super(threadExecutor, mainThread, repository);

        this.preferenceRepository = preferenceRepository;
    }

    /**
     * No other input is needed, because the session always comes from preferences. A later call
     * before the first finishes replaces the listener.
     */
    public void getSession(InteractorCallback<Session> listener){
        this.listener = listener;
        this.threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        // Declared final so the anonymous Runnable below can capture it.
        final Session session = preferenceRepository.getSession();

        // Only null counts as missing. Any non-null Session is passed on as it is, without further
        // checks.
        if(session != null){
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if(listener != null){
                        // A null listener drops the session without notice.
                        listener.onSuccess(session);
                    }
                }
            });
        } else {
            // This sends the missing-session case down the same error path as repository failures
            // instead of posting anything directly.
            checkError(new Exception("not session found"));
        }
    }

    @Override
    public void manageError(final Exception exception) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // A null listener drops the error without notice.
                if(listener != null){
                    listener.onError(new RepositoryErrorBundle(exception));
                }
            }
        });
    }
}
