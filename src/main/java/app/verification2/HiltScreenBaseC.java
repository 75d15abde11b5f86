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
public abstract class HiltScreenBaseC extends BaseBindingFragment implements W5.b_2 {

    public volatile f_2 componentManager;
    public final Object lock = new Object();
    public ContextWrapper contextWrapper;
    public boolean contextReady = false;
    public boolean injected = false;

    public HiltScreenBaseC(int layoutResId, Class<?> bindingType) {
        super(layoutResId, bindingType);
    }

    // Creates the wrapped context only once.
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.H(), this);
            // Taken once, when the wrapper is built; later calls keep this value.
            contextReady = Q5.a_2.a(super.H());
        }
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

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    @Override
    public void D0(Activity activity) {
        super.D0(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, or when f_2.d of the existing wrapper is this activity.
        c_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public Context H() {
        // After contextReady is set true, the wrapper is returned even when super.H() is null.
        if (super.H() == null && !contextReady) return null;
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater O0(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.O0(savedInstanceState);
        // Views inflated by the clone get this context, not the original inflater's.
        Context cloned = f_2.c(superInflater, this);
        return superInflater.cloneInContext(cloned);
    }

    // Injects the fragment only on the first attach.
    public void injectOnce() {
        if (!injected) {
            // Set before injecting, so a failed injection is not retried.
            injected = true;
            ((ResultInjector) q()).injectResult((VerificationCodeDialogFragment) d_2.a(this));
        }
    }

    @Override
    public B_2.c_2 u() {
        return T5.a_2.b(this, super.u());
    }
}
