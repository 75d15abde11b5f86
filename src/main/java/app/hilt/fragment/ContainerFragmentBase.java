/*
 * Base for an ExtraInfoBottomSheet that wraps its context with FragmentComponentManager and
 * injects its members once it is attached. On attach it builds a single context wrapper and then
 * runs injectIfNeeded. That method takes the generated component from a lazily created manager,
 * casts it to ContainerFragmentInjector and passes in this instance. getContext, the layout
 * inflater and the ViewModel factory all route through the wrapped context or Hilt's default
 * factories.
 */
package app.hilt.fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.di.CollapsedSheetFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class ContainerFragmentBase extends CollapsedSheetFragment
  implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix when the wrapper is built, and false until then.
   */
  public boolean contextChecked = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped before injecting, so repeat attaches and getContext calls cannot trigger a second
   * injection.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;

    // Allows re-attaching only to the activity the existing wrapper belongs to. A null wrapper
    // means this is the first attach, so the check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeContextWrapper();
    injectIfNeeded();
  }

  private void initializeContextWrapper() {
    // The first base context wins, and later calls leave both fields unchanged.
    if (this.contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initializeContextWrapper();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Never attached: null. Attached and later detached: null if the flag read false, or the
    // retained wrapper if it read true.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Unlike getContext, this wraps the inflater on every call rather than reusing contextWrapper.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    return inflater.cloneInContext(
      FragmentComponentManager.createContextWrapper(inflater, this)
    );
  }

  /**
   * This is double-checked locking on a volatile field, so only one FragmentComponentManager is ever
   * created per instance.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Override point, which componentManager() calls at most once per instance.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Injects the fragment's members only once.
  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ContainerFragmentInjector) generatedComponent()).injectFragment(
        (ExtraInfoBottomSheet) UnsafeCasts.unsafeCast(this)
      );
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
      this,
      super.getDefaultViewModelProviderFactory()
    );
  }
}
