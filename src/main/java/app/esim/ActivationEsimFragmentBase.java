package app.esim;

import app.di.BaseAppFragment;

import W5.b_2;
import W5.c_2;
import W5.d_2;

import U5.f_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import melbelia.presentation.features.esim.activation.ActivationEsimFragment;

/**
 * inject casts d_2.a(this) to ActivationEsimFragment and q() to ActivationEsimFragmentInjector, so
 * both types must match.
 */
public abstract class ActivationEsimFragmentBase extends BaseAppFragment implements b_2 {
    public ContextWrapper componentContext;
    public final Object componentLock;
    public volatile f_2 componentManager;
    public boolean disableGetContext;
    public boolean injected;

    public ActivationEsimFragmentBase(int layoutId, Class viewModelClass) {
        super(layoutId, viewModelClass);
        this.componentLock = new Object();
        this.injected = false;
        this.disableGetContext = false;
    }

    private void initializeComponentContext() {
        // Runs once. Later calls keep the first wrapper and flag even if the base context changes.
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.H(), this);
            this.disableGetContext = Q5.a_2.a(super.H());
        }
    }

    // Attach to an activity; the fragment must not be re-attached to another one.
    @Override
    public void D0(Activity activity) {
        super.D0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, while no wrapper exists yet, or when f_2.d of the wrapper is
        // this same activity.
        c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    // Attach to a context.
    @Override
    public void E0(Context context) {
        super.E0(context);
        initializeComponentContext();
        inject();
    }

    // Returns the component context wrapper instead of the raw context.
    @Override
    public Context H() {
        // Checked before initializing. Without disableGetContext, a missing base context yields
        // null rather than a wrapper.
        if (super.H() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    // Layout inflater bound to the component context.
    @Override
    public LayoutInflater O0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.O0(savedInstanceState);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    public final f_2 componentManager() {
        // Double-checked locking. The volatile field makes a manager built under the lock visible
        // to later unlocked reads.
        if (this.componentManager == null) {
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

    @Override
    public final Object q() {
        return componentManager().q();
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so repeated attach calls inject only once. A failed injection
            // is not retried.
            this.injected = true;
            ((ActivationEsimFragmentInjector) q()).inject((ActivationEsimFragment) d_2.a(this));
        }
    }

    // Wraps the inherited factory.
    @Override
    public androidx.lifecycle.B_2.c_2 u() {
        return T5.a_2.b(this, super.u());
    }
}
