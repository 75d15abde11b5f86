/*
 * Fetches a DataDaily result for a subscription away from the calling thread and reports it on the
 * main thread. getDataList stores the request arguments and listener in fields, then hands this
 * interactor to the thread executor. execute() later reads those fields and passes them, with a
 * shared repository callback, to ConsumptionRepository.getDataDaily. Success is posted to the main
 * thread and delivered to the listener if one is set. Repository errors go to the inherited
 * checkError, and manageError posts a RepositoryErrorBundle to the listener.
 */
package com.melbelia.domain.interactor.consumption;

import com.melbelia.data.bean.datadaily.DataDaily;
import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import javax.inject.Inject;

public class GetDataDaily extends BaseInteractor<DataDaily> {

    private final ConsumptionRepository consumptionRepository;

    /**
     * These request arguments are kept between getDataList and execute because execute takes no
     * parameters. They stay set after a request ends and are replaced by the next call.
     */
    private SubscriptionBo subscriptionBo;
    private Integer billCycle;
    private Integer billCycleCount;

    /**
     * One callback instance serves every request of this interactor. onSuccess runs on whatever
     * thread the repository calls back on, so it reposts delivery to the main thread.
     */
    private RepositoryCallback<DataDaily> callback = new RepositoryCallback<DataDaily>() {
        @Override
        public void onSuccess(final DataDaily dataDaily) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // With no listener registered, the result is not delivered to anyone.
                    if (listener != null) {
                        listener.onSuccess(dataDaily);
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
    public GetDataDaily(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository melbeliaRepository, ConsumptionRepository consumptionRepository) {
        super(threadExecutor, mainThread, melbeliaRepository);
        this.consumptionRepository = consumptionRepository;
    }

    public void getDataList(SubscriptionBo subscriptionBo, Integer billCycle, Integer billCycleCount, boolean refresh, InteractorCallback<DataDaily> listener) {
        this.subscriptionBo = subscriptionBo;
        this.billCycle = billCycle;
        this.billCycleCount = billCycleCount;
        this.refresh = refresh;
        this.listener = listener;

        // All fields must be assigned before this line, since execute reads them once the executor
        // runs the interactor.
        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        consumptionRepository.getDataDaily(subscriptionBo, billCycle, billCycleCount, refresh, callback);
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
