/*
 * Turns voicemail on or off for a subscriber number in the background and tells a listener on the
 * main thread when the change is done. setVoiceMailStatus stores the number, the wanted state and
 * the listener in fields, then hands this interactor to the thread executor. execute passes those
 * values and the callback field to the repository. A success reaches the listener as
 * onSuccess(null), because the result type is Void. manageError posts a RepositoryErrorBundle to
 * the listener on the main thread. Like the getter, one instance holds a single pending request in
 * its fields.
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
 * Interactor for VoiceMail status set
 */
public class SetVoiceMailStatus extends BaseInteractor<Void> {

    private MelbeliaRepository melbeliaRepository;
    private String msisdn;
    /**
     * Wanted voicemail state. It is a primitive boolean, so it is never null and starts as false
     * until a call sets it.
     */
    private boolean status;

    @Inject
    public SetVoiceMailStatus(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository repository) {
        super(threadExecutor, mainThread, repository);
        this.melbeliaRepository = repository;
    }



    /**
     * All three fields are assigned before the executor gets this interactor, so execute sends the
     * values from this call.
     */
    public void setVoiceMailStatus(String msisdn, boolean status, InteractorCallback<Void> listener){
        this.msisdn = msisdn;
        this.status = status;
        this.listener = listener;
        this.threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        melbeliaRepository.setVoiceMailStatus(msisdn, status, callback);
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
     * The repository replies with a Boolean, but this callback ignores it: the listener hears only
     * that the call succeeded.
     */
    private RepositoryCallback<Boolean> callback = new RepositoryCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean result) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if(listener != null){
                        // null is the only value a Void listener can receive, so the repository's
                        // Boolean result is not forwarded.
                        listener.onSuccess(null);
                    }
                }
            });
        }

        @Override
        public void onError(Exception exception) {
            // Failures skip the main-thread post here and go to the base class's handling.
            checkError(exception);
        }
    };
}
