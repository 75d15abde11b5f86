package app.hiring2;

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

import melbelia.presentation.features.hiring.mobilefiber.HiringMobileFiberFragment;

/**
 * Hilt base for HiringMobileFiberFragment: it wraps the context, creates the component lazily and
 * injects the fragment once.
 */
public abstract class HiringMobileFiberFragmentBase extends BaseAppFragment<app.ui.binding.FragmentHiringMobileFiberBinding, app.hiring2.HiringViewModel> implements GeneratedComponentManager {

    public final Object componentLock;
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean contextAvailable;
    public boolean injected;

    public HiringMobileFiberFragmentBase(int layoutId, Class viewModelClass) {
        super(layoutId, viewModelClass);
        this.contextAvailable = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameContext = true;
        // The flag turns false only when an earlier wrapper belongs to a different activity.
        if(wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both attach callbacks run the same two steps, so whichever fires first does the setup.
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.injectOnce();
    }

    private void ensureContext() {
        if(this.contextWrapper == null) {
            // Built once only; later attaches keep this first wrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no base context and none was recorded as available.
        if(super.getContext() == null && !this.contextAvailable) {
            return null;
        }

        this.ensureContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that inflated views get the context from FragmentComponentManager.createContextWrapper rather than the
        // plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field plus componentLock make sure only one manager is
     * ever created.
     */
    public final FragmentComponentManager getComponentManager() {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public void injectOnce() {
        if(!this.injected) {
            // The flag is set before injecting, so a re-entrant attach call cannot inject twice.
            this.injected = true;
            ((HiringMobileFiberInjector)this.generatedComponent()).injectHiringMobileFiberFragment((HiringMobileFiberFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
