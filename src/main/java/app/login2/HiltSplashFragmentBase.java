/*
 * Wires Hilt injection into a SplashFragment. On attach it wraps the host context with
 * FragmentComponentManager, then injects once by casting the generated component to
 * SplashFragmentInjector. The component manager is built lazily under double-checked locking on
 * lock, and generatedComponent() hands out its component. getContext and onGetLayoutInflater both
 * return wrapped contexts, and the default ViewModel factory goes through Hilt's fragment factory.
 * getContext returns null before the first attach, because super.getContext() is still null and
 * contextReady is still false.
 */
package app.login2;

import app.di.BaseAppFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import melbelia.presentation.features.init.splash.SplashFragment;

public abstract class HiltSplashFragmentBase<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends BaseAppFragment<B, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Holds Hilt's FragmentGetContextFix-disabled result, read when the wrapper is built; when
     * true, getContext keeps returning the wrapper after the base context is gone.
     */
    public boolean contextReady = false;
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before the injector runs, so a throw during injection still leaves it true and no later
     * attach retries.
     */
    public boolean injected = false;

    public HiltSplashFragmentBase(int layoutResId, Class<VM> viewModelClass) {
        super(layoutResId, viewModelClass);
    }

    // Creates the wrapped context only once.
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context that was just wrapped, so it is computed only once,
            // together with the wrapper.
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContext, so the check compares against a wrapper from an earlier
        // attach rather than one made now.
        ContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet, or when FragmentComponentManager.findActivity of the existing wrapper is this
        // activity.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."
        );
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Once contextReady is true, the wrapper is returned even if super.getContext() is null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get the Hilt wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    // createComponentManager is public and not final, so subclasses may replace
                    // it; the second null check under lock keeps it to one call per instance.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Injects the fragment only on the first attach.
    public void injectOnce() {
        if (!injected) {
            injected = true;
            SplashFragmentInjector injector = (SplashFragmentInjector) generatedComponent();
            // Subclasses must be SplashFragment instances; any other type throws
            // ClassCastException here.
            SplashFragment fragment = (SplashFragment) UnsafeCasts.unsafeCast(this);
            injector.injectSplashFragment(fragment);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory becomes the delegate of Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
