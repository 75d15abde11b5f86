/*
 * Binds a tabbed layout (a TabLayout, two TabItems and a footer FrameLayout) into TabsBinding3's
 * fields, and keeps the root LinearLayout as mboundView0. It has no variables, so executeBindings
 * only clears the flag that the constructor's invalidateAll() sets.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TabLayoutBinding3 extends TabsBinding3 {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps four view IDs to slots 1 to 4; slot 0 is the root. Example: R.id.mainTabLayout maps to
	 * 1 and is passed as the TabLayout.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mainTabLayout, 1);
		sViewsWithIds.put(R.id.itemTwo, 2);
		sViewsWithIds.put(R.id.itemOne, 3);
		sViewsWithIds.put(R.id.footerLayout, 4);
	}

	public final LinearLayout mboundView0;
	/**
	 * Every bit stays set until invalidateAll() in the constructor replaces the value with 1.
	 */
	public long mDirtyFlags = (-1L);

	public TabLayoutBinding3(DataBindingComponent bindingComponent, View root) {
		// Five slots: the root plus four IDs.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public TabLayoutBinding3(
			DataBindingComponent bindingComponent,
			View root,
			Object[] objects
	) {
		super(bindingComponent, root, 0, (FrameLayout) objects[4], (TabItem) objects[3], (TabItem) objects[2], (TabLayout) objects[1]);
		this.mboundView0 = (LinearLayout) objects[0];
		// Clears the root's layout tag before setRootTag attaches this binding.
		this.mboundView0.setTag(null);
		setRootTag(root);

		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns true for any id without storing it, since there are no variables.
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
			// Sets the one flag in use and schedules the pass that clears it.
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

}
