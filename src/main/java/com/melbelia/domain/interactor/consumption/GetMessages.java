/*
 * Loads a MessagesBo for a subscription and bill cycle on a background executor and hands the
 * result to a listener on the main thread. getMessages records eight request values in fields,
 * including the inherited refresh flag and listener, then schedules this interactor. execute()
 * forwards them unchanged, along with a shared callback, to ConsumptionRepository.getMessageCalls.
 * Successful results are reposted to the main thread. Errors reported by the repository pass to
 * the inherited checkError, and manageError delivers a RepositoryErrorBundle on the main thread.
 */
package com.melbelia.domain.interactor.consumption;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.bean.MessagesBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import javax.inject.Inject;

public class GetMessages extends BaseInteractor<MessagesBo> {

    private final ConsumptionRepository consumptionRepository;

    /**
     * The parameters are stored here because execute takes none. start, count and showContacts are
     * passed to the repository without any checks, so null Integers reach it as they are.
     */
    private SubscriptionBo subscriptionBo;
    private Integer billCycle;
    private Integer billCycleCount;
    private Integer start;
    private Integer count;
    private boolean showContacts;

    /**
     * This callback is shared by all requests. Because the repository may call back off the main
     * thread, success is posted through mainThread before it reaches the listener.
     */
    private RepositoryCallback<MessagesBo> callback = new RepositoryCallback<MessagesBo>() {
        @Override
        public void onSuccess(final MessagesBo messages) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the posted Runnable runs, not when the result
                    // arrives, so a listener replaced in between receives this result.
                    if (listener != null) {
                        listener.onSuccess(messages);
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
    public GetMessages(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository melbeliaRepository, ConsumptionRepository consumptionRepository) {
        super(threadExecutor, mainThread, melbeliaRepository);
        this.consumptionRepository = consumptionRepository;
    }

    /**
     * Call this before execute can do anything useful: execute only reads what this method
     * assigns. A second call overwrites the stored arguments and listener.
     */
    public void getMessages(SubscriptionBo subscriptionBo, Integer billCycle, Integer billCycleCount, Integer start, Integer count, boolean showContacts, boolean refresh, InteractorCallback<MessagesBo> listener) {
        this.subscriptionBo = subscriptionBo;
        this.billCycle = billCycle;
        this.billCycleCount = billCycleCount;
        this.start = start;
        this.count = count;
        this.showContacts = showContacts;
        this.refresh = refresh;
        this.listener = listener;

        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        // The repository method is getMessageCalls, not getMessages, and its arguments follow the
        // order of getMessages' own parameters without the listener.
        consumptionRepository.getMessageCalls(subscriptionBo, billCycle, billCycleCount, start, count, showContacts, refresh, callback);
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
