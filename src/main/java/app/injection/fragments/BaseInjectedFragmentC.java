/*
 * Base fragment that wraps its context for Hilt and injects itself as a SmsCodeFragment. Unlike
 * the other bases, it extends the raw BaseBindingFragment type. Each onAttach overload runs
 * initializeContext, then inject, which obtains the component through the lazily created
 * componentManager. getContext and onGetLayoutInflater hand out Hilt wrappers, so code that reads
 * the context or inflates views reaches the same component.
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
 * The object from generatedComponent() must implement FragmentInjectorA, and UnsafeCasts.unsafeCast(this) must be a SmsCodeFragment,
 * or inject throws ClassCastException.
 */
public abstract class BaseInjectedFragmentC extends BaseBindingFragment implements GeneratedComponentManager {
    /**
     * Lock object for the single creation in getComponentManager; it is final so all threads share
     * it.
     */
    public final Object componentLock;
    /**
     * Volatile so the first, unlocked read in getComponentManager never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public boolean injected;

    public BaseInjectedFragmentC(int i, Class<?> cls) {
        super(i, cls);
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * The body runs once, while no wrapper exists, and uses super.getContext() so that it does not
     * recurse through the override below.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only here, after the wrapper exists, so whenever this flag is true getContext() can
            // return the wrapper.
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Checked twice: the outer check avoids the lock after creation, and the inner check stops a
     * second thread from replacing the manager.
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
     * injected flips to true before the injector call, so a repeated onAttach does not inject
     * twice.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjectorA) generatedComponent()).injectFragment((SmsCodeFragment) UnsafeCasts.unsafeCast(this));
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
        // Passes on a first attach (null wrapper), or when the wrapper's activity, found by
        // FragmentComponentManager.findActivity, is this activity; otherwise it fails with the
        // message.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before any attach the flag is false and super.getContext() is null, so callers get null
        // instead of a wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt context wrapper so views inflated through it reach the
        // component; the superclass inflater stays unchanged.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Always returns the superclass value passed through dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
