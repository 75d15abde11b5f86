/*
 * Retrieves VoiceCallsBo data for a subscription on the thread executor and reports it to a
 * listener on the main thread. getVoiceCalls saves the cycle, paging and contact options together
 * with the refresh flag and listener, then submits this interactor. execute() passes those saved
 * values and a shared callback to ConsumptionRepository.getVoiceCalls. On success the result is
 * reposted to the main thread for the listener. Repository errors go to the inherited checkError,
 * and manageError posts a RepositoryErrorBundle to the listener on the main thread.
 */
package com.melbelia.domain.interactor.consumption;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.bean.VoiceCallsBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import javax.inject.Inject;

public class GetVoiceCalls extends BaseInteractor<VoiceCallsBo> {

    private final ConsumptionRepository consumptionRepository;

    /**
     * execute has no parameters, so each request is staged in these fields. Values remain after
     * the request and are replaced wholesale by the next getVoiceCalls call.
     */
    private SubscriptionBo subscriptionBo;
    private Integer billCycle;
    private Integer billCycleCount;
    private Integer start;
    private Integer count;
    private boolean showContacts;

    /**
     * A single callback serves every request. It moves success delivery onto the main thread,
     * whatever thread the repository uses for its reply.
     */
    private RepositoryCallback<VoiceCallsBo> callback = new RepositoryCallback<VoiceCallsBo>() {
        @Override
        public void onSuccess(final VoiceCallsBo voiceCalls) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // A null listener means the result is not delivered.
                    if (listener != null) {
                        listener.onSuccess(voiceCalls);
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
    public GetVoiceCalls(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository melbeliaRepository, ConsumptionRepository consumptionRepository) {
        super(threadExecutor, mainThread, melbeliaRepository);
        this.consumptionRepository = consumptionRepository;
    }

    /**
     * The order of assignments does not matter, as long as all of them finish before
     * threadExecutor.execute, because execute reads them only after the interactor is scheduled.
     */
    public void getVoiceCalls(SubscriptionBo subscriptionBo, Integer billCycle, Integer billCycleCount, Integer start, Integer count, boolean showContacts, boolean refresh, InteractorCallback<VoiceCallsBo> listener) {
        this.subscriptionBo = subscriptionBo;
        this.billCycle = billCycle;
        this.billCycleCount = billCycleCount;
        this.start = start;
        this.count = count;
        this.refresh = refresh;
        this.listener = listener;
        this.showContacts = showContacts;

        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        // The argument order is the repository's: showContacts comes after start and count, then
        // refresh, then the callback.
        consumptionRepository.getVoiceCalls(subscriptionBo, billCycle, billCycleCount, start, count, showContacts, refresh, callback);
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
