/*
 * Base fragment that wraps its context for Hilt and injects itself as an OtpVerificationFragment.
 * Both onAttach overloads build the wrapper and then call inject. inject reaches the component
 * through getComponentManager, which creates the manager lazily under componentLock. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory route through Hilt helpers, so
 * inflated views and ViewModels share that component.
 */
package app.injection.fragments;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.di.BaseBindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Wraps the context and injects fields once; the object from generatedComponent() must implement FragmentInjectorC.
 */
public abstract class BaseInjectedFragmentA<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends BaseBindingFragment<B, VM> implements GeneratedComponentManager {
    /**
     * The only monitor used by getComponentManager; it is final, so every thread locks the same
     * object.
     */
    public final Object componentLock;
    /**
     * Volatile, so the unlocked check in getComponentManager sees a fully built manager once
     * another thread has set it.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public boolean injected;

    public BaseInjectedFragmentA(int i, Class cls) {
        super(i, cls);
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * The body runs only while there is no wrapper. It reads super.getContext() rather than getContext(), because
     * the override below calls back into this method.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called at most once per instance, from inside the locked block below.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: the outer null check avoids taking the lock once the manager exists,
     * and the inner check stops two racing threads from both creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * injected is set before the injector call, so a later onAttach skips injection. The cast
     * throws ClassCastException unless this is an OtpVerificationFragment.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjectorC) generatedComponent()).injectScreen((OtpVerificationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A first attach (null wrapper) passes. A later attach passes only when the wrapper's
        // activity, found by FragmentComponentManager.findActivity, is this same activity.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before any attach disableGetContext is false, so a detached fragment returns null here
        // rather than building a wrapper around a null context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated from the returned clone see the Hilt wrapper; the inflater from the
        // superclass is not changed.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
