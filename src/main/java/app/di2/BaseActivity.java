package app.di2;

import app.di.BaseViewModelActivity;

import U5.g_2;

import android.content.Context;
import android.os.Bundle;

import melbelia.presentation.features.MainActivity;

public abstract class BaseActivity extends BaseViewModelActivity implements W5.b_2 {
    public g_2 lifecycleDelegate;
    public volatile U5.a_2 componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity(int layoutId, Class viewModelClass) {
        super(layoutId, viewModelClass);
        // Registered in the constructor so the callback, which runs injectIfNeeded, exists before
        // onCreate.
        registerInjectionCallback();
    }

    public final void registerInjectionCallback() {
        W(new d.c_2() {
            @Override
            public void a(Context context) {
                BaseActivity.this.injectIfNeeded();
            }
        });
    }

    public final U5.a_2 getComponentManager() {
        // Double-checked locking: volatile publishes the instance built under the lock, and the
        // inner check stops a second create.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = createComponentManager();
                }
            }
        }
        return componentHolder;
    }

    public U5.a_2 createComponentManager() {
        return new U5.a_2(this);
    }

    public final void initLifecycleDelegate() {
        lifecycleDelegate = getComponentManager().b();
        if (lifecycleDelegate.b()) {
            lifecycleDelegate.c(v());
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Flag is set before injecting and never reset, so repeat callbacks inject nothing;
            // the concrete activity must be a MainActivity for the cast.
            injected = true;
            ((MainActivityComponent) q()).inject((MainActivity) W5.d_2.a(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLifecycleDelegate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips the case where initLifecycleDelegate never assigned the delegate.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.a();
        }
    }

    @Override
    public final Object q() {
        // The first call may create the component manager.
        return getComponentManager().q();
    }

    @Override
    public androidx.lifecycle.B_2.c_2 u() {
        return T5.a_2.a(
                this,
                super.u()
        );
    }
}
