/*
 * Supplies dependency injection to a fragment built from a layout id and view-model class. On
 * attach the base context is wrapped and a FragmentComponentManager is created on first demand.
 * Its component, cast to WebviewPspInjector, then injects this instance cast to
 * WebviewPspFragment. getContext returns the wrapped context and cloned layout inflaters use it,
 * while view models come from Hilt's fragment factory layered over the superclass's. Each onAttach
 * overload wraps first and injects second.
 */
package app.presentation.hilt;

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

import melbelia.presentation.features.psp.WebviewPspFragment;

public abstract class WebviewPspBaseFragment extends BaseAppFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean injected;
    /**
     * Read outside the lock first, so volatile is needed for that read to see a finished manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentLock;
    /**
     * Set alongside the wrapper from FragmentGetContextFix; lets getContext return the wrapper
     * after detach.
     */
    public boolean isHiltContext = false;

    public WebviewPspBaseFragment(int layoutId, Class viewModelClass) {
        // Both arguments are passed unchanged to the superclass constructor.
        super(layoutId, viewModelClass);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            // Guarded by the null check, so the first attach fixes the wrapper for the fragment's
            // lifetime.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Marked first, so a ClassCastException from either cast leaves injected true and
            // later attempts are skipped.
            injected = true;

            ((WebviewPspInjector) this.generatedComponent()).injectWebviewPspFragment((WebviewPspFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails with IllegalStateException when this fragment, already wrapped for one activity,
        // attaches to another.
        Preconditions.checkState(
                this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        this.initComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // With no base context and the flag false, null is returned; otherwise the wrapper is
        // built if needed and returned.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over the FragmentComponentManager.createContextWrapper context so inflated views see it.
        LayoutInflater cloned = layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this)
        );
        return cloned;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Created lazily once, guarded by double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
