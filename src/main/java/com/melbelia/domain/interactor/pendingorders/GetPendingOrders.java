/*
 * Loads the list of pending orders for a register date on the thread executor and delivers the
 * list, or a wrapped error, to the listener on the main thread. getPendingOrders stores the date
 * and the inherited listener field, then submits the interactor. execute forwards the stored date
 * and the inner repository callback to the repository. A successful answer is posted to the
 * listener. An error goes to checkError, and manageError wraps it in a RepositoryErrorBundle.
 */
package com.melbelia.domain.interactor.pendingorders;

import com.melbelia.data.bean.pendingorder.PendingOrder;
import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import java.util.List;

import javax.inject.Inject;

public class GetPendingOrders extends BaseInteractor<List<PendingOrder>> {

    private RepositoryCallback<List<PendingOrder>> callback = new RepositoryCallback<List<PendingOrder>>() {
        @Override
        public void onSuccess(final List<PendingOrder> pendingOrders) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // Checked inside the runnable, so the listener held at delivery time is used
                    // and a null listener just drops the result.
                    if (listener != null) {
                        listener.onSuccess(pendingOrders);
                    }
                }
            });
        }

        @Override
        public void onError(Exception e) {
            checkError(e);
        }
    };

    private MelbeliaRepository melbeliaRepository;
    /**
     * Forwarded to the repository unchanged; nothing here limits its range, and a null value is
     * passed on as it is.
     */
    private Long registerDate;

    @Inject
    public GetPendingOrders(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository melbeliaRepository) {
        super(threadExecutor, mainThread, melbeliaRepository);
        this.melbeliaRepository = melbeliaRepository;
    }

    public void getPendingOrders(Long registerDate, InteractorCallback<List<PendingOrder>> callback) {
        // The date and listener are stored before the task is submitted because execute and the
        // callbacks read them from the fields; a second call before the first answer replaces
        // both.
        this.registerDate = registerDate;
        listener = callback;
        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        melbeliaRepository.getPendingOrders(registerDate, callback);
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
