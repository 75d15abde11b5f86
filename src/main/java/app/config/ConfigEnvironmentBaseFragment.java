/*
 * Hilt-style base for a screen fragment: each attach wraps the host context through
 * FragmentComponentManager and then injects the instance once through ConfigEnvironmentComponent.
 * The component itself comes from a manager that is built lazily under componentLock. getContext,
 * the layout inflater and the view model factory all hand out Hilt-wrapped objects. The layout id
 * and view model class go straight to the parent constructor.
 */
package app.config;

import app.di.BaseMainActivity;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import melbelia.presentation.features.init.configenvironment.ConfigEnvironmentFragment;

public abstract class ConfigEnvironmentBaseFragment<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends BaseMainActivity<B, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    public ConfigEnvironmentBaseFragment(int layoutId, Class viewModelClass) {
        super(layoutId, viewModelClass);
    }

    public ContextWrapper contextWrapper;
    public boolean contextAvailable = false;
    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only while it is null, so the wrapper and contextAvailable are fixed at
     * the first call and kept across later attaches.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach always passes because no wrapper exists yet; a later attach whose
        // activity differs from the one behind the existing wrapper throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // With no host context, this returns null unless contextAvailable was recorded as true;
        // otherwise the cached wrapper is returned, built on first use.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is built from this inflater on every call, separate from the cached
        // contextWrapper field.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto the context from FragmentComponentManager.createContextWrapper, not the base one.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second null check inside the lock: two threads that both saw null outside would
                // otherwise each create a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Reached only from inside the lock in getComponentManager, so it runs once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a repeat call, such as from the other onAttach overload,
            // does nothing.
            injected = true;
            ((ConfigEnvironmentComponent) generatedComponent()).injectConfigEnvironment((ConfigEnvironmentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the inherited factory to Hilt's fragment factory, which wraps it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
