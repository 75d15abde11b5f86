package app.di.fragment;

import app.di.CollapsedSheetFragment;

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

/**
 * Base for a fragment that gets its dependencies from a component. The component is built on first
 * use, and the fragment is injected at most once per instance.
 */
public abstract class HiltFragmentBase extends CollapsedSheetFragment implements b_2 {

    public volatile f_2 cachedComponentManager;
    public ContextWrapper componentContext;
    public boolean isHiltContext;
    public final Object componentLock;
    public boolean injected;

    public HiltFragmentBase() {
        super();
        this.isHiltContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initComponentContext() {
        // The context is built once and never replaced, so later calls keep the first wrapped
        // context.
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.H(), this);
            this.isHiltContext = Q5.a_2.a(super.H());
        }
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so a later attach never injects again,
            // even if that call threw.
            this.injected = true;
            ((FragmentInjector) q()).injectRateInfoBottomSheet((RateInfoBottomSheet) d_2.a(this));
        }
    }

    @Override
    public void D0(Activity activity) {
        super.D0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Once a component context exists, the fragment may only attach again to the activity that
        // context wraps. Any other activity fails this check.
        c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Returns null while detached, unless Q5.a_2.a flagged the context.
        if ((super.H() == null) && !this.isHiltContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater O0(Bundle bundle) {
        LayoutInflater layoutInflater = super.O0(bundle);
        // Inflation runs through the context from f_2.c rather than the plain one.
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

    @Override
    public final Object q() {
        return componentManager().q();
    }

    @Override
    public B_2.c_2 u() {
        return T5.a_2.b(this, super.u());
    }

    // Created lazily once, guarded by double-checked locking.
    public final f_2 componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }
}
