package app.login2;

import app.di.BaseAppFragment;

import U5.f_2;

import W5.c_2;
import W5.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B_2;

import melbelia.presentation.features.init.splash.SplashFragment;

/**
 * Both attach hooks run ensureContext and injectOnce; each step is guarded, so running both does
 * the work once.
 */
public abstract class HiltSplashFragmentBase extends BaseAppFragment implements W5.b_2 {
    public ContextWrapper contextWrapper;
    public boolean contextReady = false;
    public volatile f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltSplashFragmentBase(int layoutResId, Class<?> viewModelClass) {
        super(layoutResId, viewModelClass);
    }

    // Creates the wrapped context only once.
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.H(), this);
            // Computed once, together with the wrapper; it is never refreshed afterwards.
            contextReady = Q5.a_2.a(super.H());
        }
    }

    @Override
    public void D0(Activity activity) {
        super.D0(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet, or when f_2.d of the existing wrapper is this
        // activity.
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

    @Override
    public Context H() {
        // Once contextReady is true, the wrapper is returned even if super.H() is null.
        if (super.H() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater O0(Bundle bundle) {
        LayoutInflater inflater = super.O0(bundle);
        return inflater.cloneInContext(f_2.c(inflater, this));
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

    // Injects the fragment only on the first attach.
    public void injectOnce() {
        if (!injected) {
            // Set before injecting, so a failed injection is not retried.
            injected = true;
            SplashFragmentInjector injector = (SplashFragmentInjector) q();
            SplashFragment fragment = (SplashFragment) d_2.a(this);
            injector.injectSplashFragment(fragment);
        }
    }

    @Override
    public B_2.c_2 u() {
        return T5.a_2.b(this, super.u());
    }
}
