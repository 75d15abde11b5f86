/*
 * Binds a subscription card to a Subscription and an OnSubscriptionSelectedListener. These are set
 * through setVariable ids 10 and 7 or the matching setters. Construction maps the views, creates a
 * click handler and calls invalidateAll(), so the first executeBindings attaches the handler to
 * cardLayout. Later setter calls mark their own bits and request a rebind, but that pass changes
 * nothing. A click reads both fields at that moment, so the latest values are used without a
 * rebind.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickHandler;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import melbelia.entity.Subscription;
import melbelia.presentation.features.home.SubscriptionAdapter.OnSubscriptionSelectedListener;

public class SubscriptionCardActionBinding extends SubscriptionCardBinding implements ClickHandler.ClickListener {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps six view IDs to slots 1 to 6; slot 0, the root ConstraintLayout, comes from its binding
	 * tag. Example: R.id.divider maps to 5, and objects[5] is passed as the divider View.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.logoView, 1);
		sViewsWithIds.put(R.id.statusIcon, 2);
		sViewsWithIds.put(R.id.titleText, 3);
		sViewsWithIds.put(R.id.subtitleText, 4);
		sViewsWithIds.put(R.id.divider, 5);
		sViewsWithIds.put(R.id.impactText, 6);
	}

	public final ConstraintLayout cardLayout;
	public final View.OnClickListener mClickListener;
	/**
	 * Bit 1 marks a subscription change, bit 2 a view model change, and bit 4 a full rebind from
	 * invalidateAll(). The value is -1 until invalidateAll() runs.
	 */
	public long mDirtyFlags = -1L;

	public SubscriptionCardActionBinding(DataBindingComponent bindingComponent, View root) {
		// Seven slots: the root plus six mapped IDs.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public SubscriptionCardActionBinding(
			DataBindingComponent bindingComponent,
			View root,
			Object[] objects
	) {
		// Each cast must match the view type at that slot in the layout, or construction throws
		// ClassCastException.
		super(bindingComponent, root, 0, (ImageView) objects[6], (ImageView) objects[1], (ImageView) objects[2], (TextView) objects[4], (TextView) objects[3],  (View) objects[5]);
		this.cardLayout = (ConstraintLayout) objects[0];
		this.cardLayout.setTag(null);
		setRootTag(root);
		// Registers this binding as the listener with id 1; onClick ignores the id.
		this.mClickListener = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Checks id 10, then 7. Any other id returns false and is not stored.
		if (10 == variableId) {
			setSubscription((Subscription) variable);
			return true;
		}
		if (7 == variableId) {
			setHomeViewModel((OnSubscriptionSelectedListener) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setHomeViewModel(OnSubscriptionSelectedListener value) {
		this.homeViewModel = value;
		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}
		// Notifies callbacks for id 7, then schedules a rebind. Repeated calls before it runs
		// share one pass.
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public void setSubscription(Subscription value) {
		this.subscription = value;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	public final void onClick(int buttonState, View root) {
		// Both fields are copied to locals so the null check and the call use the same listener. A
		// null subscription is still passed on; only a missing listener skips the call.
		Subscription subscription = this.subscription;
		OnSubscriptionSelectedListener homeViewModel = this.homeViewModel;
		if (homeViewModel != null) {
			homeViewModel.onItemSelected(subscription);
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Example: after construction the flags are 4, so this pass attaches the listener and
			// leaves 0. setSubscription then makes them 1. The next pass reads 1, 1 & 4 is 0, and
			// the listener is left as it is.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		if ((dirtyFlags & 4L) != 0L) {
			this.cardLayout.setOnClickListener(this.mClickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns instead of ORing, which drops bits 1 and 2. executeBindings never reads
			// those bits, so nothing is lost.
			this.mDirtyFlags = 4L;
		}
		requestRebind();
	}

}
