package app.presentation.hilt;

import ui.BackHandlingFragment;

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
 * Injection base for a fragment that handles back presses. The component is created lazily, and
 * inject runs at most once per instance.
 */
public abstract class HiltSupportFragmentBase extends BackHandlingFragment implements b_2 {
    public ContextWrapper componentContext;
    public boolean injected;
    public volatile f_2 cachedComponentManager;
    public final Object componentLock;
    public boolean isHiltContext = false;

    public HiltSupportFragmentBase() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initComponentContext() {
        // The first non-null result is kept, and isHiltContext is read only at that moment.
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.H(), this);
            this.isHiltContext = Q5.a_2.a(super.H());
        }
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so repeated attach callbacks never inject
            // twice.
            injected = true;

            ((HiltFragmentInjector) this.q()).injectWebviewPspDialog((WebviewPspDialog) d_2.a(this));
        }
    }

    @Override
    public void D0(Activity activity) {
        super.D0(activity);

        // A retained fragment attached to a second activity fails here. Only the activity already
        // wrapped by componentContext, or a first attach, passes.
        c_2.c(
                this.componentContext == null || f_2.d(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        this.initComponentContext();
        this.inject();
    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        this.initComponentContext();
        this.inject();
    }

    @Override
    public Context H() {
        // While detached, this returns null unless the earlier wrap was flagged by Q5.a_2.a. In
        // every other case it returns the cached wrapper.
        if (super.H() == null && !this.isHiltContext) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater O0(Bundle bundle) {
        LayoutInflater layoutInflater = super.O0(bundle);
        // Views inflated by this fragment use the context returned by f_2.c.
        LayoutInflater cloned = layoutInflater.cloneInContext(
                f_2.c(layoutInflater, this)
        );
        return cloned;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object q() {
        return componentManager().q();
    }

    // Created lazily once, guarded by double-checked locking.
    public final f_2 componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public B_2.c_2 u() {
        return T5.a_2.b(this, super.u());
    }
}
