package app.hilt.points;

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

import melbelia.presentation.features.contact.inviteafriend.points.InviteAFriendPointsFragment;

// Builds the fragment's component lazily and injects the fragment once it is attached.
public abstract class InviteAFriendPointsFragmentBase extends BaseAppFragment implements W5.b_2 {
    public ContextWrapper componentContext;

    public volatile f_2 componentManager;

    public boolean contextReady;

    public final Object componentLock = new Object();

    public boolean injected;

    /**
     * Both flags start false so that the first attach builds the component context and runs
     * injection.
     */
    public InviteAFriendPointsFragmentBase(int layoutId, Class<?> viewModelClass) {
        super(layoutId, viewModelClass);
        injected = false;
        contextReady = false;
    }

    /**
     * Reads super.H(), not H(), so it cannot recurse into the override below. Does nothing once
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
        ContextWrapper cw = componentContext;
        // componentContext is read before initComponentContext runs, so the first attach always
        // passes. A later attach must map back to this same activity.
        c_2.c(cw == null || f_2.d(cw) == activity,
                "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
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
    public LayoutInflater O0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.O0(savedInstanceState);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public Context H() {
        // Returns null only while the parent has no context and contextReady is still false.
        if (super.H() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * Double-checked locking. The volatile field keeps other threads from seeing a partly built
     * manager.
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

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    public void inject() {
        // D0 and E0 both call inject. The flag is set before injecting, so injection runs at most
        // once and is not retried if it throws.
        if (!injected) {
            injected = true;
            InviteAFriendPointsFragmentInjector injector = (InviteAFriendPointsFragmentInjector) q();
            InviteAFriendPointsFragment frag = (InviteAFriendPointsFragment) d_2.a(this);
            injector.injectFragment(frag);
        }
    }

    @Override
    public B_2.c_2 u() {
        return T5.a_2.b(this,
                super.u());
    }
}
