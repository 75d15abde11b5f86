/*
 * Binds a list card layout and accepts a ProductSelectorFragment as variable id 3. The views are
 * mapped into RecyclerListBinding2's fields. setItems only stores the fragment, without touching
 * the dirty flags or requesting a rebind. executeBindings simply clears the flags that
 * invalidateAll() set during construction.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.productselector.ProductSelectorFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListCardBinding extends RecyclerListBinding2 {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps four view IDs to slots 1 to 4; slot 0, the ConstraintLayout root, comes from its
	 * binding tag. Example: R.id.cardImage maps to 1 and is passed as the ImageView.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cardImage, 1);
		sViewsWithIds.put(R.id.listNameText, 2);
		sViewsWithIds.put(R.id.countText, 3);
		sViewsWithIds.put(R.id.itemLayout, 4);
	}

	public long mDirtyFlags = -1L;

	public ListCardBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public ListCardBinding(
			DataBindingComponent bindingComponent,
			View root,
			Object[] objects
	) {
		super(bindingComponent, root, 0, (ConstraintLayout) objects[0], (ImageView) objects[1], (RecyclerView) objects[4], (TextView) objects[3], (TextView) objects[2]);
		// Clears the root's layout tag, and setRootTag then attaches this binding to the view.
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Id 3 is the only accepted variable; any other id returns false.
		if (3 == variableId) {
			setItems((ProductSelectorFragment)variable);
			return true;
		}
		return false;
	}

	public void setItems(ProductSelectorFragment value) {
		// No flag is set and no rebind is requested, so hasPendingBindings is unaffected by this
		// call.
		this.mItems = value;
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
			// Sets bit 2. executeBindings clears it without checking any bit.
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

}
