/*
 * Builds the home screen binding from an inflated view tree. mapBindings collects the views into a
 * 15-slot array, and the constructor casts those entries into HomeLayoutBinding's fields. Slot 0,
 * the root NestedScrollView, is kept as scrollContainer.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.cards.BillingCycleView;
import melbelia.presentation.common.views.viewPager.graph.IndicatorViewPagerGraph;

/**
 * Concrete home screen binding with no variables. m() only clears the flags, so w() stays true
 * from invalidateAll() until the next m().
 */
public class HomeScreenBinding2 extends HomeLayoutBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view ID to its array slot, 1 through 14. Slot 0 is the root, found through its
	 * binding tag instead of an ID. Example: R.id.bannerImage maps to 8, and objects[8] becomes
	 * bannerImage.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.billingCycleView, 1);
		sViewsWithIds.put(R.id.labelTwo, 2);
		sViewsWithIds.put(R.id.buttonRow, 3);
		sViewsWithIds.put(R.id.profileGraph, 4);
		sViewsWithIds.put(R.id.labelSeven, 5);
		sViewsWithIds.put(R.id.labelFive, 6);
		sViewsWithIds.put(R.id.labelNine, 7);
		sViewsWithIds.put(R.id.bannerImage, 8);
		sViewsWithIds.put(R.id.secondButton, 9);
		sViewsWithIds.put(R.id.labelSix, 10);
		sViewsWithIds.put(R.id.labelFour, 11);
		sViewsWithIds.put(R.id.animationView, 12);
		sViewsWithIds.put(R.id.recyclerList, 13);
		sViewsWithIds.put(R.id.primaryButton, 14);
	}

	/**
	 * -1 keeps every bit pending until the constructor's invalidateAll() replaces it with 1.
	 */
	public long mDirtyFlags = -1L;
	public final NestedScrollView scrollContainer;

	public HomeScreenBinding2(DataBindingComponent bindingComponent, View root) {
		// 15 slots cover indexes 0 to 14.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	public HomeScreenBinding2(
			DataBindingComponent bindingComponent,
			View root,
			Object[] objects
	) {
		// Each cast must match the real view type at that slot, or construction throws
		// ClassCastException.
		super(bindingComponent, root, 0, (BillingCycleView) objects[1], (Button) objects[2], (Button) objects[14], (ConstraintLayout) objects[9], (ImageView) objects[8], (LinearLayout) objects[3], (LottieAnimationView) objects[13], (IndicatorViewPagerGraph) objects[4], (RecyclerView) objects[12], (TextView) objects[11], (TextView) objects[6], (TextView) objects[10], (TextView) objects[5], (TextView) objects[7]);
		this.scrollContainer = (NestedScrollView) objects[0];
		// Clears the root's layout tag before setRootTag stores this binding on the root.
		this.scrollContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns true for every id without storing anything, because this binding has no
		// variables.
		return true;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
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
			// Sets the single flag and schedules the clearing pass through requestRebind.
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

}
