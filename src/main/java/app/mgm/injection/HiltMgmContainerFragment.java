package app.mgm.injection;

import app.di.BaseAppFragment;

import U5.f_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B_2;

import melbelia.presentation.features.mgm.MgmContainerFragment;

/**
 * Builds its component manager lazily and injects itself once, from whichever attach override runs
 * first.
 */
public abstract class HiltMgmContainerFragment extends BaseAppFragment implements W5.b_2 {
  /**
   * Once true, H() keeps returning the cached wrapper even after super.H() becomes null.
   */
  public boolean hasContext;

  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully constructed object.
   */
  public volatile f_2 componentManager;
  public final Object lock;
  public ContextWrapper contextWrapper;
  /**
   * Shared by both attach overrides so injection happens at most once per instance.
   */
  public boolean injected;

  public HiltMgmContainerFragment(final int r, final Class vm) {
    super(r, vm);
    hasContext = false;
    lock = new Object();
    injected = false;
  }

  /**
   * Built only once; later changes to super.H() do not replace the cached wrapper.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.H(), this);
      hasContext = Q5.a_2.a(super.H());
    }
  }

  @Override
  public void D0(final Activity activity) {
    super.D0(activity);
    // The first attach passes because no wrapper exists yet; a later attach must match the
    // activity the wrapper was built from.
    final ContextWrapper contextWrapper = this.contextWrapper;
    W5.c_2.c(
            contextWrapper == null || f_2.d(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public void E0(final Context context) {
    super.E0(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public Context H() {
    // Returns null only while super.H() is null and no earlier build set hasContext.
    if (super.H() == null && !hasContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater O0(final Bundle savedInstanceState) {
    final LayoutInflater orig = super.O0(savedInstanceState);
    return orig
            .cloneInContext(
                    f_2.c(
                            orig,
                            this));
  }

  /**
   * Double-checked locking: createComponentManager runs at most once per instance.
   */
  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  /**
   * The flag is set before injecting, so a reentrant call does not inject again, and a failed
   * injection is not retried.
   */
  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((MgmContainerInjector) q())
              .injectMgmContainer((MgmContainerFragment) W5.d_2.a(this));
    }
  }

  @Override
  public B_2.c_2 u() {
    return T5.a_2
            .b(
                    this,
                    super.u());
  }
}
