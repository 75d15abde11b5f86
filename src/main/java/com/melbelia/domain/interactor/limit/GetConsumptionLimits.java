/*
 * Fetches consumption limits for one subscription away from the calling thread and reports the
 * outcome on the main thread. getLimits stores the subscription and listener, then queues this
 * interactor on the thread executor. execute, the overridden work method, asks the repository and
 * passes the callback field as the place to answer. Both successes and failures reach the listener
 * through mainThread.post, so listener code runs on the main thread. The subscription and listener
 * are instance fields, so a second getLimits call made before the first finishes overwrites them.
 */
package com.melbelia.domain.interactor.limit;

import com.melbelia.data.bean.limits.ConsumptionLimits;
import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import javax.inject.Inject;

public class GetConsumptionLimits extends BaseInteractor<ConsumptionLimits> {

    private MelbeliaRepository melbeliaRepository;
    private SubscriptionBo subscriptionBo;

    /**
     * Success posts the limits unchanged to the main thread, and errors go to the inherited
     * checkError.
     */
    private RepositoryCallback<ConsumptionLimits> callback = new RepositoryCallback<ConsumptionLimits>() {
        @Override
        public void onSuccess(final ConsumptionLimits limits) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the posted task runs, not when the result arrived.
                    // If it is null at that point, the result is dropped silently.
                    if (listener != null) {
                        listener.onSuccess(limits);
                    }
                }
            });
        }

        @Override
        public void onError(Exception e) {
            checkError(e);
        }
    };

    @Inject
    public GetConsumptionLimits(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository melbeliaRepository) {
        super(threadExecutor, mainThread, melbeliaRepository);
        this.melbeliaRepository = melbeliaRepository;
    }

    /**
     * This must be called before execute runs, because execute reads subscriptionBo.
     */
    public void getLimits(SubscriptionBo subscriptionBo, InteractorCallback<ConsumptionLimits> callback) {
        this.subscriptionBo = subscriptionBo;
        this.listener = callback;
        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        melbeliaRepository.getConsumptionLimits(subscriptionBo, callback);
    }

    @Override
    public void manageError(final Exception exception) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (GetConsumptionLimits.this.listener != null) {
                    GetConsumptionLimits.this.listener.onError(new RepositoryErrorBundle(exception));
                }
            }
        });
    }
}
