/*
 * Binds a card layout with an action button to an InfoBottomSheetFragment held as the option
 * variable. Construction maps the views, creates one click handler and calls invalidateAll(). The
 * next executeBindings then attaches that handler to actionButton. Later, setOption or setVariable
 * with id 3 replaces the option and requests a rebind. A click reaches onClick, which confirms
 * whichever option is current at that moment.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.ClickHandler;
import app.ui.infosheet.InfoBottomSheetFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionCardBinding2 extends OptionListBinding implements ClickHandler.ClickListener {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps layout view IDs to slots in the array that mapBindings returns; for example,
	 * R.id.nameText lands in objects[3]. Slots 0 and 1 are not listed here, so they come from
	 * binding tags in the layout rather than from IDs.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cardImage, 2);
		sViewsWithIds.put(R.id.nameText, 3);
		sViewsWithIds.put(R.id.detailsLayout, 4);
		sViewsWithIds.put(R.id.optionsLayout, 5);
		sViewsWithIds.put(R.id.option1Text, 6);
	}

	/**
	 * Starts with every bit set, so w() reports pending work even before invalidateAll() runs. invalidateAll() then
	 * replaces the value with 2.
	 */
	public long mDirtyFlags = -1L;
	public final View.OnClickListener mClickListener;

	public ActionCardBinding2(DataBindingComponent bindingComponent, View root) {
		// Asks for seven slots, one more than the highest index used (6), and passes the filled
		// array to the constructor below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public ActionCardBinding2(
			DataBindingComponent bindingComponent,
			View root,
			Object[] objects
	) {
		super(bindingComponent, root, 0, (Button) objects[1], (LinearLayout) objects[0], (ImageView) objects[2], (LinearLayout) objects[5], (TextView) objects[6], (TextView) objects[4], (TextView) objects[3]);
		// Clears the placeholder tags the layout put on the tagged views. setRootTag then stores
		// this binding on the root so it can be found from the view.
		this.actionButton.setTag(null);
		this.firstRow.setTag(null);
		setRootTag(root);
		// Registers this binding as the ClassHandler.ClickListener with id 1. The onClick below is
		// that callback and does not use the id.
		this.mClickListener = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only variable id 3 is accepted. Any other id returns false, meaning it was not consumed.
		if (3 == variableId) {
			setOption((InfoBottomSheetFragment)variable);
			return true;
		}
		return false;
	}

	@Override
	public void setOption(InfoBottomSheetFragment value) {
		this.mOption = value;
		synchronized (this) {
			// Bit 1 marks the option as changed. m() never reads it, since onClick looks the
			// option up at click time.
			this.mDirtyFlags |= 1L;
		}
		// Notifies property callbacks for id 3 first, then schedules executeBindings. Several
		// setOption calls before the pass runs share one pass.
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public final void onClick(int buttonState, View root) {
		// Reads the field once, so the null check and the call use the same value. With no option
		// set, the click does nothing.
		InfoBottomSheetFragment infoBottomSheet = this.mOption;
		if (infoBottomSheet != null) {
			infoBottomSheet.onConfirm();
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Reading and zeroing in one synchronized block means a bit set on another thread is
			// either seen now or kept for the next pass. Example: after construction the flags are
			// 2, so this pass attaches the listener and leaves 0. A later setOption makes them 1,
			// and that pass changes nothing.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// Only invalidateAll() sets bit 2, so the listener is attached once per full rebind, not on each
		// option change.
		if ((dirtyFlags & 2L) != 0L) {
			this.actionButton.setOnClickListener(this.mClickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from any setter or invalidateAll() call until the next executeBindings zeroes
			// the flags.
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so a pending bit 1 is dropped. Nothing is lost, because
			// executeBindings never reads bit 1.
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

}
