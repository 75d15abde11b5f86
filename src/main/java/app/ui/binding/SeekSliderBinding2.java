package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a layout with a seek bar and a slider, bound from several root views.
 */
public class SeekSliderBinding2 extends SeekSliderBinding {

	/**
	 * Map for included layouts.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Map for views with IDs.
	 */
	public static final SparseIntArray sViewsWithIds;

	/**
	 * Static initialization block.
	 */
	static {
		// Only slots 2 and 3, the seek bar and the slider, are found by view id. Slots 0 and 1 are
		// not listed. The count 4 passed to C covers slots 0 to 3.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.seek_bar, 2);
		sViewsWithIds.put(R.id.slider_2, 3);
	}

	/**
	 * Dirty flags.
	 */
	public long dirtyFlags = -1;

	/**
	 * Frame layout for this binding.
	 */
	public final FrameLayout frameLayout;

	/**
	 * Constructor for the SeekSliderBinding2 class.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root views.
	 */
	public SeekSliderBinding2(final DataBindingComponent bindingComponent, final View[] root) {
		// This takes an array of root views, not a single one, and hands the whole array to C.
		this(	bindingComponent,
				root,
				mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	/**
	 * Constructor for the SeekSliderBinding2 class.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root views.
	 * @param bindings The array of views to bind.
	 */
	public SeekSliderBinding2(final DataBindingComponent bindingComponent, final View[] root,
	                           final Object[] bindings) {
		// Only root[0] goes to the parent as its root, so the array must hold at least one view.
		// Slot 0 must be a ConstraintLayout, slot 2 a SeekBar and slot 3 a Slider.
		super(	bindingComponent,
				root[0],
				0,
				(ConstraintLayout) bindings[0],
				(SeekBar) bindings[2],
				(Slider) bindings[3]);
		// labelContainer is inherited, so its tag is cleared here, after the super call.
		labelContainer.setTag(null);
		// Slot 1, the frame, is kept only in this class. It must be a FrameLayout or the cast
		// throws.
		frameLayout = (FrameLayout) bindings[1];
		frameLayout.setTag(null);
		// M receives the whole root array, not just root[0].
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Handles a field change; this binding observes no fields.
	 *
	 * @param localFieldId The local field ID.
	 * @param object The changed object.
	 * @param fieldId The variable ID.
	 * @return Always false.
	 */
	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	/**
	 * Accepts any variable, as this layout binds none.
	 *
	 * @param variableId The variable ID.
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
	 * Returns true if any bindings are pending.
	 *
	 * @return True if any bindings are pending.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Invalidates all bindings.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
}
