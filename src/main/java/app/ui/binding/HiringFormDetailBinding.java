/*
 * Concrete binding for the hiring form layout. It maps the inflated views into
 * HiringFormBinding2's fields plus a root LinearLayout, and it declares no variables. Construction
 * calls invalidateAll(), which sets one flag and schedules a rebind. hasPendingBindings reports
 * true until that executeBindings pass clears the flag, and false afterwards, since nothing else
 * here sets a bit.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvViewWithOutTitle;
import melbelia.presentation.features.hiring.viewComponents.MelbeliaTvInfoFooterView;

public class HiringFormDetailBinding extends HiringFormBinding2 {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view ID to its slot, from scrollContainer at 1 to submitButton at 25. Slot 0 is
	 * the root, found through its binding tag. Example: R.id.emailField maps to 9, and the
	 * constructor passes objects[9] as emailField.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.scrollContainer, 1);
		sViewsWithIds.put(R.id.headerView, 2);
		sViewsWithIds.put(R.id.sectionOneLayout, 3);
		sViewsWithIds.put(R.id.sectionTwoLayout, 4);
		sViewsWithIds.put(R.id.iconThree, 5);
		sViewsWithIds.put(R.id.sectionThreeLayout, 6);
		sViewsWithIds.put(R.id.firstNameField, 7);
		sViewsWithIds.put(R.id.lastNameField, 8);
		sViewsWithIds.put(R.id.emailField, 9);
		sViewsWithIds.put(R.id.phoneField, 10);
		sViewsWithIds.put(R.id.titleTwo, 11);
		sViewsWithIds.put(R.id.iconOne, 12);
		sViewsWithIds.put(R.id.titleOne, 13);
		sViewsWithIds.put(R.id.sectionFourLayout, 14);
		sViewsWithIds.put(R.id.iconFour, 15);
		sViewsWithIds.put(R.id.sectionFiveLayout, 16);
		sViewsWithIds.put(R.id.addressField, 17);
		sViewsWithIds.put(R.id.cityField, 18);
		sViewsWithIds.put(R.id.postalCodeField, 19);
		sViewsWithIds.put(R.id.notesField, 20);
		sViewsWithIds.put(R.id.titleFour, 21);
		sViewsWithIds.put(R.id.iconTwo, 22);
		sViewsWithIds.put(R.id.titleThree, 23);
		sViewsWithIds.put(R.id.footerView, 24);
		sViewsWithIds.put(R.id.submitButton, 25);
	}

	public final LinearLayout rootLayout;
	/**
	 * Starts at -1 so every bit reads as pending until the constructor's invalidateAll() sets it
	 * to 1.
	 */
	public long mDirtyFlags = -1L;

	public HiringFormDetailBinding(DataBindingComponent bindingComponent, View root) {
		// 26 slots cover indexes 0 to 25.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
	}

	public HiringFormDetailBinding(
			DataBindingComponent bindingComponent,
			View root,
			Object[] objects
	) {
		// Each cast must match the view type at that slot in the layout, or construction throws
		// ClassCastException.
		super(bindingComponent, root, 0, (Button) objects[25], (EditText) objects[7], (EditText) objects[8], (EditText) objects[9], (EditText) objects[10], (EditText) objects[17], (EditText) objects[18], (EditText) objects[19], (EditText) objects[20], (HiringHeaderMelbeliaTvViewWithOutTitle) objects[2], (MelbeliaTvInfoFooterView) objects[24], (ImageView) objects[12], (ImageView) objects[22], (ImageView) objects[5], (ImageView) objects[15],  (ConstraintLayout) objects[3], (ConstraintLayout) objects[4], (ConstraintLayout) objects[6], (ConstraintLayout) objects[14], (ConstraintLayout) objects[16], (NestedScrollView) objects[1], (TextView) objects[13], (TextView) objects[11], (TextView) objects[23], (TextView) objects[21]);
		this.rootLayout = (LinearLayout) objects[0];
		// Clears the root's layout tag. setRootTag then attaches this binding to the root view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Accepts any id and returns true without storing anything, since this binding keeps no
		// variables.
		return true;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// There are no expressions to evaluate, so zeroing the flags is the whole pass and
			// ends the pending state.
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
			// Bit 1 is the only flag used. requestRebind schedules a later executeBindings pass
			// that clears it.
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

}
