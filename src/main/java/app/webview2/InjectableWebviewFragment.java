package app.webview2;

import app.di.BaseAppFragment;

import U5.f_2;

import W5.c_2;
import W5.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import melbelia.presentation.features.webview.WebviewFragment;

public abstract class InjectableWebviewFragment extends BaseAppFragment implements W5.b_2 {

	public ContextWrapper componentContext;
	public boolean hasActivityContext = false;
	public volatile f_2 componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public InjectableWebviewFragment(final int contentLayoutId, final Class fragmentClass) {
		super(contentLayoutId, fragmentClass);
	}

	/**
	 * Builds the wrapper only once, from super.getContext(), which stays null until the base
	 * fragment is attached.
	 */
	private void ensureComponentContext() {
		if (componentContext == null) {
			componentContext = f_2.b(super.getContext(), this);
			hasActivityContext = Q5.a_2.a(super.getContext());
		}
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		// Passes on first attach, or when f_2.d of the existing wrapper is this same activity.
		c_2.c(componentContext == null || f_2.d(componentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentContext();
		injectFragment();
	}

	@Override
	public void onAttach(final Context context) {
		// Both onAttach overloads run the same steps after super, because the wrapper needs the
		// context that super sets.
		super.onAttach(context);
		ensureComponentContext();
		injectFragment();
	}

	@Override
	public Context getContext() {
		// Null before attach unless a wrapper was built with hasActivityContext set. In that case
		// the cached wrapper is returned.
		if (super.getContext() == null && !hasActivityContext) {
			return null;
		}
		ensureComponentContext();
		return componentContext;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
		final LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
		// cloneInContext gives a new inflater, so the parent's inflater is left unchanged.
		return localInflater.cloneInContext(f_2.c(localInflater, this));
	}

	// Created lazily with double-checked locking.
	public final f_2 getComponentManager() {
		// volatile means a non-null read sees a fully built manager. The check under the lock
		// keeps two threads from creating two managers.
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
	 * Runs at most once per instance, under componentLock.
	 */
	public f_2 createComponentManager() {
		return new f_2(this);
	}

	@Override
	public final Object q() {
		return getComponentManager().q();
	}

	// Injects the fragment's dependencies only once.
	public void injectFragment() {
		if (!injected) {
			// Set before inject, so repeated attach calls never inject twice, even if inject
			// throws.
			injected = true;
			((WebviewFragmentInjector) this.q()).inject((WebviewFragment) d_2.a(this));
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return T5.a_2.b(this, super.getDefaultViewModelProviderFactory());
	}

}
