/*
 * Fetches the subscription list in the background and hands it to a listener on the main thread,
 * after marking one entry as the default. getSubscriptions stores the showContactName flag and a
 * weak reference to the listener, then submits this interactor to threadExecutor. execute passes
 * the flag and the callback to a SubscriptionRepository set to DATABASE_FIRST. On success,
 * updateDefaultSubscription marks the default on the main thread, using the value saved in
 * PreferenceRepository. The flag and the listener reference are instance fields, so overlapping
 * calls share them.
 */
package com.melbelia.domain.interactor.subscription;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.base.RepositoryPolices;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.data.repository.melbelia.SubscriptionRepository;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.repository.PreferenceRepository;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class GetSubscriptions extends BaseInteractor<List<SubscriptionBo>> {

    private final PreferenceRepository preferenceRepository;

    private RepositoryCallback<List<SubscriptionBo>> callback = new RepositoryCallback<List<SubscriptionBo>>() {
        @Override
        public void onSuccess(final List<SubscriptionBo> subscriptions) {
            // The listener is read before posting. If it has already been collected, nothing is
            // posted and the list is discarded.
            final InteractorCallback suscriptionListener = listenerWeakReference.get();
            if (suscriptionListener != null) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The default is marked inside the Runnable, so both the preference read
                        // and the list mutation happen on the main thread.
                        List<SubscriptionBo> list = updateDefaultSubscription(subscriptions);
                        suscriptionListener.onSuccess(list);
                    }
                });
            }
        }

        @Override
        public void onError(Exception e) {
            checkError(e);
        }
    };

    private final SubscriptionRepository subscriptionRepository;

    private boolean showContactName;
    /**
     * Held weakly so that a pending request does not keep the listener alive. The field is null
     * until getSubscriptions first sets it.
     */
    public WeakReference<InteractorCallback<List<SubscriptionBo>>> listenerWeakReference;


    @Inject
    public GetSubscriptions(ThreadExecutor threadExecutor,
                            MainThread postExecutionThread,
                            MelbeliaRepository melbeliaRepository,
                            SubscriptionRepository subscriptionSource,
                            PreferenceRepository preferenceRepository) {
        super(threadExecutor, postExecutionThread, melbeliaRepository);
        // The injected repository is replaced by the one withPolicy returns for DATABASE_FIRST,
        // and the cast throws ClassCastException if that object is not a SubscriptionRepository.
        this.subscriptionRepository = (SubscriptionRepository) subscriptionSource.withPolicy(RepositoryPolices.DATABASE_FIRST);
        this.preferenceRepository = preferenceRepository;
    }

    public void getSubscriptions(boolean showContactName, InteractorCallback<List<SubscriptionBo>> listener) {
        this.showContactName = showContactName;
        // Each call wraps the new listener in a fresh WeakReference, replacing the one stored by
        // any earlier call.
        this.listenerWeakReference = new WeakReference<>(listener);
        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        subscriptionRepository.getSubcriptions(showContactName, callback);
    }

    @Override
    public void manageError(final Exception exception) {
        // As on success, an error is posted only if the listener has not been collected.
        final InteractorCallback suscriptionListener = listenerWeakReference.get();
        if (suscriptionListener != null) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    suscriptionListener.onError(new RepositoryErrorBundle(exception));
                }
            });
        }
    }

    /**
     * Marks the default entry in place and returns the same list. Example: with a saved default of
     * B and the list [A, B, C], only B is marked. With a saved X, or no saved default, A is
     * marked. An empty list comes back unchanged. Flags already set on other entries are never
     * cleared here.
     */
    private List<SubscriptionBo> updateDefaultSubscription(List<SubscriptionBo> subscriptionList) {
        String defaultSubscription = preferenceRepository.getDefaultSubscription();
        if (defaultSubscription != null) {
            // Buscamos la suscripcion deseada por defecto
            boolean found = false;
            for (SubscriptionBo subscription : subscriptionList) {
                // The saved value is on the left, so an entry with a null msisdn does not throw.
                // The loop stops at the first match, so at most one entry is marked.
                if (defaultSubscription.equals(subscription.getMsisdn())) {
                    found = true;
                    subscription.setDefaultSubscription(true);
                    break;
                }
            }

            if (found) {
                return subscriptionList;
            }
        }

        // This is reached when no default is saved or no msisdn matches it. The first entry then
        // becomes the default, and the isEmpty check avoids an IndexOutOfBoundsException.
        if (!subscriptionList.isEmpty()) {
            subscriptionList.get(0).setDefaultSubscription(true);
        }

        return subscriptionList;
    }
}
