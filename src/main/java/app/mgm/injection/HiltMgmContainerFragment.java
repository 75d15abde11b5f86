/*
 * Provides Hilt field injection and a Hilt-aware context for MgmContainerFragment, with
 * MgmViewModel as its fixed view model. The first attach builds a single cached ContextWrapper and
 * then injects through the component, which is cast to MgmContainerInjector. The component manager
 * is created once under double-checked locking. Context lookup, layout inflation and view-model
 * creation are routed through Hilt wrappers, and the contextWrapper and injected flags stop any
 * step from repeating.
 */
package app.mgm.injection;

import app.di.BaseAppFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import melbelia.presentation.features.mgm.MgmContainerFragment;

/**
 * The binding type B is left to the subclass, while the view model is fixed to MgmViewModel;
 * injection requires the runtime object to be a MgmContainerFragment.
 */
public abstract class HiltMgmContainerFragment<B extends androidx.databinding.ViewDataBinding> extends BaseAppFragment<B, MgmViewModel> implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Once true, getContext() keeps returning the cached wrapper even after super.getContext() becomes null.
   */
  public boolean hasContext;

  /**
   * Volatile, so after getComponentManager publishes it, other threads see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Monitor guarding the one-time creation of componentManager.
   */
  public final Object lock;
  /**
   * Stays null until ensureContext first runs, then is kept for the life of the instance.
   */
  public ContextWrapper contextWrapper;
  /**
   * Flipped before injecting, so a repeat attach or a throwing injection does not inject a second
   * time.
   */
  public boolean injected;

  /**
   * Both arguments go unchanged to BaseAppFragment; the fields start false so the first attach
   * does the setup.
   */
  public HiltMgmContainerFragment(final int r, final Class vm) {
    super(r, vm);
    hasContext = false;
    lock = new Object();
    injected = false;
  }

  /**
   * Built only once; later changes to super.getContext() do not replace the cached wrapper.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    // An existing wrapper must belong to the activity now attaching, or checkState throws
    // IllegalStateException; on first attach the wrapper is null, so the check passes.
    dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    // The wrapper is built before injection; if the Activity overload ran earlier, both calls here
    // return without doing anything.
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Returns null only while super.getContext() is null and no earlier build set hasContext.
    if (super.getContext() == null && !hasContext) {
      return null;
    }
    // The first call that gets past the null check creates the wrapper; later calls return the
    // cached one.
    ensureContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater orig = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a fresh wrapper around the inflater itself instead of reusing
    // contextWrapper.
    return orig
            .cloneInContext(
                    FragmentComponentManager.createContextWrapper(
                            orig,
                            this));
  }

  public final FragmentComponentManager getComponentManager() {
    // The outer check avoids locking once the manager exists; the inner check stops a second
    // creation by a racing thread.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable factory, called at most once by getComponentManager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public void injectIfNeeded() {
    // The casts fail with ClassCastException unless the component implements MgmContainerInjector
    // and this is a MgmContainerFragment.
    if (!injected) {
      injected = true;
      ((MgmContainerInjector) generatedComponent())
              .injectMgmContainer((MgmContainerFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives this fragment and the factory from super.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
            .getFragmentFactory(
                    this,
                    super.getDefaultViewModelProviderFactory());
  }
}
