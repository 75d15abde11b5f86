package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a constraint layout with a list and two text views.
 */
public class ConstraintListBinding extends RecyclerListBinding3 {

	/**
	 * Includes.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Views with IDs.
	 */
	public static final SparseIntArray sViewsWithIds;

	/**
	 * Initializes the views with IDs.
	 */
	static {
		// Slots 1 to 5 are found by view id. Slot 0 is the root ConstraintLayout, so the count
		// passed to B is 6.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.divider_2, 1);
		sViewsWithIds.put(R.id.first_text_4, 2);
		sViewsWithIds.put(R.id.second_text_2, 3);
		sViewsWithIds.put(R.id.divider_3, 4);
		sViewsWithIds.put(R.id.recycler_view, 5);
	}

	/**
	 * Flags for the views.
	 */
	public long dirtyFlags = -1;

	/**
	 * Reference to the constraint layout.
	 */
	public final ConstraintLayout rootLayout;

	/**
	 * Initializes the binder.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 */
	public ConstraintListBinding(final DataBindingComponent bindingComponent, final View root) {
		this(	bindingComponent,
				root,
				mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	/**
	 * Initializes the binder.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 * @param bindings The bindings.
	 */
	public ConstraintListBinding(final DataBindingComponent bindingComponent, final View root,
	                              final Object[] bindings) {
		// header and footer are both plain View. Slot 4 must go to header and slot 1 to footer,
		// and a swap still compiles.
		super(	bindingComponent,
				root,
				0,
				(View) bindings[4],
				(RecyclerView) bindings[5],
				(TextView) bindings[2],
				(TextView) bindings[3],
				(View) bindings[1]);
		// Slot 0 must be a ConstraintLayout or the cast throws.
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		// This replaces the initial -1 with 1, so the binding is dirty once construction finishes.
		invalidateAll();
	}

	/**
	 * Invalidates the binding.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The flags are assigned, not combined, so any earlier bits are replaced by 1.
			dirtyFlags = 1;
		}
		requestRebind();
	}

	/**
	 * Checks if the binding has been invalidated.
	 *
	 * @return True if the binding has been invalidated.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero value counts as dirty, including the initial -1.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Clears the dirty flags.
	 */
	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	/**
	 * Accepts any variable, as this layout binds none.
	 *
	 * @param variableId The variable ID.
	 * @param value The value.
	 * @return Always true.
	 */
	@Override
	public boolean setVariable(final int variableId, final Object value) {
		// Every id is reported as set, although nothing is stored.
		return true;
	}

	/**
	 * Handles a field change; this binding observes no fields.
	 *
	 * @param localFieldId The field ID.
	 * @param object The changed object.
	 * @param fieldId The change ID.
	 * @return Always false.
	 */
	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// No fields are observed, so no field change ever marks this binding dirty.
		return false;
	}
}
