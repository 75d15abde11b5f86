/*
 * Hooks Hilt member injection into a BaseAppFragment whose concrete object must be an
 * InviteAFriendUseGigasFragment. Either onAttach overload builds the context wrapper once and
 * calls inject(), which fetches the lazily built component and hands this object to
 * UseGigasFragmentInjector. After that, getContext returns the wrapper, and inflaters are cloned
 * onto a wrapper around this fragment. View models come from Hilt's factory stacked on the
 * inherited one.
 */
package app.gigas;

import app.di.BaseAppFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import melbelia.presentation.features.mgm.use_euros.use_gigas.InviteAFriendUseGigasFragment;

// Builds the fragment's component lazily and injects the fragment once it is attached.
public abstract class UseGigasInjectableFragment extends BaseAppFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public UseGigasInjectableFragment(int layoutId, Class<?> viewModelClass) {
        super(layoutId, viewModelClass);
        injected = false;
        contextReady = false;
    }


    /**
     * Built from super.getContext() on the first attach or the first getContext call with a live
     * base context, and never reset here.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so that a thread skipping the lock in getComponentManager sees a complete object.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * When the FragmentGetContextFix check sets this true, getContext stops falling back to null
     * once the base context is lost.
     */
    public boolean contextReady;

    public final Object componentLock = new Object();

    /**
     * Guards inject(); if super.onAttach(Context) dispatches to onAttach(Activity), as AndroidX
     * does with an Activity host, only that first pass injects.
     */
    public boolean injected;

    /**
     * Uses super.getContext() so it cannot recurse through the getContext() override. It is a no-op once
     * componentContext is set.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // This only matters on a re-attach: a retained instance moved to a different Activity
        // fails here instead of keeping the old wrapper.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A view inflated by this fragment gets a context wrapper pointing back at this fragment,
        // not just at the Activity.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // A non-null base context triggers the one-time wrapper creation; when unattached, the
        // result is null unless contextReady is set.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final FragmentComponentManager getComponentManager() {
        // The outer test avoids locking on every call; the inner one, under componentLock, ensures
        // that only one manager is built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Non-final, so a subclass can supply a different manager; getComponentManager calls it at
     * most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public void inject() {
        // The flag is set first, so if the component call throws, no later attach will retry.
        if (!injected) {
            injected = true;
            ((UseGigasFragmentInjector)generatedComponent())
                    .injectFragment((InviteAFriendUseGigasFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed in as the one Hilt's fragment factory wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
