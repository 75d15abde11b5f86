/*
 * Fetches a list of popup strings for one subscription from the repository on a worker thread and
 * delivers it on the main thread. getPopups stores the subscription and the listener, then passes
 * this interactor to the thread executor; execute() calls the repository with the stored
 * subscription and the shared callback. The list is forwarded as received. A failure goes to the
 * inherited checkError, while the manageError override posts a RepositoryErrorBundle to the
 * listener.
 */
package com.melbelia.domain.interactor.home;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class GetZippingPopups extends BaseInteractor<List<String>> {

    private MelbeliaRepository melbeliaRepository;
    private SubscriptionBo subscription;

    /**
     * The executor is the one bound under the name "zipping", so these requests run there and not
     * on the unqualified ThreadExecutor the other interactors here receive.
     */
    @Inject
    public GetZippingPopups(@Named("zipping") ThreadExecutor threadExecutor, MainThread mainThread,
            MelbeliaRepository melbeliaRepository) {
        super(threadExecutor, mainThread, melbeliaRepository);
        this.melbeliaRepository = melbeliaRepository;
    }

    /**
     * A later call replaces the subscription and the listener, so a request that has not yet run
     * uses the newer values.
     */
    public void getPopups(SubscriptionBo subscription, InteractorCallback<List<String>> listener) {
        this.subscription = subscription;
        this.listener = listener;
        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        melbeliaRepository.getPopups(subscription, callback);
    }

    private final RepositoryCallback<List<String>> callback = new RepositoryCallback<List<String>>() {
        @Override public void onSuccess(final List<String> result) {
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
     * Posted so the listener is always called on the main thread; nothing is delivered if the
     * listener is null by then.
     */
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
