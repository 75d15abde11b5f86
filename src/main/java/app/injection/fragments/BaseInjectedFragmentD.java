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
 * Injects through FragmentInjectorB.injectDialog; d_2.a(this) must yield a
 * VerificationCodeFragment.
 */
public abstract class BaseInjectedFragmentD extends BaseBindingFragment implements b_2 {
    public final Object componentLock;
    public volatile f_2 componentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public boolean injected;

    public BaseInjectedFragmentD(int i, Class<?> cls) {
        super(i, cls);
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initializeContext() {
        // Both reads use super.H(); calling the overridden H() here would recurse back into this
        // method.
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
        // Each call goes through getComponentManager, so the manager is created lazily on first
        // use.
        return getComponentManager().q();
    }

    public void inject() {
        if (!this.injected) {
            // If the injector throws, the flag stays true and injection is not retried.
            this.injected = true;
            ((FragmentInjectorB) q()).injectDialog((VerificationCodeFragment) d_2.a(this));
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
        // Rejects a reattach to a different activity; a null wrapper means first attach, so the
        // check passes.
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
