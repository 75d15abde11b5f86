/*
 * Base fragment that joins a data-binding screen to Hilt injection. On attach it builds the
 * context wrapper once, then injects once: inject gets the generated component from a
 * FragmentComponentManager that getComponentManager creates lazily, casts it to ComponentInjector
 * and passes this fragment as a GigasFragment. getContext and onGetLayoutInflater hand out
 * component-aware context wrappers, and the default ViewModel factory is wrapped by Hilt. The
 * cached wrapper, the manager and the injected flag carry state between these calls.
 */
package app.datausage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.BaseAppFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LegacyHiltFragment<B extends androidx.databinding.ViewDataBinding> extends BaseAppFragment<B, melbelia.presentation.base.BaseViewModel2> implements GeneratedComponentManager {
    /**
     * Written once under componentLock; volatile so the unlocked first read in getComponentManager
     * sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    /**
     * Guards inject, so repeated attaches through either onAttach overload inject only once.
     */
    public boolean injected;
    /**
     * Taken from the Hilt getContext fix setting when the wrapper is built; when true, getContext
     * keeps returning the wrapper after the base context is gone.
     */
    public boolean flagInvalidContext = false;

    public LegacyHiltFragment(int contentLayoutId, Class bindingInflater) {
        super(contentLayoutId, bindingInflater);
        this.injected = false;
    }

    /**
     * Builds the wrapper and reads the flag only the first time; later calls keep both even if the
     * base context has changed.
     */
    private void initializeContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.flagInvalidContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        boolean sameContext;
        // A re-attach is accepted only to the activity the existing wrapper was built from; a
        // first attach, with no wrapper yet, always passes.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }

        // Fails with this message when the activity differs; unlike this overload,
        // onAttach(Context) makes no such check.
        Preconditions.checkState(
           sameContext,
           "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.initializeContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach while the flag is false, there is no base context, so
        // null is returned instead of a wrapper.
        if (super.getContext() == null && !this.flagInvalidContext) {
            return null;
        }
        this.initializeContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware wrapper so views inflated through it see the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Double-checked locking so the manager is created only once.
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so an injection that throws or re-enters is not retried; the
            // component must implement ComponentInjector and this object must be a GigasFragment,
            // or a cast throws ClassCastException.
            this.injected = true;
            ((ComponentInjector) this.generatedComponent()).inject((GigasFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory, given the inherited factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
