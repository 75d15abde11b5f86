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

import melbelia.presentation.features.hiring.simyotv.efforts.ChangePassFragment;

public abstract class ChangePassFragmentBase extends BaseAppFragment implements W5.b_2 {
  public ContextWrapper contextWrapper;
  /**
   * volatile so the unlocked null check in componentManager() sees a complete instance.
   */
  public volatile f_2 componentManager;
  public boolean contextAvailable = false;
  public final Object componentManagerLock = new Object();
  /**
   * Guards against double injection, since both D0 and E0 call injectMembers().
   */
  public boolean injected = false;

  public ChangePassFragmentBase(int layoutId, Class viewModelClass) {
    super(layoutId, viewModelClass);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.H(), this);
      contextAvailable = Q5.a_2.a(super.H());
    }
  }

  @Override
  public void D0(Activity activity) {
    super.D0(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, or when the existing wrapper still resolves to the same
    // activity.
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
    // Null only when there is no base context and none was recorded; otherwise always the wrapper.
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
      // The lock is taken only while the field is unset; the second check stops a second instance.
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
      // Set before injecting, so a failed injection is not retried.
      injected = true;
      ChangePassInjector injector = (ChangePassInjector) q();
      injector.injectChangePass((ChangePassFragment) d_2.a(this));
    }
  }

  @Override
  public androidx.lifecycle.B_2.c_2 u() {
    return T5.a_2.b(this, super.u());
  }
}
