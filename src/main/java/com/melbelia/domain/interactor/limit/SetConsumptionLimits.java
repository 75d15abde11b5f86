/*
 * Sets one named consumption limit for a subscription away from the calling thread and reports
 * back on the main thread. setLimits stores the subscription, the limit name, the value and the
 * listener, then queues this interactor on the thread executor. execute passes those stored values
 * to the repository along with the callback field. On success the listener receives the limit
 * name, not the repository's Boolean. On error it receives a RepositoryErrorBundle that wraps the
 * exception. All inputs live in instance fields, so overlapping setLimits calls overwrite each
 * other.
 */
package com.melbelia.domain.interactor.limit;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import javax.inject.Inject;

public class SetConsumptionLimits extends BaseInteractor<String> {

    private MelbeliaRepository melbeliaRepository;
    private SubscriptionBo subscriptionBo;
    private String limitName;
    private Integer limitValue;

    /**
     * The Boolean passed to onSuccess is ignored, so even a false value is reported as success
     * with limitName.
     */
    private RepositoryCallback<Boolean> callback = new RepositoryCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean success) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // limitName is read when the posted task runs. A later setLimits call could
                    // therefore change the name reported here.
                    if (listener != null)
                        listener.onSuccess(limitName);
                }
            });
        }

        @Override
        public void onError(Exception e) {
            checkError(e);
        }
    };

    @Inject
    public SetConsumptionLimits(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository melbeliaRepository) {
        super(threadExecutor, mainThread, melbeliaRepository);
        this.melbeliaRepository = melbeliaRepository;
    }

    /**
     * limitValue is an Integer and is passed on as is, so a null value reaches the repository
     * unchanged.
     */
    public void setLimits(SubscriptionBo subscriptionBo, String limitName, Integer limitValue,
                          InteractorCallback<String> callback) {
        this.subscriptionBo = subscriptionBo;
        this.limitName = limitName;
        this.limitValue = limitValue;
        this.listener = callback;
        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        melbeliaRepository.setConsumptionLimits(subscriptionBo, limitName, limitValue, callback);
    }

    @Override
    public void manageError(final Exception exception) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (SetConsumptionLimits.this.listener != null) {
                    SetConsumptionLimits.this.listener.onError(new RepositoryErrorBundle(exception));
                }
            }
        });
    }
}
