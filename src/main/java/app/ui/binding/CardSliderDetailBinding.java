package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.cards.CardContentsView;
import melbelia.presentation.common.views.slider.LabeledSliderView;
import melbelia.presentation.features.hiring.viewComponents.NetflixSliderView;

/**
 * Data binding for a layout with card contents, sliders and labels.
 */
public class CardSliderDetailBinding extends ContentsScreenBinding {

	/**
	 * Map for included layouts.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Map for view IDs.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		// Slots 1 to 18 are looked up by view id. Slot 0 is the root and is not listed. The count
		// 19 passed to B below covers slots 0 to 18.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.view_03d2, 1);
		sViewsWithIds.put(R.id.root_layout, 2);
		sViewsWithIds.put(R.id.scroll_view_3, 3);
		sViewsWithIds.put(R.id.divider_14, 4);
		sViewsWithIds.put(R.id.card_contents, 5);
		sViewsWithIds.put(R.id.content_layout_14, 6);
		sViewsWithIds.put(R.id.hint_view_2, 7);
		sViewsWithIds.put(R.id.caption_view, 8);
		sViewsWithIds.put(R.id.footer_layout_5, 9);
		sViewsWithIds.put(R.id.error_view_2, 10);
		sViewsWithIds.put(R.id.value_view_3, 11);
		sViewsWithIds.put(R.id.footer_text_2, 12);
		sViewsWithIds.put(R.id.body_text_4, 13);
		sViewsWithIds.put(R.id.header_layout_6, 14);
		sViewsWithIds.put(R.id.footer_view_2, 15);
		sViewsWithIds.put(R.id.icon_view_4, 16);
		sViewsWithIds.put(R.id.labeled_slider, 17);
		sViewsWithIds.put(R.id.netflix_slider, 18);
	}

	/**
	 * Dirty flags.
	 */
	public long dirtyFlags = -1;

	/**
	 * Root layout to bind.
	 */
	public final LinearLayout rootLayout2;

	/**
	 * Creates the binding for the given root view.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 */
	public CardSliderDetailBinding(final DataBindingComponent bindingComponent, final View root) {
		this(	bindingComponent,
				root,
				mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}

	/**
	 * Creates the binding from the mapped views.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 * @param bindings The bindings for the views.
	 */
	public CardSliderDetailBinding(final DataBindingComponent bindingComponent, final View root,
	                                final Object[] bindings) {
		// Slots reach the parent in its parameter order, not in slot order. Slot 1 may be null, so
		// it is wrapped by HeaderBinding only when present and otherwise passes null. The local
		// field count is 0.
		super(	bindingComponent,
				root,
				0,
				(CardContentsView) bindings[5],
				(ConstraintLayout) bindings[2],
				(ImageView) bindings[16],
				(LabeledSliderView) bindings[17],
				(LinearLayout) bindings[14],
				bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null,
				(LinearLayout) bindings[6],
				(LinearLayout) bindings[9],
				(NestedScrollView) bindings[3],
				(NetflixSliderView) bindings[18],
				(TextView) bindings[15],
				(TextView) bindings[13],
				(TextView) bindings[12],
				(TextView) bindings[8],
				(TextView) bindings[11],
				(TextView) bindings[7],
				(TextView) bindings[10],
				(View) bindings[4]);
		// Slot 0 must be a LinearLayout or the cast throws ClassCastException.
		rootLayout2 = (LinearLayout) bindings[0];
		rootLayout2.setTag(null);
		setRootTag(root);
		// invalidateAll() sets the flags to 1 and calls requestRebind(), so a new binding always ends construction dirty.
		invalidateAll();
	}

	/**
	 * Handles a field change; this binding observes no fields.
	 *
	 * @param localFieldId The field ID of the variable.
	 * @param object The variable.
	 * @param fieldId The ID of the variable.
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
	 * @param variableId The ID of the variable.
	 * @param variable The variable to bind.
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
	 * Checks if any flags are dirty.
	 *
	 * @return True if any flags are dirty.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero value counts as dirty, including the initial -1 before invalidateAll() runs.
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
			// The flags are assigned, not combined, so any earlier bits are replaced by 1.
			dirtyFlags = 1;
		}
		requestRebind();
	}
}
