/*
 * Fetches the menu entries for a subscription on the thread executor and hands the outcome to a
 * caller's callback on the main thread. getMenu stores the subscription and a weak reference to
 * the callback, then submits the interactor. execute passes the stored subscription and the inner
 * repository callback to the menu repository. Success is posted to the listener if it is still
 * reachable. Failures go to checkError, and manageError wraps an exception in a
 * RepositoryErrorBundle for the listener.
 */
package com.melbelia.domain.interactor.menu;

import android.util.Log;

import com.melbelia.data.bean.menu.MenuEntry;
import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.base.RepositoryPolices;
import com.melbelia.data.repository.melbelia.MenuRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class GetMenu extends BaseInteractor<List<MenuEntry>> {

    private static final String TAG = "GetMenu";

    private final MenuRepository menuRepository;
    private SubscriptionBo subscription;
    /**
     * Held weakly so a pending request does not keep the caller alive; once the caller has been
     * collected, results and errors are dropped without notice.
     */
    public WeakReference<InteractorCallback<List<MenuEntry>>> listenerWeakReference;

    private RepositoryCallback<List<MenuEntry>> callback = new RepositoryCallback<List<MenuEntry>>() {
        @Override
        public void onSuccess(final List<MenuEntry> result) {
            Log.d(TAG, "Menu received");
            // The listener is resolved when the repository answers, not when the request is made,
            // and kept in a final local so the posted runnable holds it until it runs.
            final InteractorCallback<List<MenuEntry>> menuListener = GetMenu.this.listenerWeakReference.get();
            if (menuListener != null) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        menuListener.onSuccess(result);
                    }
                });
            }
        }

        @Override
        public void onError(Exception e) {
            checkError(e);
        }
    };


    @Inject
    public GetMenu(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository melbeliaRepository, MenuRepository menuRepository) {
        super(threadExecutor, mainThread, melbeliaRepository);
        // Requests go out under the NETWORK_ONLY_WITH_UPDATE policy; the value from withPolicy is
        // cast back to MenuRepository so that getMenu can still be called on it.
        this.menuRepository = (MenuRepository) menuRepository.withPolicy(RepositoryPolices.NETWORK_ONLY_WITH_UPDATE);
    }

    public void getMenu(SubscriptionBo subscription, InteractorCallback<List<MenuEntry>> callback) {
        this.listenerWeakReference = new WeakReference<>(callback);
        // Both fields belong to the instance and are read later, so a second call made before the
        // first answer arrives sends that answer to the new listener.
        this.subscription = subscription;
        threadExecutor.execute(this);
    }

    @Override
    public void execute() {
        Log.d(TAG, "Requesting menu");
        menuRepository.getMenu(subscription, callback);
    }

    @Override
    public void manageError(final Exception exception) {
        final InteractorCallback<List<MenuEntry>> listenerCopy = this.listenerWeakReference.get();
        if (listenerCopy != null) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    listenerCopy.onError(new RepositoryErrorBundle(exception));
                }
            });
        }
    }
}
