package brisano;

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

import melbelia.presentation.features.rate.fiber.confirm.BrisaNoFragment;

/**
 * Hilt base for BrisaNoFragment. It has the same lifecycle as the hiring base: it wraps
 * the context, creates the component lazily and injects once.
 */
public abstract class BrisaNoFragmentBase extends BaseAppFragment implements b_2 {

    public final Object componentLock;
    public ContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public boolean contextAvailable;
    public boolean injected;

    public BrisaNoFragmentBase(int layoutId, Class viewModelClass) {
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
        // Only a wrapper built for a different activity makes this false.
        if(wrapper != null && f_2.d(wrapper) != activity) {
            sameContext = false;
        }

        c_2.c(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs in both attach callbacks, so whichever comes first creates the wrapper and injects.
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
            // Created once only; a later base context does not replace it.
            this.contextWrapper = f_2.b(super.H(), this);
            this.contextAvailable = Q5.a_2.a(super.H());
        }
    }

    @Override
    public Context H() {
        // Null is returned only before any base context exists or is marked available.
        if(super.H() == null && !this.contextAvailable) {
            return null;
        }

        this.ensureContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater O0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.O0(savedInstanceState);
        // Cloned so that views inflated by this fragment use the context from f_2.c.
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
     * The volatile field and componentLock together make sure a single manager is created across
     * threads.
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
            // The flag is set first, so a nested attach call does not inject a second time.
            this.injected = true;
            ((BrisaNoInjector)this.q()).injectBrisaNoFragment((BrisaNoFragment) d_2.a(this));
        }
    }

    @Override
    public B_2.c_2 u() {
        return T5.a_2.b(this, super.u());
    }
}
