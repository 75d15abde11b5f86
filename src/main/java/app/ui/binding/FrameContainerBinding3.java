package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * FrameContainerBinding3 class
 */
public class FrameContainerBinding3 extends FrameBinding {
	/**
	 * Included layouts; there are none.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Views with IDs; there are none.
	 */
	public static final SparseIntArray sViewsWithIds = null;

	/**
	 * Dirty flags of this binding.
	 */
	public long dirtyFlags = -1;

	/**
	 * Constructor.
	 *
	 * @param bindingComponent Binding component.
	 * @param root View object.
	 */
	public FrameContainerBinding3(final DataBindingComponent bindingComponent, final View root) {
		// No view is found by id, so both maps are null. The count passed to B is 1, for the root
		// only.
		this(	bindingComponent,
				root,
				mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	/**
	 * Constructor.
	 *
	 * @param bindingComponent Binding component.
	 * @param root View object.
	 * @param bindings The mapped views.
	 */
	public FrameContainerBinding3(final DataBindingComponent bindingComponent, final View root,
	                               final Object[] bindings) {
		// Slot 0 is both the root and the frame.
		super(	bindingComponent,
				root,
				0,
				(FrameLayout) bindings[0]);
		// frameLayout was assigned from slot 0 by the parent constructor. If slot 0 is null,
		// setTag throws NullPointerException.
		frameLayout.setTag(null);
		setRootTag(root);
		// This replaces the initial -1 with 1, so the binding is dirty once construction finishes.
		invalidateAll();
	}

	/**
	 * Handles a field change; this binding observes no fields.
	 *
	 * @param localFieldId int representing the id of the field.
	 * @param object The changed object.
	 * @param fieldId int representing the change id.
	 * @return Always false.
	 */
	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	/**
	 * Accepts any variable, as this layout binds none.
	 *
	 * @param variableId int representing a unique id of the variable.
	 * @param variable Object representing the value of the variable.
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
	 * Checks if the binding is in a dirty state.
	 *
	 * @return boolean representing if the binding is in a dirty state.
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
	 * Marks the binding dirty and requests a rebind.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
}
