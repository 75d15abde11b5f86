package app.hilt.fragment2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B_2;

import app.di.BaseAppFragment;
import app.hilt.components.ComponentHolder;
import app.hilt.components.Preconditions;
import app.hilt.components.UnsafeCasts;
import app.hilt.context.ContextChecks;
import app.hilt.managers.ComponentManager;
import app.hilt.viewmodel.DefaultViewModelFactories;

/**
 * Base that wraps the fragment context and injects dependencies into ConsumptionDetailFragment2 on
 * first attach.
 */
public abstract class HiltFragmentBase extends BaseAppFragment implements ComponentHolder {
   public volatile ComponentManager componentManager;
   public final Object componentLock = new Object();
   public ContextWrapper componentContext;
   public boolean injected;
   public boolean flagInvalidContext = false;

   public HiltFragmentBase(int contentLayoutId, Class bindingInflater) {
      super(contentLayoutId, bindingInflater);
      this.injected = false;
   }

   /**
    * Builds the wrapper only once, so a later attach keeps the first wrapper, which
    * onAttach(Activity) then checks.
    */
   private void initializeContext() {
      if (this.componentContext == null) {
         this.componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
         this.flagInvalidContext = ContextChecks.isInvalidContext(super.getContext());
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameContext;
      // A retained fragment reattached to a new activity would otherwise keep a wrapper around the
      // old one.
      if (wrapper != null && ComponentManager.getActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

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

   /**
    * Returns the wrapper rather than the raw context; null while detached unless the context was
    * flagged invalid.
    */
   @Override
   public Context getContext() {
      if (super.getContext() == null && !this.flagInvalidContext) {
         return null;
      }
      this.initializeContext();
      return this.componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      // Inflated views get a context built from this fragment instead of the plain one.
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
   }

   // Double-checked locking so the manager is created only once.
   public final ComponentManager getComponentManager() {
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

   public ComponentManager createComponentManager() {
      return new ComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public void inject() {
      // The flag is set before injecting, so a second onAttach call never injects twice.
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector) this.generatedComponent()).inject((ConsumptionDetailFragment2) UnsafeCasts.unsafeCast(this));
      }

   }

   /**
    * Wraps the superclass factory through DefaultViewModelFactories with this fragment as owner.
    */
   @Override
   public B_2.c_2 getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
