/*
 * Connects a PdfFragment to its Hilt fragment component on top of BaseAppFragment. Attaching,
 * through either onAttach overload, runs the superclass first, then builds a context wrapper once
 * and injects once. Injection uses the component from a manager created lazily under a lock.
 * Afterwards getContext returns that wrapper and the layout inflater is rebuilt around a new
 * wrapper, so inflated views and view models can use this fragment's bindings. Calls to getContext
 * before the first attach return null.
 */
package pdfinvoice;

import app.di.BaseAppFragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import melbelia.presentation.features.invoice.downloadinvoice.PdfFragment;

public abstract class PdfBaseFragment<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends BaseAppFragment<B, VM>
    implements dagger.hilt.internal.GeneratedComponentManager
{

    /**
     * Assigned once under componentLock; volatile makes the unlocked null check see a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public boolean contextReady;
    /**
     * Stays null until the first attach, then is reused for the fragment's life.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected;

    /**
     * Passes the layout id and class to BaseAppFragment unchanged. Both flags start false:
     * getContext yields null before attach, and the first attach performs injection.
     */
    public PdfBaseFragment(int layoutId, Class presenterClass)
    {
        super(layoutId, presenterClass);
        contextReady = false;
        injected = false;
    }

    private void initContext()
    {
        // Only the first call builds the wrapper; reattaching to the same activity keeps it.
        if (contextWrapper == null)
        {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True when Hilt's getContext-fix flag is disabled, which makes getContext keep
            // returning the wrapper once the host context is gone.
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        // The superclass attaches first so initContext can read a non-null host context.
        super.onAttach(activity);
        ContextWrapper contextwrapper = contextWrapper;
        // A first attach passes since no wrapper exists. A second attach to another activity fails
        // with the given message rather than reusing a wrapper bound to the old one.
        Preconditions.checkState(contextwrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextwrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context)
    {
        // Same sequence as the Activity overload, minus the activity check.
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public Context getContext()
    {
        // Without a host context and with the flag unset, there is nothing to wrap, so null comes
        // back.
        if (super.getContext() == null && !contextReady)
        {
            return null;
        } else
        {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater under a context wrapped for this fragment, so views inflated through
        // it reach the fragment's bindings.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager()
    {
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                // The repeated check inside the lock keeps two threads that both saw null from
                // each building a manager.
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager()
    {
        // Overridable factory; getComponentManager invokes it at most once per instance.
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent()
    {
        return getComponentManager().generatedComponent();
    }

    // Injects this fragment only once
    public void injectFragment()
    {
        if (!injected)
        {
            // Because the flag is set before the component call, later attaches skip injection
            // even if this call throws. The cast requires this object to be a PdfFragment.
            injected = true;
            ((PdfInjector)generatedComponent()).injectPdfFragment((PdfFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
