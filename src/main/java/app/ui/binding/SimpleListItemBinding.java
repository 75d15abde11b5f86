/*
 * Binds a list item built from framework view IDs into PriceLabelBinding's fields and keeps the
 * root LinearLayout as itemLayout. It has no variables, so executeBindings only clears the flag
 * that invalidateAll() sets during construction.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleListItemBinding extends PriceLabelBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Uses android.R.id values rather than app IDs, so the layout's views carry these framework
	 * IDs. For example, android.R.id.icon lands in slot 1 and is passed as the ImageView.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(android.R.id.icon, 1);
		sViewsWithIds.put(android.R.id.content, 2);
		sViewsWithIds.put(android.R.id.title, 3);
		sViewsWithIds.put(android.R.id.text1, 4);
	}

	public final LinearLayout itemLayout;
	public long mDirtyFlags = (-1L);

	public SimpleListItemBinding(DataBindingComponent bindingComponent, View root) {
		// Five slots: the root at 0 plus the four mapped IDs.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public SimpleListItemBinding(
			DataBindingComponent bindingComponent,
			View root,
			Object[] objects
	) {
		super(bindingComponent, root, 0, (LinearLayout) objects[2], (ImageView) objects[1], (TextView) objects[4], (TextView) objects[3]);
		this.itemLayout = (LinearLayout) objects[0];
		// Clears the root's layout tag before setRootTag attaches this binding.
		this.itemLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Accepts any id and returns true without storing it, since there are no variables.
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
			// One flag is enough here; requestRebind schedules the pass that clears it.
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

}
