/*
 * Gives a fragment member injection. On attach it wraps its context, then fetches a component from
 * a lazily built FragmentComponentManager, casts that component to FragmentInjector and passes it
 * this fragment cast to RateInfoBottomSheet. getContext and onGetLayoutInflater hand out the
 * wrapped context, and the view-model factory is routed through Hilt's fragment factory. The
 * wrapper, the flag read alongside it and the injected flag are plain fields set on first use;
 * only the manager is built under a lock.
 */
package app.di.fragment;

import app.di.CollapsedSheetFragment;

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

public abstract class HiltFragmentBase extends CollapsedSheetFragment implements GeneratedComponentManager {

    /**
     * Volatile so a thread that skips the lock in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public ContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix result read when the wrapper is made; getContext consults
     * it.
     */
    public boolean isHiltContext;
    public final Object componentLock;
    public boolean injected;

    public HiltFragmentBase() {
        super();
        this.isHiltContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            // Built once, so later attaches keep the first wrapper; this is why onAttach(Activity)
            // checks that it still points at the same activity.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so a throw from the casts or the injection is not retried on a
            // later attach.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectRateInfoBottomSheet((RateInfoBottomSheet) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists for another activity, e.g. a
        // fragment instance reattached to a second activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Both overloads call these; the null check and the injected flag make any second call do
        // nothing.
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled flagged the context.
        if ((super.getContext() == null) && !this.isHiltContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation runs through the context from FragmentComponentManager.createContextWrapper rather than the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along as the delegate that Hilt's fragment factory
        // falls back on.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Created lazily once, guarded by double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }
}
