package app.fragment;

import U5.f_2;

import W5.c_2;
import W5.d_2;

import payment.recharge.RechargeCardBaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B_2;

public abstract class BaseFragment extends RechargeCardBaseFragment implements W5.b_2 {

    public ContextWrapper contextWrapper;
    public boolean contextAvailable = false;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseFragment(int layoutId, Class viewModelClass) {
        super(layoutId, viewModelClass);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Created only on first use; contextAvailable is taken from the same base context.
            contextWrapper = f_2.b(super.H(), this);
            contextAvailable = Q5.a_2.a(super.H());
        }
    }

    public final f_2 getComponentManager() {
        // Volatile plus the second check under the lock means at most one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void D0(Activity activity) {
        super.D0(activity);
        // A second attach with a different activity than the one behind the cached wrapper gives
        // the check false.
        c_2.c(contextWrapper == null
                        || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        // Also called from E0; the injected flag makes the later call a no-op.
        injectIfNeeded();
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Flag set first so repeat calls skip injection; the concrete fragment must be a
            // RechargeFragment2 for the cast.
            injected = true;
            ((FragmentComponent) q()).injectFragment((RechargeFragment2) d_2.a(this));
        }
    }

    @Override
    public Context H() {
        // With no base context and none recorded, returns null rather than building a wrapper.
        if (super.H() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater O0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.O0(savedInstanceState);
        // The cloned inflater uses the context from f_2.c.
        return layoutInflater.cloneInContext(
                f_2.c(layoutInflater, this));
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    @Override
    public B_2.c_2 u() {
        return T5.a_2.b(
                this,
                super.u());
    }
}
