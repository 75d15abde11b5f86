package app.injection.fragments;

import U5.f_2;

import W5.b_2;
import W5.c_2;
import W5.d_2;

import app.di.BaseBindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B_2;

/**
 * Wraps the context and injects fields once; the object from q() must implement FragmentInjectorC.
 */
public abstract class BaseInjectedFragmentA extends BaseBindingFragment implements b_2 {
    public final Object componentLock;
    public volatile f_2 componentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public boolean injected;

    public BaseInjectedFragmentA(int i, Class<?> cls) {
        super(i, cls);
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * The body runs only while there is no wrapper. It reads super.H() rather than H(), because
     * the override below calls back into this method.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.H(), this);
            this.disableGetContext = Q5.a_2.a(super.H());
        }
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            // Double-checked locking. The volatile field lets other threads see a fully built
            // manager, so createComponentManager runs at most once.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so a second attach path or an injector that throws never
            // injects twice.
            this.injected = true;
            ((FragmentInjectorC) q()).injectScreen((OtpVerificationFragment) d_2.a(this));
        }
    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        initializeContext();
        inject();
    }

    @Override
    public void D0(Activity activity) {
        super.D0(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        c_2.c(contextWrapper2 == null || f_2.d(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public Context H() {
        if (super.H() == null && !this.disableGetContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater O0(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.O0(bundle);
        return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
    }

    @Override
    public B_2.c_2 u() {
        return T5.a_2.b(this, super.u());
    }
}
