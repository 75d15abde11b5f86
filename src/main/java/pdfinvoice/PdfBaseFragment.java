package pdfinvoice;

import app.di.BaseAppFragment;

import W5.c_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B_2;

import melbelia.presentation.features.invoice.downloadinvoice.PdfFragment;

/**
 * Builds its component lazily and injects the fragment when either attach override runs.
 */
public abstract class PdfBaseFragment extends BaseAppFragment
    implements W5.b_2
{

    public volatile U5.f_2 componentManager;
    public boolean contextReady;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected;

    public PdfBaseFragment(int layoutId, Class presenterClass)
    {
        super(layoutId, presenterClass);
        contextReady = false;
        injected = false;
    }

    private void initContext()
    {
        // Only the first call does anything. After contextWrapper is set, contextReady keeps the
        // value from that first call.
        if (contextWrapper == null)
        {
            contextWrapper = U5.f_2.b(super.H(), this);
            contextReady = Q5.a_2.a(super.H());
        }
    }

    @Override
    public void D0(Activity activity)
    {
        super.D0(activity);
        ContextWrapper contextwrapper = contextWrapper;
        // Rejects attaching to a different activity, since the existing wrapper was built from the
        // earlier one.
        c_2.c(contextwrapper == null || U5.f_2.d(contextwrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    @Override
    public void E0(Context context)
    {
        super.E0(context);
        initContext();
        injectFragment();
    }

    @Override
    public Context H()
    {
        // Returns null only while there is no base context and contextReady is false. Otherwise it
        // returns the wrapper, creating it first if needed.
        if (super.H() == null && !contextReady)
        {
            return null;
        } else
        {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public LayoutInflater O0(Bundle savedInstanceState)
    {
        LayoutInflater fragmentInjector = super.O0(savedInstanceState);
        // cloneInContext returns a new inflater, so the one from super stays unchanged.
        return fragmentInjector.cloneInContext(U5.f_2.c(fragmentInjector, this));
    }

    // Lazily creates the component manager with double-checked locking
    public final U5.f_2 getComponentManager()
    {
        if (componentManager == null)
        {
            // componentManager is volatile, so the unlocked first check never sees a half-built
            // manager.
            Object obj = componentLock;
            synchronized (obj)
            {
                // Checked again under the lock so that threads racing past the first check create
                // only one manager.
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * getComponentManager calls this at most once, and a subclass may return another manager.
     */
    public U5.f_2 createComponentManager()
    {
        return new U5.f_2(this);
    }

    @Override
    public final Object q()
    {
        return getComponentManager().q();
    }

    // Injects this fragment only once
    public void injectFragment()
    {
        if (!injected)
        {
            // The flag is set before the call, so a second attach never injects twice, and a
            // failed injection is not retried.
            injected = true;
            ((PdfInjector)q()).injectPdfFragment((PdfFragment)W5.d_2.a(this));
        }
    }

    @Override
    public B_2.c_2 u() {
        return T5.a_2.b(this, super.u());
    }
}
