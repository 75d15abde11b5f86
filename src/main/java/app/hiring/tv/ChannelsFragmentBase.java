/*
 * Gives ChannelsFragment its Hilt wiring. An attach callback wraps the base context and then
 * injects the fragment once through ChannelsInjector. The wrapper is reused by getContext(), and
 * inflated views receive a separate wrapper built from the inflater. The component comes from a
 * FragmentComponentManager that is created lazily under a lock, and view models come from Hilt's
 * factory layered over the superclass default.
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

import melbelia.presentation.features.hiring.simyotv.efforts.ChannelsFragment;

/**
 * Extends BaseAppFragment as a raw type, so binding and view model types are not checked here.
 */
public abstract class ChannelsFragmentBase extends BaseAppFragment implements dagger.hilt.internal.GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager componentManager;
  public boolean contextAvailable = false;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public ChannelsFragmentBase(int layoutId, Class viewModelClass) {
    super(layoutId, viewModelClass);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, when the wrapper is first made; the result decides whether getContext() keeps
      // returning the wrapper after detach.
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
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
    // When the wrapper already exists, initContextWrapper does nothing and the wrapper made at
    // attach is returned.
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
      // The flag is set before the cast and the inject call, so a throw in either one still leaves
      // the fragment marked as injected.
      injected = true;
      ChannelsInjector injector = (ChannelsInjector) generatedComponent();
      injector.injectChannels((ChannelsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
