package app.hiring.tv;

import app.di.BaseAppFragment;

import U5.f_2;

import W5.c_2;
import W5.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import melbelia.presentation.features.hiring.simyotv.efforts.EffortsPinParentalFragment;

public abstract class EffortsPinParentalFragmentBase extends BaseAppFragment implements W5.b_2 {
  public ContextWrapper contextWrapper;
  public volatile f_2 componentManager;
  public boolean contextAvailable = false;
  public final Object componentManagerLock = new Object();
  /**
   * Never reset, so members are injected at most once per instance.
   */
  public boolean injected = false;

  public EffortsPinParentalFragmentBase(int layoutId, Class viewModelClass) {
    super(layoutId, viewModelClass);
  }

  private void initContextWrapper() {
    // The wrapper and contextAvailable are computed together, once, from the base context at that
    // moment.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.H(), this);
      contextAvailable = Q5.a_2.a(super.H());
    }
  }

  @Override
  public void D0(Activity activity) {
    super.D0(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes; a later attach to a different activity fails the check.
    c_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectMembers();
  }

  @Override
  public void E0(Context context) {
    super.E0(context);
    initContextWrapper();
    injectMembers();
  }

  @Override
  public Context H() {
    // Keeps returning the wrapper after the base context goes away, if it was recorded as
    // available.
    if (super.H() == null && !contextAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater O0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.O0(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  public final f_2 componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads from both creating a manager.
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
  public f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public final Object q() {
    return componentManager().q();
  }

  public void injectMembers() {
    if (!injected) {
      injected = true;
      // The cast fails unless the component implements EffortsPinParentalInjector.
      EffortsPinParentalInjector injector = (EffortsPinParentalInjector) q();
      injector.injectEffortsPinParental((EffortsPinParentalFragment) d_2.a(this));
    }
  }

  @Override
  public androidx.lifecycle.B_2.c_2 u() {
    return T5.a_2.b(this, super.u());
  }
}
