/*
 * Builds a Hilt context wrapper for this fragment and field-injects it as a
 * ChangePrepaidToPostpaidConfirmFragment. Both onAttach overloads first build the wrapper in
 * initializeContext and then call inject. inject gets the component through getComponentManager,
 * which creates the manager lazily under a lock. getContext, the layout inflater and the default
 * ViewModel factory all go through Hilt helpers, so views and ViewModels see the same component.
 */
package app.iban;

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

import melbelia.presentation.features.rate.mobile.changeprepaidtopostpaid.confirm.ChangePrepaidToPostpaidConfirmFragment;

public abstract class BaseConfirmFragment<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends BaseAppFragment<B, VM> implements GeneratedComponentManager {
    /**
     * The only monitor used in getComponentManager; it is final, so every thread locks the same
     * object.
     */
    public final Object componentLock;
    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager
     * once another thread has stored it.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public boolean injected;

    public BaseConfirmFragment(int i, Class cls) {
        super(i, cls);
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * The body runs only while contextWrapper is null, so later calls keep the first wrapper and
     * the first flag value.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A first attach (null wrapper) always passes; a later one passes only if FragmentComponentManager.findActivity of the
        // wrapper is the same activity.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // If super.onAttach has already run the Activity overload, the two calls below find their
        // work done and return.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before any attach disableGetContext is false, so a detached fragment returns null. Once
        // the flag is true, the existing wrapper is returned even when super.getContext() is null.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone see the Hilt wrapper; the superclass inflater is left
        // as it was.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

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

    /**
     * Called at most once per instance, from inside the locked block of getComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * injected is set before the injector call, so a second onAttach skips injection. The cast
     * throws ClassCastException unless this is a ChangePrepaidToPostpaidConfirmFragment.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ConfirmFragmentInjector) generatedComponent()).injectConfirmFragment((ChangePrepaidToPostpaidConfirmFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
