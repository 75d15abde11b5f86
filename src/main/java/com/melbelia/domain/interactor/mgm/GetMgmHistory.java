/*
 * Loads the MgmHistory from the repository on the thread executor and delivers it, or a wrapped
 * error, to the listener on the main thread. getMgmHistory sets the inherited listener field and
 * submits the interactor. execute hands the inner repository callback to the repository's
 * getMgmHistory. Its success is posted to the listener, and its failure goes to checkError.
 * manageError wraps the exception in a RepositoryErrorBundle before posting it.
 */
package com.melbelia.domain.interactor.mgm;

import com.melbelia.data.bean.mgm.MgmHistory;
import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import javax.inject.Inject;

public class GetMgmHistory extends BaseInteractor<MgmHistory> {

    private RepositoryCallback<MgmHistory> callback = new RepositoryCallback<MgmHistory>() {
        @Override
        public void onSuccess(final MgmHistory mgmHistory) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the runnable runs on the main thread, not when it
                    // is posted, so whatever the field holds then receives the result, and nothing
                    // happens if it is null.
                    if (listener != null) {
                        listener.onSuccess(mgmHistory);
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

    @Inject
    public GetMgmHistory(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository melbeliaRepository) {
        super(threadExecutor, mainThread, melbeliaRepository);
        this.melbeliaRepository = melbeliaRepository;
    }

    public void getMgmHistory(InteractorCallback<MgmHistory> callback) {
        // Set before submission because the callbacks read it later; a second call replaces the
        // listener for any answer still pending.
        listener = callback;
        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        melbeliaRepository.getMgmHistory(callback);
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
