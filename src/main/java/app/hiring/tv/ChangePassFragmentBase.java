/*
 * Connects a fragment to Hilt. On attach it wraps the host context, builds the fragment's
 * component once, and injects the fragment through ChangePassInjector. getContext() returns the
 * wrapper made by initContextWrapper, and the layout inflater gets its own wrapper, so callers and
 * inflated views see Hilt's context instead of the raw one. componentManager() creates the manager
 * lazily under componentManagerLock, and generatedComponent() reuses it; injectMembers casts that
 * component to the injector type. View models come from a factory that Hilt layers over the
 * superclass default.
 */
package app.hiring.tv;

import app.di.BaseAppFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import melbelia.presentation.features.hiring.simyotv.efforts.ChangePassFragment;

/**
 * B and VM pass straight to BaseAppFragment, and the concrete subclass must be a
 * ChangePassFragment, because injectMembers casts this to that type.
 */
public abstract class ChangePassFragmentBase<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends BaseAppFragment<B, VM> implements dagger.hilt.internal.GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager componentManager;
  /**
   * Becomes true only when FragmentGetContextFix reports the fix as disabled; in that case
   * getContext() returns the wrapper even after the base context is gone.
   */
  public boolean contextAvailable = false;
  public final Object componentManagerLock = new Object();
  /**
   * Set before the injector runs, so a later attach callback skips injection.
   */
  public boolean injected = false;

  public ChangePassFragmentBase(int layoutId, Class viewModelClass) {
    super(layoutId, viewModelClass);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On a repeat attach, the existing wrapper must resolve to the same activity; a different
    // activity fails this check before any rewrapping.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectMembers();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectMembers();
  }

  @Override
  public Context getContext() {
    // Returns null only while detached with the fix enabled; otherwise the wrapper is created on
    // demand and returned.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager used by this Fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void injectMembers() {
    if (!injected) {
      injected = true;
      ChangePassInjector injector = (ChangePassInjector) generatedComponent();
      injector.injectChangePass((ChangePassFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
