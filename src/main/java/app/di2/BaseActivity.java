/*
 * Hilt-style activity base that injects itself through MainActivityComponent once a context
 * becomes available, via a listener registered in the constructor. The ActivityComponentManager is
 * built lazily, once, under componentLock. After onCreate its SavedStateHandleHolder is fetched
 * and given default creation extras if it reports invalid, and that holder is cleared in
 * onDestroy.
 */
package app.di2;

import app.di.BaseViewModelActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import melbelia.presentation.features.MainActivity;

public abstract class BaseActivity<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends BaseViewModelActivity<B, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    public SavedStateHandleHolder lifecycleDelegate;
    /**
     * Volatile so the unlocked read in getComponentManager sees a manager fully built by another
     * thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity(int layoutId, Class viewModelClass) {
        super(layoutId, viewModelClass);
        // Registered in the constructor so the listener exists before the activity dispatches
        // context availability during creation.
        registerInjectionCallback();
    }

    public final void registerInjectionCallback() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseActivity.this.injectIfNeeded();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so threads that both passed the outer check create only
                // one manager.
                if (componentHolder == null) {
                    componentHolder = createComponentManager();
                }
            }
        }
        return componentHolder;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public final void initLifecycleDelegate() {
        // Runs after super.onCreate, so the manager already exists from injection; an invalid
        // holder gets the activity's default view model creation extras.
        lifecycleDelegate = getComponentManager().getSavedStateHandleHolder();
        if (lifecycleDelegate.isInvalid()) {
            lifecycleDelegate.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Marked before injecting, so any further context-available callback skips injection.
            injected = true;
            ((MainActivityComponent) generatedComponent()).inject((MainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLifecycleDelegate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder stays null when initLifecycleDelegate never ran, so the check avoids a
        // NullPointerException.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
