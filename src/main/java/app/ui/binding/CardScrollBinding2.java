package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.cards.CardContentsView;

/**
 * Data binding for a scroll view holding card contents.
 */
public class CardScrollBinding2 extends CardContentsBinding4 {

	/**
	 * Map for included layouts.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Map for view IDs.
	 */
	public static final SparseIntArray sViewsWithIds;

	/**
	 * Initialization block to set up view ID map.
	 */
	static {
		// Only slot 1, the card contents, is found by view id. Slot 0 is the root scroll view. The
		// count 2 passed to B covers slots 0 and 1.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.card_contents_2, 1);
	}

	/**
	 * Flags to track dirty state.
	 */
	public long dirtyFlags = -1;

	/**
	 * Reference to the scroll view.
	 */
	public final NestedScrollView scrollView;

	/**
	 * Constructor for CardScrollBinding2.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 */
	public CardScrollBinding2(final DataBindingComponent bindingComponent, final View root) {
		this(	bindingComponent,
				root,
				mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	/**
	 * Constructor for CardScrollBinding2.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 * @param bindings The array of view bindings.
	 */
	public CardScrollBinding2(final DataBindingComponent bindingComponent, final View root,
	                           final Object[] bindings) {
		// The local field count is 0 because this layout observes no fields.
		super(	bindingComponent,
				root,
				0,
				(CardContentsView) bindings[1]);
		// Slot 0 must be a NestedScrollView or the cast throws. A null slot 0 throws
		// NullPointerException at setTag.
		scrollView = (NestedScrollView) bindings[0];
		scrollView.setTag(null);
		setRootTag(root);
		// This replaces the initial -1 with 1, so the binding is dirty once construction finishes.
		invalidateAll();
	}

	/**
	 * Handles a field change; this binding observes no fields.
	 *
	 * @param localFieldId The ID of the field.
	 * @param object The changed object.
	 * @param fieldId The change ID.
	 * @return Always false.
	 */
	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	/**
	 * Accepts any variable, as this layout binds none.
	 *
	 * @param variableId The ID of the variable to bind.
	 * @param variable The variable to bind.
	 * @return Always true.
	 */
	@Override
	public boolean setVariable(final int variableId, final Object variable) {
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
	 * Check if there are pending bindings.
	 *
	 * @return True if there are pending bindings.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero value counts as dirty, so both -1 and 1 return true.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Invalidate the view to force re-binding.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
}
