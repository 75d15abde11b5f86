/*
 * Connects a fragment to Hilt through ChangeUserInjector. Either onAttach overload creates the
 * context wrapper and then injects, and getContext() hands out that same wrapper. The component
 * manager is built once, on first request, and generatedComponent() asks it for the component that
 * injectMembers casts and calls. The injected flag keeps injection to a single run per instance.
 * View models are created by Hilt's fragment factory, which sits on top of the superclass default
 * factory.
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

import melbelia.presentation.features.hiring.simyotv.efforts.ChangeUserFragment;

/**
 * The binding type is fixed to FragmentTvChangeUserBinding; only the view model type stays open.
 */
public abstract class ChangeUserFragmentBase<VM extends melbelia.presentation.base.BaseViewModel2> extends BaseAppFragment<app.ui.binding.FragmentTvChangeUserBinding, VM> implements dagger.hilt.internal.GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager componentManager;
  /**
   * Recorded with the wrapper; lets getContext() keep returning the wrapper once the base context is gone.
   */
  public boolean contextAvailable = false;
  public final Object componentManagerLock = new Object();
  /**
   * Guards injectMembers so the component injects this instance once, even when more than one
   * onAttach callback runs.
   */
  public boolean injected = false;

  public ChangeUserFragmentBase(int layoutId, Class viewModelClass) {
    super(layoutId, viewModelClass);
  }

  private void initContextWrapper() {
    // The wrapper and the contextAvailable flag are fixed when the wrapper is first created; later
    // calls keep them, even after a new attach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Only the first attach sets the wrapper; any later attach must come from the activity that
    // the wrapper resolves to, or checkState fails.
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
    // Example: after detach, super.getContext() is null; with the fix enabled, contextAvailable is
    // false and this returns null.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the context from FragmentComponentManager.createContextWrapper rather than the original inflater's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked locking: at most one FragmentComponentManager is ever stored in the field.
   */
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
    // Delegates to componentManager(), so the manager is created on the first call here.
    return componentManager().generatedComponent();
  }

  public void injectMembers() {
    if (!injected) {
      injected = true;
      ChangeUserInjector injector = (ChangeUserInjector) generatedComponent();
      // The object from UnsafeCasts.a must be a ChangeUserFragment at run time.
      injector.injectChangeUser((ChangeUserFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass default factory to build on.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
