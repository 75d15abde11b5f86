/*
 * Base fragment that wraps its context for Hilt and injects itself as an OtpFragment through
 * FragmentInjectorD. Either onAttach overload calls initializeContext and then inject. inject
 * pulls the component from getComponentManager, which builds the manager lazily and only once.
 * getContext returns the shared wrapper, and the ViewModel factory is wrapped by Hilt's
 * DefaultViewModelFactories.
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
 * The object from generatedComponent() must implement FragmentInjectorD, and UnsafeCasts.unsafeCast(this) must be an OtpFragment, or
 * inject throws ClassCastException.
 */
public abstract class BaseInjectedFragmentB<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends BaseBindingFragment<B, VM> implements GeneratedComponentManager {
    /**
     * Monitor for the one-time creation in getComponentManager; it is final so all threads
     * synchronize on the same object.
     */
    public final Object componentLock;
    /**
     * Volatile so a thread reading it outside the lock sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public boolean injected;

    public BaseInjectedFragmentB(int i, Class cls) {
        super(i, cls);
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Only the first call creates the wrapper. It uses super.getContext() because the overridden
     * getContext() calls back into this method.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs only inside the locked block of getComponentManager, so at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The outer null check skips locking once the manager exists; the inner check stops two racing
     * threads from each creating one.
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
     * The flag is set before the injector runs, so when both onAttach overloads run for one
     * attach, only the first injects.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjectorD) generatedComponent()).injectSheet((OtpFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // If super.onAttach already ran the Activity overload, the next two calls return without
        // work.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Passes on first attach (null wrapper), or when FragmentComponentManager.findActivity of the existing wrapper is this
        // same activity. Otherwise it fails with the given message.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag still false, this returns null. Once the flag is true,
        // the existing wrapper is returned even after the host context is gone.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone built with the context from FragmentComponentManager.createContextWrapper; the inflater from the superclass is
        // left unchanged.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories.getFragmentFactory, which
        // returns the factory used for this fragment's ViewModels.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
