/*
 * Provides Hilt wiring for VerificationCodeDialogFragment. The first attach wraps the host context
 * through FragmentComponentManager and runs injection once, by casting the component to
 * ResultInjector. The manager is lazily created with double-checked locking on lock, and
 * generatedComponent() forwards to it. getContext and onGetLayoutInflater hand out wrapped
 * contexts, and ViewModel creation defaults to Hilt's fragment factory. getContext is null before
 * attach, since the wrapper is built only once a base context exists or contextReady is true.
 */
package app.verification2;

import app.di.BaseBindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The type parameters are declared VM then B, but they are passed to BaseBindingFragment as B then
 * VM.
 */
public abstract class HiltScreenBaseC<VM extends melbelia.presentation.base.BaseViewModel2, B extends androidx.databinding.ViewDataBinding> extends BaseBindingFragment<B, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public ContextWrapper contextWrapper;
    public boolean contextReady = false;
    public boolean injected = false;

    /**
     * The raw bindingType is forwarded untouched to BaseBindingFragment.
     */
    public HiltScreenBaseC(int layoutResId, Class bindingType) {
        super(layoutResId, bindingType);
    }

    // Creates the wrapped context only once.
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed from the same base context that was wrapped, once per wrapper, and
            // unchanged afterwards.
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Reached only while the field is null; the repeated check under lock keeps racing
            // threads to a single manager.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook that getComponentManager invokes at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The local shadows the field and is read before ensureContext, so only an earlier
        // attach's wrapper is compared.
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, or when FragmentComponentManager.findActivity of the existing wrapper is this activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // After contextReady is set true, the wrapper is returned even when super.getContext() is null.
        if (super.getContext() == null && !contextReady) return null;
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        Context cloned = FragmentComponentManager.createContextWrapper(superInflater, this);
        // Views inflated through this inflater see the Hilt wrapper as their context.
        return superInflater.cloneInContext(cloned);
    }

    // Injects the fragment only on the first attach.
    public void injectOnce() {
        if (!injected) {
            // Set ahead of injection, so an exception from injectResult still blocks retries; the
            // cast throws ClassCastException unless this is a VerificationCodeDialogFragment.
            injected = true;
            ((ResultInjector) generatedComponent()).injectResult((VerificationCodeDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is handed to Hilt's fragment factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
