package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * ButtonsTextBinding
 * Data binding for a layout with two buttons, a spacer view and three text views.
 */
public class ButtonsTextBinding extends ButtonsBinding2 {

	/**
	 * Included layouts for this binding; there are none.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Map of view ids to their binding indexes.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		// Slots 1 to 6 are found by view id. Slot 0 is the root LinearLayout, so the count passed
		// to B is 7.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.footer_text, 1);
		sViewsWithIds.put(R.id.divider, 2);
		sViewsWithIds.put(R.id.body_text, 3);
		sViewsWithIds.put(R.id.title_view, 4);
		sViewsWithIds.put(R.id.secondary_button, 5);
		sViewsWithIds.put(R.id.primary_button, 6);
	}

	/**
	 * Dirty flags of this binding; -1 until first cleared.
	 */
	public long dirtyFlags = -1;

	/**
	 * Constructor for the binding.
	 *
	 * @param _bindingComponent The binding component.
	 * @param _root The root view of this layout.
	 */
	public ButtonsTextBinding(final DataBindingComponent _bindingComponent, final View _root) {
		this(	_bindingComponent,
				_root,
				mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
	}

	/**
	 * Constructor for the binding from the mapped views.
	 *
	 * @param _bindingComponent The binding component.
	 * @param _root The root view of this layout.
	 * @param _bindings The array of views in this layout.
	 */
	public ButtonsTextBinding(final DataBindingComponent _bindingComponent,
	                           final View _root, final Object[] _bindings) {
		// The parent order runs mostly backwards through the slots. The buttons come from slots 6
		// and 5, the layout from 0, the spacer from 2 and the texts from 4, 3 and 1.
		super(	_bindingComponent,
				_root,
				0,
				(Button) _bindings[6],
				(Button) _bindings[5],
				(LinearLayout) _bindings[0],
				(View) _bindings[2],
				(TextView) _bindings[4],
				(TextView) _bindings[3],
				(TextView) _bindings[1]);
		// layout is inherited, so its tag is cleared here, after the super call.
		layout.setTag(null);
		setRootTag(_root);
		invalidateAll();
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
		return false;
	}

	/**
	 * Accepts any variable, as this layout binds none.
	 *
	 * @param variableId The ID of the variable.
	 * @param variable The value to bind.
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
	 * Returns true if the binding is dirty.
	 *
	 * @return True if the binding is dirty.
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
	 * Marks the binding as dirty.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The constructor calls this, so the initial -1 is already replaced by 1 when
			// construction ends.
			dirtyFlags = 1;
		}
		requestRebind();
	}
}
