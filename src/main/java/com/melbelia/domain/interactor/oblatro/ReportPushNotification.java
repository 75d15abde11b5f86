/*
 * Reports to the repository that a push notification was shown or answered. The repository call
 * runs on a background executor, and the outcome comes back on the main thread. Each public report
 * method stores the id, the state and the listener in fields, then passes this object to the
 * thread executor. The executor's run hands those fields to the repository along with one shared
 * callback. That callback posts the result back through the main thread and calls the listener
 * only when one is set.
 */
package com.melbelia.domain.interactor.oblatro;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.network.oblatro.api.enums.OblatroActionState;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.Interactor;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.repository.OblatroRepository;

import javax.inject.Inject;

public class ReportPushNotification implements Interactor {
    private final ThreadExecutor threadExecutor;
    private final MainThread mainThread;
    private final OblatroRepository oblatroRepository;

    /**
     * Set on each report call and read later on the main thread, so it holds the listener of the
     * most recent call.
     */
    private InteractorCallback<Boolean> listener;
    private OblatroActionState actionStatState;
    private String actionStatId;

    @Inject
    public ReportPushNotification(ThreadExecutor threadExecutor, MainThread mainThread, OblatroRepository oblatroRepository) {
        this.threadExecutor = threadExecutor;
        this.mainThread = mainThread;
        this.oblatroRepository = oblatroRepository;
    }

    /**
     * One callback serves every report. Both branches post to the main thread, so the listener
     * never runs on the executor's thread.
     */
    private RepositoryCallback<Boolean> callback = new RepositoryCallback<Boolean>() {
        @Override
        public void onSuccess(final Boolean result) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // A null listener makes the call fire-and-forget: the result is dropped.
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                }
            });
        }

        @Override
        public void onError(final Exception error) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        // Raw repository exceptions reach the listener wrapped in a
                        // RepositoryErrorBundle.
                        listener.onError(new RepositoryErrorBundle(error));
                    }
                }
            });
        }
    };

    public void reportNotificationShowed(String actionStatId, InteractorCallback<Boolean> listener) {
        reportNotification(actionStatId, OblatroActionState.SHOWED, listener);
    }

    public void reportNotificationAnswered(String actionStatId, InteractorCallback<Boolean> listener) {
        reportNotification(actionStatId, OblatroActionState.ANSWERED, listener);
    }

    /**
     * The fields must be assigned before execute, because run reads them only when the executor
     * gets to it.
     */
    private void reportNotification(String actionStatId, OblatroActionState actionStatState, InteractorCallback<Boolean> listener) {
        this.actionStatId = actionStatId;
        this.actionStatState = actionStatState;
        this.listener = listener;
        threadExecutor.execute(this);
    }

    @Override
    public void run() {
        // Reads the stored id and state at execution time, not at the time of the call.
        oblatroRepository.reportNotification(actionStatId, actionStatState, callback);
    }
}
