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

import com.airbnb.lottie.LottieAnimationView;

import app.injection.fragments.NetflixRecoveryViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.di.BR;

/**
 * Data binding class for the form layout.
 */
public class FormBinding2 extends FormWithAnimationBinding {

	/**
	 * The included layouts.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * The SparseIntArray for the views with IDs.
	 */
	public static final SparseIntArray sViewsWithIds;

	/**
	 * Static block to initialize the SparseIntArray.
	 */
	static {
		// Slots 1 to 15 are found by view id. Slot 0 is the root ConstraintLayout, so the count
		// passed to B is 16.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image_view, 1);
		sViewsWithIds.put(R.id.label_four, 2);
		sViewsWithIds.put(R.id.left_panel, 3);
		sViewsWithIds.put(R.id.first_input, 4);
		sViewsWithIds.put(R.id.second_input, 5);
		sViewsWithIds.put(R.id.third_input, 6);
		sViewsWithIds.put(R.id.fourth_input, 7);
		sViewsWithIds.put(R.id.fifth_input, 8);
		sViewsWithIds.put(R.id.sixth_input, 9);
		sViewsWithIds.put(R.id.right_panel, 10);
		sViewsWithIds.put(R.id.label_one, 11);
		sViewsWithIds.put(R.id.animation_view, 12);
		sViewsWithIds.put(R.id.label_two, 13);
		sViewsWithIds.put(R.id.label_three, 14);
		sViewsWithIds.put(R.id.submit_button, 15);
	}

	/**
	 * The dirty flags.
	 */
	public long dirtyFlags = -1;

	/**
	 * The root layout.
	 */
	public final ConstraintLayout rootLayout;

	/**
	 * Constructor for this binding class.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 */
	public FormBinding2(final DataBindingComponent bindingComponent, final View root) {
		this(	bindingComponent,
				root,
				mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}

	/**
	 * Constructor for this binding class from the mapped views.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 * @param bindings The mapped views.
	 */
	public FormBinding2(final DataBindingComponent bindingComponent, final View root,
	                     final Object[] bindings) {
		// The parent order is not slot order. The animation comes from slot 12 and the button from
		// 15. The six inputs come from slots 4 to 9 in order, and the labels from slots 11, 13, 14
		// and then 2.
		super(	bindingComponent,
				root,
				0,
				(LottieAnimationView) bindings[12],
				(Button) bindings[15],
				(EditText) bindings[4],
				(EditText) bindings[5],
				(EditText) bindings[6],
				(EditText) bindings[7],
				(EditText) bindings[8],
				(EditText) bindings[9],
				(ImageView) bindings[1],
				(LinearLayout) bindings[3],
				(LinearLayout) bindings[10],
				(TextView) bindings[11],
				(TextView) bindings[13],
				(TextView) bindings[14],
				(TextView) bindings[2]);
		// Slot 0 must be a ConstraintLayout or the cast throws.
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * No fields are observed, so no field change ever marks this binding dirty.
	 */
	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	/**
	 * Sets a binding variable; only the view model (id 11) is bound.
	 *
	 * @param variableId Variable id.
	 * @param variable Variable value.
	 * @return Whether the variable was set.
	 */
	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet;
		// Only id 11 is accepted. Any other id returns false and leaves the view model as it was.
		// With id 11, a value of another type throws ClassCastException.
		if (BR.viewModel == variableId) {
			variableSet = true;
			setViewModel((NetflixRecoveryViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Set the view model.
	 *
	 * @param viewModel View model.
	 */
	public void setViewModel(final NetflixRecoveryViewModel viewModel) {
		// This only stores the view model. The flags are left unchanged and no rebind is
		// requested.
		this.viewModel = viewModel;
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
	 * Check if the form is dirty.
	 *
	 * @return Whether the form is dirty.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero value counts as dirty, so the initial -1 and the 2 set by invalidateAll() both
			// return true.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Invalidate the form.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Here the flag is 2, where the other bindings in this package use 1. hasPendingBindings() only tests
			// for nonzero, so either value marks the binding dirty.
			dirtyFlags = 2;
		}
		requestRebind();
	}
}
