package fragment;

import app.di.BaseAppFragment;

import U5.f_2;

import W5.c_2;
import W5.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B_2;

public abstract class HiltFragment
		extends BaseAppFragment
		implements W5.b_2
{
	// Context fields
    public ContextWrapper contextWrapper;
    public boolean contextReady = false;

	// Holder fields
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragment(int layoutId, Class presenterFactory)
    {
        super(layoutId, presenterFactory);
    }

    /**
     * Builds the wrapper only once, so a later call keeps the first wrapper and the first
     * contextReady value.
     */
    private void ensureContext()
    {
        if (this.contextWrapper == null)
        {
            this.contextWrapper = f_2.b(super.H(), this);
            this.contextReady = Q5.a_2.a(super.H());
        }
    }

    @Override
    public void D0(Activity activity)
    {
        super.D0(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The condition holds on the first attach, or when f_2.d of the stored wrapper is this
        // same activity.
        c_2.c(wrapper == null || f_2.d(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // Both attach callbacks call ensureContext then injectOnce, so context setup always comes
        // before injection.
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public void E0(Context context)
    {
        super.E0(context);
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public Context H()
    {
        // Returns null while there is no base context and contextReady is false. Otherwise it
        // returns the cached wrapper, which is kept even after super.H() becomes null if
        // contextReady was set.
        if (super.H() == null && !this.contextReady)
        {
            return null;
        }
        this.ensureContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater O0(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.O0(savedInstanceState);
        // cloneInContext gives a new inflater, so the inflater returned by super is left
        // unchanged.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    /**
     * Returns the component manager, creating it lazily under a lock.
     */
    public final f_2 getComponentManager()
    {
        // Double-checked locking: the volatile field skips the lock once the manager is set, and
        // the recheck under componentLock runs createComponentManager at most once.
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
    public f_2 createComponentManager()
    {
        return new f_2(this);
    }

    @Override
    public final Object q()
    {
        return this.getComponentManager().q();
    }

    /** Injects members only once. */
    public void injectOnce()
    {
        // The flag is set before inject runs and is never reset, so injection happens at most once
        // per instance, even though both attach callbacks reach here.
        if (!this.injected)
        {
            this.injected = true;
            ((Injector) this.q()).inject((MgmInviteFragment) d_2.a(this));
        }
    }

    @Override
    public B_2.c_2 u()
    {
        return T5.a_2.b(this, super.u());
    }
}
