/*
 * Base fragment that wraps its context for Hilt and injects itself as a VerificationCodeFragment.
 * Both onAttach overloads build the wrapper once and then call inject. inject fetches the
 * component through getComponentManager, whose manager is created lazily under componentLock.
 * getContext, the layout inflater and the ViewModel factory are all routed through Hilt helpers so
 * that they share that component.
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
 * Injects through FragmentInjectorB.injectDialog; UnsafeCasts.unsafeCast(this) must yield a
 * VerificationCodeFragment.
 */
public abstract class BaseInjectedFragmentD<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends BaseBindingFragment<B, VM> implements GeneratedComponentManager {
    /**
     * Monitor for creating componentManager; it is final so all threads lock the same object.
     */
    public final Object componentLock;
    /**
     * Volatile so the unlocked read in getComponentManager sees the manager only once it is fully
     * built.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public boolean injected;

    public BaseInjectedFragmentD(int i, Class cls) {
        super(i, cls);
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initializeContext() {
        // Both reads use super.getContext(); calling the overridden getContext() here would recurse back into this
        // method.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Invoked at most once per instance, inside the locked block of getComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is still null, and the
     * inner check blocks a second creation.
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
     * The flag is set before the injector call, so a second onAttach returns early; the cast fails
     * unless this is a VerificationCodeFragment.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjectorB) generatedComponent()).injectDialog((VerificationCodeFragment) UnsafeCasts.unsafeCast(this));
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
        // A first attach (null wrapper) passes; any later attach must resolve, through
        // FragmentComponentManager.findActivity, to this same activity or the check fails.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is false, so a fragment with no host context returns
        // null; after a wrapper exists with the flag true, the wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone bound to a Hilt wrapper so inflated views see the component; the
        // superclass inflater is untouched.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories.getFragmentFactory and returns
        // its result.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
