/*
 * Provides the Hilt plumbing for a BaseAppFragment with binding type B and view model fixed to
 * BaseViewModel2. Attaching wraps the host context once, then inject() casts the lazily created
 * component to InviteAFriendPointsFragmentInjector and passes this object as an
 * InviteAFriendPointsFragment. The stored wrapper backs getContext, and Hilt's fragment factory
 * fronts the inherited view-model factory.
 */
package app.hilt.points;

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

import melbelia.presentation.features.contact.inviteafriend.points.InviteAFriendPointsFragment;

// Builds the fragment's component lazily and injects the fragment once it is attached.
public abstract class InviteAFriendPointsFragmentBase<B extends androidx.databinding.ViewDataBinding> extends BaseAppFragment<B, melbelia.presentation.base.BaseViewModel2> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Null before the first attach; initComponentContext fills it once from the base context, and
     * getContext returns it from then on.
     */
    public ContextWrapper componentContext;

    /**
     * Only getComponentManager assigns this; the volatile keyword lets its unlocked read see a
     * finished manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * True only if FragmentGetContextFix reports the fix disabled; then getContext keeps the
     * wrapper even after detach.
     */
    public boolean contextReady;

    public final Object componentLock = new Object();

    /**
     * Makes inject() one-shot per instance, even though both onAttach overloads call it.
     */
    public boolean injected;

    /**
     * Both flags start false; the layout id and view-model class go straight to BaseAppFragment.
     */
    public InviteAFriendPointsFragmentBase(int layoutId, Class viewModelClass) {
        super(layoutId, viewModelClass);
        injected = false;
        contextReady = false;
    }

    /**
     * Reads super.getContext(), not getContext(), so it cannot recurse into the override below. Does nothing once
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
        ContextWrapper cw = componentContext;
        // A first attach always passes; a later one must come from the Activity already inside the
        // stored wrapper.
        Preconditions.checkState(cw == null || FragmentComponentManager.findActivity(cw) == activity,
                "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The clone carries a wrapper around this fragment, so inflated views resolve against its
        // component rather than the Activity's.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // While the base context is null and contextReady is false, this returns null and does not
        // create the wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on componentLock: concurrent first calls still produce a single
        // manager.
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
     * Overridable factory hook, invoked at most once per instance through getComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public void inject() {
        // injected is set before the component is fetched, so an exception below leaves the
        // fragment marked as injected.
        if (!injected) {
            injected = true;
            InviteAFriendPointsFragmentInjector injector = (InviteAFriendPointsFragmentInjector) generatedComponent();
            // unsafeCast is unchecked; the explicit cast then requires the concrete class to be
            // InviteAFriendPointsFragment.
            InviteAFriendPointsFragment frag = (InviteAFriendPointsFragment) UnsafeCasts.unsafeCast(this);
            injector.injectFragment(frag);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the inherited factory and wraps it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
