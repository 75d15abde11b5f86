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

import melbelia.presentation.features.hiring.simyotv.efforts.ChannelsFragment;

public abstract class ChannelsFragmentBase extends BaseAppFragment implements W5.b_2 {
  public ContextWrapper contextWrapper;
  /**
   * volatile so readers outside the lock see the fully built instance.
   */
  public volatile f_2 componentManager;
  public boolean contextAvailable = false;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public ChannelsFragmentBase(int layoutId, Class viewModelClass) {
    super(layoutId, viewModelClass);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.H(), this);
      contextAvailable = Q5.a_2.a(super.H());
    }
  }

  /**
   * Checks reattachment against the existing wrapper before building one, so the first attach
   * always passes.
   */
  @Override
  public void D0(Activity activity) {
    super.D0(activity);
    ContextWrapper wrapper = contextWrapper;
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
    // Falls through to the wrapper when either a base context exists or one was recorded.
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
    // Called from componentManager() only while no manager is stored.
    return new f_2(this);
  }

  @Override
  public final Object q() {
    return componentManager().q();
  }

  public void injectMembers() {
    if (!injected) {
      // The flag is set before the call, so re-entrant or repeated calls return immediately.
      injected = true;
      ChannelsInjector injector = (ChannelsInjector) q();
      injector.injectChannels((ChannelsFragment) d_2.a(this));
    }
  }

  @Override
  public androidx.lifecycle.B_2.c_2 u() {
    return T5.a_2.b(this, super.u());
  }
}
