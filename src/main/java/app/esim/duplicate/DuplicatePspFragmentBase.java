package app.esim.duplicate;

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

import melbelia.presentation.features.esim.duplicate.DuplicatePspFragment;

/**
 * Creates one f_2 per instance and calls DuplicatePspEntryPoint.inject once, on the first attach.
 */
public abstract class DuplicatePspFragmentBase extends BaseAppFragment implements b_2 {
    public volatile f_2 componentManager;
    public ContextWrapper hiltContext;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextSet = false;

    public DuplicatePspFragmentBase(int layoutId, Class cls) {
        super(layoutId, cls);
    }

    private void injectIfNeeded() {
        if (this.hiltContext == null) {
            // Wraps only once. contextSet keeps the Q5.a_2.a result for the super.H() seen at that
            // moment.
            this.hiltContext = f_2.b(super.H(), this);
            this.contextSet = Q5.a_2.a(super.H());
        }
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    @Override
    public void D0(Activity activity) {
        super.D0(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        // Holds on the first attach, or when f_2.d of the stored context is this same activity.
        c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        injectFragment();
    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        injectIfNeeded();
        injectFragment();
    }

    @Override
    public Context H() {
        // Returns null only if super.H() is null and no earlier wrap set contextSet.
        if (super.H() == null && !this.contextSet) {
            return null;
        }
        injectIfNeeded();
        return this.hiltContext;
    }

    @Override
    public LayoutInflater O0(Bundle bundle) {
        LayoutInflater inflater = super.O0(bundle);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            // Double-checked through the volatile field, so concurrent callers share one f_2.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    public void injectFragment() {
        if (this.injected) {
            return;
        }
        // Set before inject runs, so a throw from inject is not retried on later attaches.
        this.injected = true;
        ((DuplicatePspEntryPoint) q()).inject((DuplicatePspFragment) d_2.a(this));
    }

    @Override
    public B_2.c_2 u() {
        return T5.a_2.b(this, super.u());
    }
}
