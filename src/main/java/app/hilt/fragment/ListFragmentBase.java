/*
 * Base for a SimpleBottomSheet that wraps its context with FragmentComponentManager and injects
 * its members on first attach. onAttach builds the context wrapper once and calls injectIfNeeded.
 * That method lazily creates the manager, casts its generated component to ListFragmentInjector
 * and injects this instance. getContext and onGetLayoutInflater return wrapped contexts, and
 * ViewModels use Hilt's default fragment factory around the inherited one.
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

public abstract class ListFragmentBase extends CollapsedSheetFragment
  implements GeneratedComponentManagerHolder {
  /**
   * Created once, from the first base context seen.
   */
  public ContextWrapper contextWrapper;

  public boolean contextChecked = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injection, making injectIfNeeded a no-op from then on.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;

    // Fails with IllegalStateException if an earlier wrapper belongs to a different activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeContextWrapper();
    injectIfNeeded();
  }

  private void initializeContextWrapper() {
    // Runs only while the wrapper is null, and records the fix flag at that point.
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
    // Not yet attached: null. After detach: null unless contextChecked is true, in which case the
    // old wrapper is returned.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // A new wrapper per call, made around the inflater rather than the cached context.
    return inflater.cloneInContext(
      FragmentComponentManager.createContextWrapper(inflater, this)
    );
  }

  /**
   * Double-checked locking on the volatile field: the lock is taken only while the manager is
   * still null, and is rechecked inside it.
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
      ((ListFragmentInjector) generatedComponent()).injectFragment(
        (SimpleBottomSheet) UnsafeCasts.unsafeCast(this)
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
