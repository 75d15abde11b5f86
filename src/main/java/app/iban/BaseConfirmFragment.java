package app.iban;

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

import melbelia.presentation.features.rate.mobile.changeprepaidtopostpaid.confirm.ChangePrepaidToPostpaidConfirmFragment;

/**
 * Same lazy component and single-injection scheme on BaseAppFragment; the component must implement
 * ConfirmFragmentInjector.
 */
public abstract class BaseConfirmFragment extends BaseAppFragment implements b_2 {
    public final Object componentLock;
    public volatile f_2 componentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public boolean injected;

    public BaseConfirmFragment(int i, Class<?> cls) {
        super(i, cls);
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.H(), this);
            this.disableGetContext = Q5.a_2.a(super.H());
        }
    }

    @Override
    public void D0(Activity activity) {
        super.D0(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A first attach (null wrapper) always passes; a later one passes only if f_2.d of the
        // wrapper is the same activity.
        c_2.c(contextWrapper2 == null || f_2.d(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        initializeContext();
        inject();
    }

    @Override
    public Context H() {
        // Returns null before there is any base context, unless a wrapper was already cached and
        // disableGetContext was set.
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

    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Created under componentLock and stored in a volatile field, so concurrent
                    // callers share one manager.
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
        return getComponentManager().q();
    }

    public void inject() {
        if (!this.injected) {
            // The flag flips before the call, so if the cast to
            // ChangePrepaidToPostpaidConfirmFragment or the injector fails, it stays true.
            this.injected = true;
            ((ConfirmFragmentInjector) q()).injectConfirmFragment((ChangePrepaidToPostpaidConfirmFragment) d_2.a(this));
        }
    }

    @Override
    public B_2.c_2 u() {
        return T5.a_2.b(this, super.u());
    }
}
