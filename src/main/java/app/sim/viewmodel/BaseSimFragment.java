/*
 * Adds Hilt injection to BaseAppFragment. On attach it wraps the host context, then takes the
 * generated component from a lazily built FragmentComponentManager and injects the fragment once
 * through SimFragmentInjector. getContext and onGetLayoutInflater hand out wrappers bound to this
 * fragment, and the default ViewModel factory is routed through Hilt's fragment factories.
 * Attachment must come first, since injection and getContext both depend on the wrapper that
 * ensureContext builds.
 */
package app.sim.viewmodel;

import app.di.BaseAppFragment;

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

public abstract class BaseSimFragment<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends BaseAppFragment<B, VM> implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  /**
   * Read from the Hilt flag in ensureContext; when true, getContext still builds and returns the
   * wrapper after the base fragment's context is gone.
   */
  public boolean contextFromParent = false;

  /**
   * Volatile so that the unlocked first check in getComponentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public BaseSimFragment(int contentViewId, Class<VM> tag) {
    super(contentViewId, tag);
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromParent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A non-null wrapper means an earlier attach; its activity must be the new one, otherwise
    // checkState throws IllegalStateException.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple"
            + " times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  // Returns the wrapped context, or null while the fragment has no context of its own.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFromParent) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper makes views inflated for this fragment see a context
    // bound to it.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: only the first caller to reach the inner check creates the manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the fragment's dependencies only once.
  public void injectFragment() {
    if (!injected) {
      // Set before injecting, so a repeated onAttach, or a throw during injection, never leads to
      // a second injection attempt.
      injected = true;
      ((SimFragmentInjector) generatedComponent()).injectSimFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
