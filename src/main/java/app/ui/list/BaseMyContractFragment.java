package app.ui.list;

import app.di.BaseAppFragment;

import U5.f_2;

import W5.b_2;
import W5.c_2;
import W5.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B_2;

/**
 * Wraps the host context, builds the component manager lazily and injects this fragment at most
 * once, whichever attach callback runs first.
 */
public abstract class BaseMyContractFragment extends BaseAppFragment implements b_2 {
  public ContextWrapper contextWrapper;

  public boolean contextFromParent = false;

  public volatile f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public BaseMyContractFragment(int contentViewId, Class<?> tag) {
    super(contentViewId, tag);
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.H(), this);
      contextFromParent = Q5.a_2.a(super.H());
    }
  }

  @Override
  public void D0(Activity activity) {
    super.D0(activity);
    // A second attach must come from the same activity the existing wrapper was built from; a
    // different one fails this check.
    ContextWrapper wrapper = contextWrapper;
    c_2.c(
        wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple"
            + " times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  @Override
  public void E0(Context context) {
    super.E0(context);
    ensureContext();
    injectFragment();
  }

  // Returns the wrapped context, or null while the fragment has no context of its own.
  @Override
  public Context H() {
    // Without a base context, and unless one comes from the parent, return null rather than wrap a
    // null context.
    if (super.H() == null && !contextFromParent) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater O0(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.O0(savedInstanceState);
    return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check under the lock plus the volatile field means createComponentManager runs at
        // most once, even with racing threads.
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

  // Injects the fragment's dependencies only once.
  public void injectFragment() {
    if (!injected) {
      // Set before injecting, so a repeated or re-entrant call skips injection.
      injected = true;
      ((MyContractInjector) q()).injectMyContractFragment(d_2.a(this));
    }
  }

  @Override
  public B_2.c_2 u() {
    return T5.a_2.b(
        this, super.u());
  }
}
