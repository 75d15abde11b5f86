package app.gigas;

import app.di.CollapsedSheetFragment;

import U5.f_2;

import W5.c_2;
import W5.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B_2;

import melbelia.presentation.features.mgm.use_euros.use_gigas.InviteAFriendGigasInfoFragment;

// Builds the sheet's component lazily and injects the sheet once it is attached.
public abstract class UseGigasInjectableBaseFragment extends CollapsedSheetFragment implements W5.b_2 {
    public volatile f_2 componentManager;

    public ContextWrapper componentContext;

    /**
     * Both flags are false at construction, so the first attach builds the context and injects.
     */
    public boolean contextReady = false;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * super.H() avoids re-entering the H() override. Only the first call with no stored context
     * does work.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.H(), this);
            contextReady = Q5.a_2.a(super.H());
        }
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * Injects at most once, even though D0 and E0 both call this. A failed injection is not
     * retried.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((UseGigasBaseFragmentInjector)q()).injectBase(
                    (InviteAFriendGigasInfoFragment) d_2.a(this));
        }
    }

    @Override
    public void D0(Activity activity) {
        super.D0(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes on the first attach because the wrapper is still null. Later attaches must come
        // from the same activity.
        c_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initComponentContext();
        inject();
    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        initComponentContext();
        inject();
    }

    @Override
    public Context H() {
        // Once contextReady is true, the stored context is returned even if the parent's context
        // is gone.
        if (super.H() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater O0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.O0(savedInstanceState);
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    @Override
    public B_2.c_2 u() {
        return T5.a_2.b(
                this,
                super.u()
        );
    }

    /**
     * Double-checked locking over a volatile field gives one manager, fully built before other
     * threads see it.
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
}
