/*
 * Generic base fragment, over binding type B and view model type VM, that wires a data-binding
 * screen into Hilt. Attaching wraps the host context once and then injects once; inject asks
 * getComponentManager for a lazily created FragmentComponentManager, casts its generated component
 * to FragmentInjector and passes this object as a ConsumptionDetailFragment2. The same wrapper is
 * served by getContext, layout inflation gets its own component-aware wrapper, and the default
 * ViewModel factory goes through Hilt. The cached wrapper, the manager and the injected flag hold
 * state across calls.
 */
package app.hilt.fragment2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.BaseAppFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase<B extends androidx.databinding.ViewDataBinding, VM extends melbelia.presentation.base.BaseViewModel2> extends BaseAppFragment<B, VM> implements GeneratedComponentManager {
   /**
    * Assigned once inside the lock; volatile so that the lock-free first check in
    * getComponentManager reads a fully constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public ContextWrapper componentContext;
   /**
    * Makes inject a no-op after the first call, whichever onAttach overload triggers it.
    */
   public boolean injected;
   /**
    * Read from the Hilt getContext fix setting when the wrapper is first built; while true,
    * getContext still returns the wrapper once the base context is null.
    */
   public boolean flagInvalidContext = false;

   public HiltFragmentBase(int contentLayoutId, Class bindingInflater) {
      super(contentLayoutId, bindingInflater);
      this.injected = false;
   }

   /**
    * Only the first call creates the wrapper and sets the flag; later calls keep both as first
    * built.
    */
   private void initializeContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.flagInvalidContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameContext;
      // With an existing wrapper, the new activity must match the one the wrapper was made from;
      // with no wrapper the check passes.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // Fails with this message on a mismatch; onAttach(Context) skips this check.
      Preconditions.checkState(
         sameContext,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initializeContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      this.inject();
   }

   @Override
   public Context getContext() {
      // With no base context and the flag false, null is returned rather than a wrapper.
      if (super.getContext() == null && !this.flagInvalidContext) {
         return null;
      }
      this.initializeContext();
      return this.componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries a component-aware wrapper, so views inflated from it see this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   // Double-checked locking so the manager is created only once.
   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Overridable factory; getComponentManager invokes it no more than once per instance.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public void inject() {
      if (!this.injected) {
         // Flipped before injecting, so a failing or reentrant injection is not repeated; the
         // component must be a FragmentInjector and this object a ConsumptionDetailFragment2, else
         // a cast throws ClassCastException.
         this.injected = true;
         ((FragmentInjector) this.generatedComponent()).inject((ConsumptionDetailFragment2) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory with the inherited factory passed in as its delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
