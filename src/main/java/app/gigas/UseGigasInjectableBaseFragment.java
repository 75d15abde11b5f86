/*
 * Wires Hilt member injection into a collapsed-sheet fragment base. On attach, the host context is
 * wrapped once, and inject() casts the lazily built component to UseGigasBaseFragmentInjector and
 * passes this object as an InviteAFriendGigasInfoFragment. getContext and cloned layout inflaters
 * then hand out wrappers bound to this fragment, and view models come from Hilt's factory layered
 * on the inherited one.
 */
package app.gigas;

import app.di.CollapsedSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import melbelia.presentation.features.mgm.use_euros.use_gigas.InviteAFriendGigasInfoFragment;

// Builds the sheet's component lazily and injects the sheet once it is attached.
public abstract class UseGigasInjectableBaseFragment extends CollapsedSheetFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Written once under componentLock by getComponentManager, and volatile so that the unlocked
     * null check sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Null until initComponentContext first runs; after that, every getContext call returns this
     * same wrapper.
     */
    public ContextWrapper componentContext;

    /**
     * Holds the FragmentGetContextFix flag result; when true, getContext keeps returning the
     * wrapper after the base context is gone.
     */
    public boolean contextReady = false;

    public final Object componentLock = new Object();

    /**
     * Set before the injector runs, so a second onAttach path does not inject twice and a failed
     * injection is not retried.
     */
    public boolean injected = false;

    /**
     * super.getContext() avoids re-entering the getContext() override. Only the first call with no stored context
     * does work.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((UseGigasBaseFragmentInjector)generatedComponent()).injectBase(
                    (InviteAFriendGigasInfoFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // With no wrapper yet this passes; otherwise the new Activity must be the one already
        // wrapped, or checkState fails with the message below.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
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
    public Context getContext() {
        // Before attach, and after detach unless contextReady was set, this returns null rather
        // than building a wrapper around a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped around this fragment, so they can reach its
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    public final FragmentComponentManager getComponentManager() {
        // The outer test skips the lock once the manager exists, and the inner one stops two
        // threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
