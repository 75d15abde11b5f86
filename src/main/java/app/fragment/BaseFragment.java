/*
 * Hilt-style fragment base on top of RechargeCardBaseFragment: each attach wraps the host context
 * through FragmentComponentManager and then injects the instance once through FragmentComponent.
 * The component manager is created lazily under componentLock. getContext, the layout inflater and
 * the view model factory all route through Hilt wrappers.
 */
package app.fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import payment.recharge.RechargeCardBaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseFragment<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends RechargeCardBaseFragment<B, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean contextAvailable = false;
    /**
     * Volatile pairs with the lock in getComponentManager so a manager created on one thread is
     * seen fully built on another.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseFragment(int layoutId, Class viewModelClass) {
        super(layoutId, viewModelClass);
    }

    /**
     * Runs only while contextWrapper is null, so the wrapper and contextAvailable are fixed at the
     * first call and survive later attaches.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock: two threads that both passed the outer check would
                // otherwise each create a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes since no wrapper exists yet; a later attach from a different
        // activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * Called only from inside the lock in getComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Marked before injecting, so whichever onAttach overload runs second skips injection.
            injected = true;
            ((FragmentComponent) generatedComponent()).injectFragment((RechargeFragment2) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned unless contextAvailable was set true; otherwise
        // the cached wrapper is returned, built on first use.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh wrapper is built from the inflater on each call rather than reusing
        // contextWrapper.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the context from FragmentComponentManager.createContextWrapper.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the inherited factory to Hilt, which wraps it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
