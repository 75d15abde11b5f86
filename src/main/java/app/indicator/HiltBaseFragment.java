/*
 * Attaches a Hilt fragment component to a CollapsedSheetFragment subclass. Either onAttach
 * overload builds a context wrapper once from the host context, then injects the fragment once
 * through a component manager that is created lazily under a lock. getContext and the layout
 * inflater hand out wrapped contexts, so code using them resolves bindings from this fragment's
 * component. The view model factory is wrapped the same way. Before the first attach, getContext
 * returns null.
 */
package app.indicator;

import app.di.CollapsedSheetFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseFragment extends CollapsedSheetFragment
    implements dagger.hilt.internal.GeneratedComponentManager
{

    /**
     * Volatile so a thread reading it outside the lock sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Copied from Hilt's getContext-fix flag when the wrapper is built; once true, getContext
     * keeps returning the wrapper after the host context is gone.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    /**
     * Flips on the first injectFragment call, so later attaches skip injection.
     */
    public boolean injected = false;

    private void initContext()
    {
        // Built only once; reattaching to the same activity keeps the first wrapper.
        if (contextWrapper == null)
        {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager()
    {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    // Injects this fragment only once
    public void injectFragment()
    {
        if (!injected)
        {
            // The flag is set before the component call, so a repeated attach never injects twice,
            // even if this call throws. The cast requires this object to be a
            // ZippingBottomSheetFragment.
            injected = true;
            ((FragmentInjector)generatedComponent()).injectFragmentTarget((ZippingBottomSheetFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        // super.onAttach runs first so super.getContext() is non-null when the wrapper is built.
        super.onAttach(activity);
        ContextWrapper contextwrapper = contextWrapper;
        // Passes on a first attach because the wrapper is still null. It fails with the given
        // message if the existing wrapper belongs to another activity.
        dagger.hilt.internal.Preconditions.checkState(contextwrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextwrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public Context getContext()
    {
        // Before attach with the flag unset there is no host context to wrap, so null is returned.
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
        LayoutInflater fragmentInjector = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so inflated views can reach this fragment's bindings.
        return fragmentInjector.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(fragmentInjector, this));
    }

    @Override
    public final Object generatedComponent()
    {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager()
    {
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


}
