package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.productselector.ProductSelectorFragment;
import g0.e_2;
import g0.n_2;

/**
 * Holds the list card's views. m() applies nothing from items; it only clears the flags.
 */
public class ListCardBinding extends RecyclerListBinding2 {

	public static final n_2.i_2 sIncludes = null;
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cardImage, 1);
		sViewsWithIds.put(R.id.listNameText, 2);
		sViewsWithIds.put(R.id.countText, 3);
		sViewsWithIds.put(R.id.itemLayout, 4);
	}

	public long mDirtyFlags = -1L;

	public ListCardBinding(e_2 bindingComponent, View root) {
		// objects[4] is the highest slot read, hence 5.
		this(bindingComponent, root, B(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public ListCardBinding(
			e_2 bindingComponent,
			View root,
			Object[] objects
	) {
		// Slot 0 is the root ConstraintLayout and has no entry in sViewsWithIds.
		super(bindingComponent, root, 0, (ConstraintLayout) objects[0], (ImageView) objects[1], (RecyclerView) objects[4], (TextView) objects[3], (TextView) objects[2]);
		this.root.setTag(null);
		L(root);
		y();
	}

	@Override
	public boolean D(int fieldId, Object variable, int variableId) {
		return false;
	}

	@Override
	public boolean N(int fieldId, Object value) {
		// Id 3 is the only accepted variable. Other ids return false.
		if (3 == fieldId) {
			setItems((ProductSelectorFragment)value);
			return true;
		}
		return false;
	}

	public void setItems(ProductSelectorFragment value) {
		this.items = value;
	}

	@Override
	public void m() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean w() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public void y() {
		synchronized (this) {
			// The initial rebind uses bit 2, and m() clears all bits without checking any of them.
			this.mDirtyFlags = 2L;
		}
		H();
	}

}
