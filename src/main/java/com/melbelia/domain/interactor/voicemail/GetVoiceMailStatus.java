/*
 * Looks up whether voicemail is enabled for a subscriber number and reports the answer to a
 * listener on the main thread. getVoiceStatus stores the number and listener in fields, then hands
 * this interactor to the thread executor. execute asks the repository and passes it the callback
 * field. That callback posts a success to the main thread and sends failures to the base class's
 * checkError. manageError wraps an exception in a RepositoryErrorBundle and posts it to the
 * listener on the main thread. One instance holds a single request at a time: a second call before
 * the first finishes overwrites the number and listener.
 */
package com.melbelia.domain.interactor.voicemail;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import javax.inject.Inject;

/**
 * Interactor for VoiceMail status obtaining
 */
public class GetVoiceMailStatus extends BaseInteractor<Boolean> {

    /**
     * Kept with its own type so that execute can call getVoiceMailStatus, even though the same
     * object is also passed to the base class.
     */
    private MelbeliaRepository melbeliaRepository;
    /**
     * Subscriber number for the current request. Only getVoiceStatus sets it, so execute reads
     * whatever value the last call stored.
     */
    private String msisdn;

    @Inject
    public GetVoiceMailStatus(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository repository) {
        super(threadExecutor, mainThread, repository);
        this.melbeliaRepository = repository;
    }



    /**
     * Both fields are assigned before the executor gets this interactor, so execute reads the
     * values from this call.
     */
    public void getVoiceStatus(String msisdn, InteractorCallback<Boolean> listener){
        this.msisdn = msisdn;
        this.listener = listener;
        this.threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        // No result is returned here. The outcome arrives later through the callback field, which
        // the repository invokes with the Boolean status or an exception.
        melbeliaRepository.getVoiceMailStatus(msisdn, callback);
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

    /**
     * Turns the repository's reply into listener calls. A success is posted to the main thread; an
     * error goes straight to checkError.
     */
    private RepositoryCallback<Boolean> callback = new RepositoryCallback<Boolean>() {
        @Override
        public void onSuccess(final Boolean status) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // A null listener drops the status without notice.
                    if(listener != null){
                        listener.onSuccess(status);
                    }
                }
            });
        }

        @Override
        public void onError(Exception exception) {
            checkError(exception);
        }
    };
}
