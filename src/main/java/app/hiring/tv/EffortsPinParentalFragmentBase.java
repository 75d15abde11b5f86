/*
 * Supplies Hilt injection for EffortsPinParentalFragment. Attaching creates a context wrapper on
 * first use, checks that any repeat attach comes from the same activity, and then injects once
 * through EffortsPinParentalInjector. getContext() and the layout inflater expose wrapped contexts
 * in place of the raw one. The component manager is created lazily, once, under
 * componentManagerLock, and it feeds generatedComponent(). View models come from Hilt's factory
 * over the superclass default.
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

import melbelia.presentation.features.hiring.simyotv.efforts.EffortsPinParentalFragment;

/**
 * The concrete subclass must be an EffortsPinParentalFragment, because injectMembers casts this to
 * that type.
 */
public abstract class EffortsPinParentalFragmentBase extends BaseAppFragment implements dagger.hilt.internal.GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager componentManager;
  public boolean contextAvailable = false;
  /**
   * Guards only the lazy creation in componentManager(); the other fields are read and written
   * without this lock.
   */
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public EffortsPinParentalFragmentBase(int layoutId, Class viewModelClass) {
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
    // A non-null wrapper must resolve to this same activity; attaching to a different activity
    // fails the check.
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
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here receive a wrapper built from the inflater and this fragment, not the
    // inflater's own context.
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
    // Override point for the manager; componentManager() calls it at most once and stores the
    // result.
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void injectMembers() {
    if (!injected) {
      injected = true;
      EffortsPinParentalInjector injector = (EffortsPinParentalInjector) generatedComponent();
      injector.injectEffortsPinParental((EffortsPinParentalFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
