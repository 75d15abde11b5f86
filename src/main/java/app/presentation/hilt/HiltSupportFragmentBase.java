/*
 * Adds member injection to a fragment. Attaching wraps its context, then casts the component from
 * a lazily built FragmentComponentManager to HiltFragmentInjector and hands it this instance cast
 * to WebviewPspDialog. getContext returns null until a base context exists unless the fix flag was
 * set, and inflation and view models go through the wrapped context and Hilt's fragment factory.
 * Only the component manager is guarded for cross-thread use; the other fields are plain.
 */
package app.presentation.hilt;

import app.ui.base.BackHandlingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltSupportFragmentBase extends BackHandlingFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean injected;
    /**
     * volatile lets the unlocked first read in componentManager see a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentLock;
    /**
     * Captured from FragmentGetContextFix once, together with the wrapper, and read by getContext.
     */
    public boolean isHiltContext = false;

    public HiltSupportFragmentBase() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            // Only the first call wraps; the wrapper is kept across later attaches, so
            // onAttach(Activity) rejects a different activity.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Flipped before the injection call, so if a cast fails the next attach will not try
            // again.
            injected = true;

            ((HiltFragmentInjector) this.generatedComponent()).injectWebviewPspDialog((WebviewPspDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // checkState throws IllegalStateException if the kept wrapper resolves to an activity
        // other than the one now attaching.
        Preconditions.checkState(
                this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        this.initComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        // Repeats from either overload are harmless: the wrapper is reused and injected stops a
        // second injection.
        this.inject();
    }

    @Override
    public Context getContext() {
        // While detached, this returns null unless the earlier wrap was flagged by dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled. In
        // every other case it returns the cached wrapper.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment use the context returned by FragmentComponentManager.createContextWrapper.
        LayoutInflater cloned = layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this)
        );
        // cloneInContext returns a new inflater, so the one from the superclass is left unchanged.
        return cloned;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Created lazily once, guarded by double-checked locking.
    public final FragmentComponentManager componentManager() {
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
