/*
 * Hooks a data-binding fragment into Hilt. Attaching wraps the host context and injects fields
 * through DuplicateAddressEntryPoint. After that, getContext and onGetLayoutInflater hand out
 * Hilt-wrapped contexts, and view models come from Hilt's fragment factory. The component manager
 * is built lazily and reached through generatedComponent; in this class only the onAttach
 * overloads call injectFragment.
 */
package app.esim.duplicate;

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

import melbelia.presentation.features.esim.duplicate.DuplicateAddressFragment;

/**
 * Creates one FragmentComponentManager per instance and calls DuplicateAddressEntryPoint.inject once, on the first
 * attach.
 */
public abstract class DuplicateAddressFragmentBase<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends BaseAppFragment<B, VM> implements GeneratedComponentManager {
    /**
     * Set once under componentLock; volatile so that the unlocked first read in
     * getComponentManager sees the finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until injectIfNeeded first runs, then kept, since nothing here clears it.
     */
    public ContextWrapper hiltContext;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * When true, getContext keeps returning hiltContext after super.getContext() turns null.
     */
    public boolean contextSet = false;

    public DuplicateAddressFragmentBase(int layoutId, Class cls) {
        super(layoutId, cls);
    }

    /**
     * Called from both onAttach overloads and from getContext; whichever runs first creates the
     * wrapper.
     */
    private void injectIfNeeded() {
        if (this.hiltContext == null) {
            // Wraps only once. contextSet keeps the dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled result for the super.getContext() seen at that
            // moment.
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextSet = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Example: after a first attach to activity A, the stored wrapper resolves to A, so attaching
     * to activity B fails checkState and throws.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        // Holds on the first attach, or when FragmentComponentManager.findActivity of the stored context is this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        injectFragment();
    }

    /**
     * No same-activity check here; it only wraps and injects, and both are no-ops after the first
     * attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // Returns null only if super.getContext() is null and no earlier wrap set contextSet.
        if (super.getContext() == null && !this.contextSet) {
            return null;
        }
        // contextSet is only set together with hiltContext, so this returns the earlier wrapper.
        injectIfNeeded();
        return this.hiltContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built from the inflater on every call, separate from hiltContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // Double-checked through the volatile field, so concurrent callers share one FragmentComponentManager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The checked cast to DuplicateAddressFragment throws ClassCastException for a subclass of
     * another type.
     */
    public void injectFragment() {
        if (this.injected) {
            return;
        }
        // Set before inject runs, so a repeat call returns early; if inject throws, the flag stays
        // set and nothing in this class retries.
        this.injected = true;
        ((DuplicateAddressEntryPoint) generatedComponent()).inject((DuplicateAddressFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
