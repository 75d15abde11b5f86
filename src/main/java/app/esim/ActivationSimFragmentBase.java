/*
 * Base class that hooks Hilt into a fragment's life cycle. On attach it wraps the host context in
 * a component context, then injects the concrete fragment once through the generated component.
 * The FragmentComponentManager is created lazily under componentLock. getContext, the layout
 * inflater and the default view model factory all return Hilt-wrapped objects. componentContext,
 * componentManager and injected are each set once and then reused.
 */
package app.esim;

import app.di.BaseAppFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import melbelia.presentation.features.esim.activation.ActivationSimFragment;

/**
 * inject casts UnsafeCasts.unsafeCast(this) to ActivationSimFragment and generatedComponent() to ActivationSimFragmentInjector, so
 * both types must match.
 */
public abstract class ActivationSimFragmentBase<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends BaseAppFragment<B, VM> implements GeneratedComponentManager {
    /**
     * Null until initializeComponentContext first runs. Nothing here resets it, so later attaches
     * and getContext calls reuse the same wrapper.
     */
    public ContextWrapper componentContext;
    public final Object componentLock;
    /**
     * Volatile, so the unlocked null check in componentManager sees a fully built manager once
     * another thread has stored it.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only right after the wrapper is created. When true, getContext keeps returning the
     * wrapper after the host context is gone.
     */
    public boolean disableGetContext;
    /**
     * Guards inject, so this fragment is injected at most once per instance even though both
     * onAttach overloads call it.
     */
    public boolean injected;

    public ActivationSimFragmentBase(int layoutId, Class viewModelClass) {
        super(layoutId, viewModelClass);
        this.componentLock = new Object();
        this.injected = false;
        this.disableGetContext = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Calls super.getContext() because the overridden getContext calls this method and
            // would recurse while the wrapper is still null.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Attach to an activity; the fragment must not be re-attached to another one.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, while no wrapper exists yet, or when FragmentComponentManager.findActivity of the wrapper is
        // this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Runs after the wrapper exists. A repeated call does nothing because of the injected
        // flag.
        inject();
    }

    // Attach to a context.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    // Returns the component context wrapper instead of the raw context.
    @Override
    public Context getContext() {
        // When detached with the flag false, this returns null. When detached with the flag true,
        // it returns the existing wrapper, which must exist because the flag is set only after the
        // wrapper is created.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    // Layout inflater bound to the component context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater itself in a new context wrapper, separate from
        // componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the outer test skips the lock once the manager exists, and the
        // inner test stops two racing threads from each creating one.
        if (this.componentManager == null) {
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
     * Goes through componentManager, so the first call creates the manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call returns at once. If injection
            // throws, it is not retried.
            this.injected = true;
            ((ActivationSimFragmentInjector) generatedComponent()).inject((ActivationSimFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // Wraps the inherited factory.
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited default factory to Hilt's fragment factory and returns the result
        // in its place.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
