/*
 * Ties a fragment to Hilt's FragmentComponentManager. Either onAttach overload builds the context
 * wrapper once and then injects the fragment through FragmentInjector, casting itself to
 * ExtraBundleFragment. The component comes from a lazily created manager. getContext and
 * onGetLayoutInflater hand out Hilt-wrapped contexts, and ViewModel lookups go through Hilt's
 * fragment factory.
 */
package app.bundles.ui;

import app.di.BaseAppFragment;
import extrabundle.ExtraBundleFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragment extends BaseAppFragment implements dagger.hilt.internal.GeneratedComponentManager {

	public ContextWrapper componentContext;
	public boolean hasActivityContext = false;
	/**
	 * volatile lets the unlocked first read in getComponentManager see a fully constructed
	 * manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public InjectableFragment(final int contentLayoutId, final Class fragmentClass) {
		super(contentLayoutId, fragmentClass);
	}

	/**
	 * Builds the wrapper only while componentContext is null, so later attaches and getContext
	 * reuse it; hasActivityContext is fixed from Hilt's FragmentGetContextFix flag at that same
	 * moment.
	 */
	private void ensureComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			hasActivityContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		// Passes when no wrapper exists yet, or when FragmentComponentManager.findActivity of the wrapper is this same activity.
		Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentContext();
		injectFragment();
	}

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		ensureComponentContext();
		injectFragment();
	}

	@Override
	public Context getContext() {
		// With no host context, null is returned only if hasActivityContext is false; otherwise
		// the wrapper is created if still missing and returned instead of the raw host context.
		if (super.getContext() == null && !hasActivityContext) {
			return null;
		}
		ensureComponentContext();
		return componentContext;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
		final LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
		// The cloned inflater carries a wrapper tied to this fragment, so views inflated here see
		// the component-aware context.
		return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
	}

	// Created lazily with double-checked locking.
	public final FragmentComponentManager getComponentManager() {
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
		return getComponentManager().generatedComponent();
	}

	// Injects the fragment's dependencies only once.
	public void injectFragment() {
		if (!injected) {
			// Set before inject runs, so another attach never injects twice; a ClassCastException
			// from the casts below or a failing inject still leaves it true.
			injected = true;
			((FragmentInjector) this.generatedComponent()).inject((ExtraBundleFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's fragment factory gets the superclass factory as its delegate.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

}
