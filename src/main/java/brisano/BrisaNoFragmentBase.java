/*
 * Hooks BrisaNoFragment into dependency injection on top of BaseAppFragment, leaving the binding
 * type B to the subclass. The framework drives it: onAttach sets up the context wrapper before
 * injectOnce asks getComponentManager for the component. After that, getContext,
 * onGetLayoutInflater and view-model lookups reuse that wrapper and component. The five fields are
 * per-instance state that is filled lazily and never cleared by shown code, which ties an instance
 * to the first activity it attaches to.
 */
package brisano;

import app.di.BaseAppFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import melbelia.presentation.features.rate.fiber.confirm.BrisaNoFragment;

/**
 * Hilt base for BrisaNoFragment. It has the same lifecycle as the hiring base: it wraps
 * the context, creates the component lazily and injects once.
 */
public abstract class BrisaNoFragmentBase<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends BaseAppFragment<B, VM> implements GeneratedComponentManager {

    public final Object componentLock;
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Copies FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
     * returning the wrapper even once the platform context is null.
     */
    public boolean contextAvailable;
    public boolean injected;

    public BrisaNoFragmentBase(int layoutId, Class viewModelClass) {
        super(layoutId, viewModelClass);
        this.contextAvailable = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameContext = true;
        // A mismatch means the same instance is being attached to a second activity, which
        // checkState rejects instead of keeping a wrapper built for the first one.
        if(wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.injectOnce();
    }

    private void ensureContext() {
        if(this.contextWrapper == null) {
            // The wrapper is created from the raw host context at most once, and contextAvailable
            // is captured at the same moment so the two fields stay consistent.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled, null is returned, so callers must handle null
        // outside the attached period.
        if(super.getContext() == null && !this.contextAvailable) {
            return null;
        }

        this.ensureContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned so that views inflated by this fragment use the context from FragmentComponentManager.createContextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Only the first caller pays for the lock; the check repeated inside it ensures just one
        // FragmentComponentManager is ever stored.
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public void injectOnce() {
        // Marking injected first means that a second onAttach call on the same attach finds the
        // flag set and skips injection.
        if(!this.injected) {
            this.injected = true;
            ((BrisaNoInjector)this.generatedComponent()).injectBrisaNoFragment((BrisaNoFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested by this fragment go through the factory from
        // DefaultViewModelFactories, which is given the inherited factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
