package app.presentation.hilt;

import app.di.BaseAppFragment;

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

import melbelia.presentation.features.psp.WebviewPspFragment;

/**
 * Injection base for a fragment with a layout and a view model. The component is built lazily
 * once, and the fragment is injected at most once.
 */
public abstract class WebviewPspBaseFragment extends BaseAppFragment implements b_2 {
    public ContextWrapper componentContext;
    public boolean injected;
    public volatile f_2 cachedComponentManager;
    public final Object componentLock;
    public boolean isHiltContext = false;

    public WebviewPspBaseFragment(int layoutId, Class viewModelClass) {
        // Both arguments go straight to BaseAppFragment.
        super(layoutId, viewModelClass);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initComponentContext() {
        // Built on first call and then reused. isHiltContext keeps the value read at that time.
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.H(), this);
            this.isHiltContext = Q5.a_2.a(super.H());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Marking before the call means no second injection, even if the first throws.
            injected = true;

            ((WebviewPspInjector) this.q()).injectWebviewPspFragment((WebviewPspFragment) d_2.a(this));
        }
    }

    @Override
    public void D0(Activity activity) {
        super.D0(activity);

        // The check passes on the first attach, or when the activity matches the one
        // componentContext already wraps. A retained fragment moved to another activity fails.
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
        // The result is null only when detached and the cached wrap was not flagged. Otherwise it
        // is the wrapper, created here if needed.
        if (super.H() == null && !this.isHiltContext) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater O0(Bundle bundle) {
        LayoutInflater layoutInflater = super.O0(bundle);
        // The inflater is cloned over the f_2.c context so inflated views see it.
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
