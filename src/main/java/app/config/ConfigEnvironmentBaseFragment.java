package app.config;

import app.di.BaseMainActivity;

import U5.f_2;

import W5.c_2;
import W5.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B_2;

import melbelia.presentation.features.init.configenvironment.ConfigEnvironmentFragment;

public abstract class ConfigEnvironmentBaseFragment extends BaseMainActivity implements W5.b_2 {
    public ConfigEnvironmentBaseFragment(int layoutId, Class viewModelClass) {
        super(layoutId, viewModelClass);
    }

    public ContextWrapper contextWrapper;
    public boolean contextAvailable = false;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built once and cached together with contextAvailable; later attaches reuse this
            // wrapper.
            contextWrapper = f_2.b(super.H(), this);
            contextAvailable = Q5.a_2.a(super.H());
        }
    }

    @Override
    public void D0(Activity activity) {
        super.D0(activity);
        // A repeat attach must bring the same activity the cached wrapper was built around;
        // otherwise the check gets false with this message.
        c_2.c(contextWrapper == null
                        || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        // Both attach paths call this, and the injected flag keeps the second one from injecting
        // again.
        injectIfNeeded();
    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context H() {
        // Null only while the base context is null and none was recorded; otherwise the cached
        // wrapper is returned instead of the base context.
        if (super.H() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater O0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.O0(savedInstanceState);
        // The inflater is cloned onto the context from f_2.c, not the base one.
        return layoutInflater.cloneInContext(
                f_2.c(layoutInflater, this));
    }

    public final f_2 getComponentManager() {
        // Double-checked locking; the volatile field makes the instance built under the lock
        // visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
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

    public void injectIfNeeded() {
        if (!injected) {
            // Set before injecting so D0 and E0 together inject once; the concrete fragment must
            // be a ConfigEnvironmentFragment for the cast.
            injected = true;
            ((ConfigEnvironmentComponent) q()).injectConfigEnvironment((ConfigEnvironmentFragment) d_2.a(this));
        }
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
