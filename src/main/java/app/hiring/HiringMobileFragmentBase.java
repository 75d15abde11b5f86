package app.hiring;

import app.di.BaseAppFragment;

import U5.f_2;

import W5.b_2;
import W5.c_2;
import W5.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B_2;

import melbelia.presentation.features.hiring.mobile.HiringMobileFragment;

/**
 * Hilt base for HiringMobileFragment: it wraps the context, creates the component lazily and
 * injects the fragment once.
 */
public abstract class HiringMobileFragmentBase extends BaseAppFragment implements b_2 {

    public final Object componentLock;
    public ContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public boolean contextAvailable;
    public boolean injected;

    public HiringMobileFragmentBase(int layoutId, Class viewModelClass) {
        super(layoutId, viewModelClass);
        this.contextAvailable = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public void D0(Activity activity) {
        super.D0(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameContext = true;
        // The flag turns false only when an earlier wrapper belongs to a different activity.
        if(wrapper != null && f_2.d(wrapper) != activity) {
            sameContext = false;
        }

        c_2.c(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both attach callbacks run the same two steps, so whichever fires first does the setup.
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        this.ensureContext();
        this.injectOnce();
    }

    private void ensureContext() {
        if(this.contextWrapper == null) {
            // Built once only; later attaches keep this first wrapper.
            this.contextWrapper = f_2.b(super.H(), this);
            this.contextAvailable = Q5.a_2.a(super.H());
        }
    }

    @Override
    public Context H() {
        // Returns null only while there is no base context and none was recorded as available.
        if(super.H() == null && !this.contextAvailable) {
            return null;
        }

        this.ensureContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater O0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.O0(savedInstanceState);
        // The inflater is cloned so that inflated views get the context from f_2.c rather than the
        // plain one.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object q() {
        return this.getComponentManager().q();
    }

    /**
     * Double-checked locking: the volatile field plus componentLock make sure only one manager is
     * ever created.
     */
    public final f_2 getComponentManager() {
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
            ((HiringMobileInjector)this.q()).injectHiringMobileFragment((HiringMobileFragment) d_2.a(this));
        }
    }

    @Override
    public B_2.c_2 u() {
        return T5.a_2.b(this, super.u());
    }
}
