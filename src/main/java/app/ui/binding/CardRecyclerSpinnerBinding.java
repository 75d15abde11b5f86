package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a frame layout with a card, a list and a spinner.
 */
public class CardRecyclerSpinnerBinding extends CardSpinnerListBinding {

	/**
	 * Map for included layouts.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Map for view IDs.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		// Slots 1 to 5 are found by view id. Slot 0 is the root frame, so the count passed to B is
		// 6.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.scroll_view, 1);
		sViewsWithIds.put(R.id.title_view_3, 2);
		sViewsWithIds.put(R.id.spinner, 3);
		sViewsWithIds.put(R.id.card_view_3, 4);
		sViewsWithIds.put(R.id.recycler_view_7, 5);
	}

	/**
	 * Flags to track dirty state.
	 */
	public long dirtyFlags = -1;

	/**
	 * Reference to the frame layout view.
	 */
	public final FrameLayout frameLayout;

	/**
	 * Constructor for the data binding class.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 */
	public CardRecyclerSpinnerBinding(final DataBindingComponent bindingComponent, final View root) {
		this(	bindingComponent,
				root,
				mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	/**
	 * Constructor for the data binding class.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 * @param bindings The bindings for the layout.
	 */
	public CardRecyclerSpinnerBinding(final DataBindingComponent bindingComponent, final View root,
	                                   final Object[] bindings) {
		// The parent order is not slot order. Card, list, scroll, spinner and title come from
		// slots 4, 5, 1, 3 and 2.
		super(	bindingComponent,
				root,
				0,
				(CardView) bindings[4],
				(RecyclerView) bindings[5],
				(NestedScrollView) bindings[1],
				(Spinner) bindings[3],
				(TextView) bindings[2]);
		// Slot 0 must be a FrameLayout or the cast throws. A null slot 0 throws
		// NullPointerException at setTag.
		frameLayout = (FrameLayout) bindings[0];
		frameLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Handles a field change; this binding observes no fields.
	 *
	 * @param localFieldId The id of the field.
	 * @param object The changed object.
	 * @param fieldId The change id.
	 * @return Always false.
	 */
	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// No fields are observed, so no field change ever marks this binding dirty.
		return false;
	}

	/**
	 * Accepts any variable, as this layout binds none.
	 *
	 * @param variableId The id of the variable to set.
	 * @param variable The variable to set.
	 * @return Always true.
	 */
	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		// Every id is reported as set, although nothing is stored.
		return true;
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
	 * Checks if the binding is dirty.
	 *
	 * @return True if the binding is dirty, false otherwise.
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
	 * Invalidates the view.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The flags are assigned, not combined, so any earlier bits are replaced by 1.
			dirtyFlags = 1;
		}
		requestRebind();
	}
}
