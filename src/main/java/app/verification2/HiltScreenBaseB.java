package app.verification2;

import app.di.BaseBindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B_2;

import U5.f_2;

import W5.c_2;
import W5.d_2;

/**
 * Either attach hook may run first; the guards keep wrapping and injection to a single run.
 */
public abstract class HiltScreenBaseB extends BaseBindingFragment implements W5.b_2 {
    public ContextWrapper contextWrapper;
    public boolean contextReady = false;
    public volatile f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltScreenBaseB(int layoutResId, Class<?> bindingType) {
        super(layoutResId, bindingType);
    }

    @Override
    public Context H() {
        // After contextReady is set true, the wrapper is returned even when super.H() is null.
        if (super.H() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    // Creates the wrapped context only once.
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.H(), this);
            // Taken once, when the wrapper is built; later calls keep this value.
            contextReady = Q5.a_2.a(super.H());
        }
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    public final f_2 getComponentManager() {
        // volatile lets this unlocked read see a fully built instance; creation runs at most once.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    @Override
    public void D0(Activity activity) {
        super.D0(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, or when f_2.d of the existing wrapper is this activity.
        c_2.c(
            wrapper == null || f_2.d(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."
        );
        ensureContext();
        injectOnce();
    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        ensureContext();
        injectOnce();
    }

    // Injects the fragment only on the first attach.
    public void injectOnce() {
        if (!injected) {
            // Set before injecting, so a failed injection is not retried.
            injected = true;
            ((ViewInjector) q()).injectView((VerificationFragment) d_2.a(this));
        }
    }

    @Override
    public LayoutInflater O0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.O0(savedInstanceState);
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

    @Override
    public B_2.c_2 u() {
        return T5.a_2.b(this, super.u());
    }
}
