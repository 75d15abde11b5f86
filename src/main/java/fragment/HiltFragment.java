/*
 * Fragment base class that ties Hilt member injection to the attach step of the fragment
 * lifecycle. Either onAttach overload first builds a context wrapper through ensureContext. It
 * then injects members through injectOnce, which takes the generated component from a
 * FragmentComponentManager that is created lazily. getContext and onGetLayoutInflater hand out
 * contexts wrapped around this fragment, and the default ViewModel factory is wrapped the same
 * way.
 */
package fragment;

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

public abstract class HiltFragment
		extends BaseAppFragment
		implements dagger.hilt.internal.GeneratedComponentManager
{
	// Context fields
    public ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper from FragmentGetContextFix.isFragmentGetContextFixDisabled.
     * When true, getContext keeps returning the wrapper after the base context is gone.
     */
    public boolean contextReady = false;

	// Holder fields
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only by getComponentManager, so that componentManager is built at most once.
     */
    public final Object componentLock = new Object();
    /**
     * Set before inject is called, so a second attach or a nested call does not inject again; it
     * also stays set if inject throws.
     */
    public boolean injected = false;

    public HiltFragment(int layoutId, Class presenterFactory)
    {
        super(layoutId, presenterFactory);
    }

    private void ensureContext()
    {
        // The wrapper is built only while it is null, so later calls keep the wrapper bound to the
        // first base context.
        if (this.contextWrapper == null)
        {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The condition holds on the first attach, or when FragmentComponentManager.findActivity of the stored wrapper is this
        // same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // Runs after the check, so the check compares against the wrapper from any earlier attach
        // rather than one built in this call.
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Same steps as the Activity overload, but without the same-activity check.
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public Context getContext()
    {
        // Returns null while there is no base context and contextReady is false. Otherwise it
        // returns the cached wrapper, which is kept even after super.getContext() becomes null if
        // contextReady was set.
        if (super.getContext() == null && !this.contextReady)
        {
            return null;
        }
        this.ensureContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater, so the superclass inflater keeps its own context;
        // the clone's context is a wrapper built around that inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component manager, creating it lazily under a lock.
     */
    public final FragmentComponentManager getComponentManager()
    {
        // Double-checked locking: once the field is set, the volatile read skips the lock, and the
        // second check inside the lock stops two threads from both creating a manager.
        if (this.componentManager == null)
        {
            synchronized (this.componentLock)
            {
                if (this.componentManager == null)
                {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Creates the component manager.
     */
    public FragmentComponentManager createComponentManager()
    {
        // Overridable hook that getComponentManager calls only while componentManager is null.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent()
    {
        // Delegates to the component manager, creating that manager first if needed.
        return this.getComponentManager().generatedComponent();
    }

    /** Injects members only once. */
    public void injectOnce()
    {
        if (!this.injected)
        {
            this.injected = true;
            ((Injector) this.generatedComponent()).inject((MgmInviteFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Wraps the superclass's default factory rather than replacing it, by passing it into
        // Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
