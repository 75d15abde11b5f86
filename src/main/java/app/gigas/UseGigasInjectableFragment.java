package app.gigas;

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

import melbelia.presentation.features.mgm.use_euros.use_gigas.InviteAFriendUseGigasFragment;

// Builds the fragment's component lazily and injects the fragment once it is attached.
public abstract class UseGigasInjectableFragment extends BaseAppFragment implements W5.b_2 {
    /**
     * Flags start false so that the first attach builds the context and injects.
     */
    public UseGigasInjectableFragment(int layoutId, Class<?> viewModelClass) {
        super(layoutId, viewModelClass);
        injected = false;
        contextReady = false;
    }


    public ContextWrapper componentContext;

    public volatile f_2 componentManager;

    public boolean contextReady;

    public final Object componentLock = new Object();

    public boolean injected;

    /**
     * Uses super.H() so it cannot recurse through the H() override. It is a no-op once
     * componentContext is set.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.H(), this);
            contextReady = Q5.a_2.a(super.H());
        }
    }

    @Override
    public void D0(Activity activity) {
        super.D0(activity);
        ContextWrapper contextWrapper = componentContext;
        // Compares against the wrapper stored before this attach. It is null on the first attach;
        // after that it must resolve to this activity.
        c_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater O0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.O0(savedInstanceState);
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        initComponentContext();
        inject();
    }

    @Override
    public Context H() {
        if (super.H() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * The volatile field plus the second null check under the lock yield exactly one manager
     * across threads.
     */
    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once, while componentLock is held.
     */
    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    public void inject() {
        // The flag is set before injecting, so the second attach callback does not inject again.
        if (!injected) {
            injected = true;
            ((UseGigasFragmentInjector)q())
                    .injectFragment((InviteAFriendUseGigasFragment) d_2.a(this));
        }
    }

    @Override
    public B_2.c_2 u() {
        return T5.a_2.b(
                this,
                super.u()
        );
    }
}
