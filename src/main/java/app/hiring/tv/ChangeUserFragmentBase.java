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

import melbelia.presentation.features.hiring.simyotv.efforts.ChangeUserFragment;

public abstract class ChangeUserFragmentBase extends BaseAppFragment implements W5.b_2 {
  public ContextWrapper contextWrapper;
  public volatile f_2 componentManager;
  /**
   * Recorded with the wrapper; lets H() keep returning the wrapper once the base context is gone.
   */
  public boolean contextAvailable = false;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public ChangeUserFragmentBase(int layoutId, Class viewModelClass) {
    super(layoutId, viewModelClass);
  }

  /**
   * Runs once; later calls keep the first wrapper and flag.
   */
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
    if (super.H() == null && !contextAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater O0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.O0(savedInstanceState);
    // Inflated views get the context from f_2.c rather than the original inflater's.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  /**
   * Double-checked locking: at most one f_2 is ever stored in the field.
   */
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
    return new f_2(this);
  }

  @Override
  public final Object q() {
    return componentManager().q();
  }

  public void injectMembers() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component does not implement ChangeUserInjector.
      ChangeUserInjector injector = (ChangeUserInjector) q();
      // The object from d_2.a must be a ChangeUserFragment at run time.
      injector.injectChangeUser((ChangeUserFragment) d_2.a(this));
    }
  }

  @Override
  public androidx.lifecycle.B_2.c_2 u() {
    return T5.a_2.b(this, super.u());
  }
}
