/*
 * Base for an ExtraInfoBottomSheet that wraps its context with FragmentComponentManager and
 * injects its members on first attach. Either onAttach overload builds the context wrapper once
 * and then calls injectIfNeeded. That method lazily creates the component manager, casts the
 * generated component to DecoConfirmationInjector and injects this instance as a
 * DecoConfirmationFragment. getContext and onGetLayoutInflater return wrapped contexts, and
 * ViewModel creation goes through Hilt's DefaultViewModelFactories. The constructor only forwards
 * a layout id and a class to BaseAppFragment.
 */
package app.hilt.confirm;

import app.di.BaseAppFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import melbelia.presentation.features.hiring.simyotv.confirm.DecoConfirmationFragment;

public abstract class DecoConfirmationFragmentBase extends BaseAppFragment
  implements GeneratedComponentManagerHolder {
  /**
   * Null until a base context is first seen, and never replaced after that.
   */
  public ContextWrapper contextWrapper;

  public boolean contextChecked;

  /**
   * Volatile, so a manager published inside the lock is seen whole by readers that skip the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the injection call, so a later attach never injects again, even if the first
   * injection threw.
   */
  public boolean injected = false;

  public DecoConfirmationFragmentBase(int contentLayoutId, Class legacyType) {
    super(contentLayoutId,legacyType);
    contextChecked = false;
  }

  /**
   * Runs once. Later calls keep the first wrapper. contextChecked records whether the base context
   * passed FragmentGetContextFix at that moment.
   */
  private void initializeContextWrapper() {
    if (this.contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;

    // A first attach passes because the wrapper is still null. A repeat attach must come from the
    // activity the wrapper was built on, or an IllegalStateException is thrown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initializeContextWrapper();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Before any attach, both tests hold and null is returned. After attach, contextChecked
    // decides what happens once detached: true keeps returning the old wrapper, false returns
    // null.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    // Builds the wrapper if a base context exists before onAttach has done so, for example during
    // super.onAttach.
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // Each call makes a new wrapper around the inflater's own context, so views it inflates get a
    // context tied to this fragment.
    return inflater.cloneInContext(
      FragmentComponentManager.createContextWrapper(inflater, this)
    );
  }

  /**
   * Double-checked locking: the inner null test stops two racing threads from each creating a
   * manager.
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
      ((DecoConfirmationInjector) generatedComponent()).injectFragment(
        (DecoConfirmationFragment) UnsafeCasts.unsafeCast(this)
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
