/*
 * Gives VerificationCodeFragment its Hilt wiring. The first attach builds a
 * FragmentComponentManager wrapper over the host context and runs member injection once, by
 * casting the lazily built component to PresenterInjector. getContext and the layout inflater both
 * hand out wrapped contexts. The manager is created under double-checked locking on lock and
 * cached in a volatile field. getContext returns null until the first attach, because it builds
 * the wrapper only when super.getContext() is non-null or contextReady is true.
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

public abstract class HiltScreenBaseA<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends BaseBindingFragment<B, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextReady = false;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * The raw bindingType is passed straight to BaseBindingFragment together with the layout id.
     */
    public HiltScreenBaseA(int layoutResId, Class bindingType) {
        super(layoutResId, bindingType);
    }

    @Override
    public Context getContext() {
        // After contextReady is set true, the wrapper is returned even when super.getContext() is null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    // Creates the wrapped context only once.
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the same base context that was wrapped; because the wrapper is reused for
            // the fragment's lifetime, the flag is fixed from then on.
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overridable; getComponentManager calls it at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked check skips locking once the field is set, and the re-check under lock
        // stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureContext, so a repeat attach is compared against the wrapper it
        // already built.
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, or when FragmentComponentManager.findActivity of the existing wrapper is this activity.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."
        );
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    // Injects the fragment only on the first attach.
    public void injectOnce() {
        if (!injected) {
            // Set first, so an exception from injectPresenter still blocks any retry on later
            // attaches; the cast throws ClassCastException unless this is a
            // VerificationCodeFragment.
            injected = true;
            ((PresenterInjector) generatedComponent()).injectPresenter((VerificationCodeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone resolve the Hilt wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass default factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
