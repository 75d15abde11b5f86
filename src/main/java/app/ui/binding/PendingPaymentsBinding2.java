/*
 * Binds the pending-payments layout and wires two click targets to the fragment set as handler.
 * setVariable takes the fragment under id 3 and the view model under BR.viewModel. The constructor
 * builds two ClickHandler callbacks, and invalidateAll marks bit 0x4, so the next executeBindings
 * attaches them. A click then comes back through onClick with the callback's source id, which
 * picks the fragment method to call. The handler is read at click time, so changing it later needs
 * no new listeners.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import melbelia.presentation.common.views.cards.CardContentsRecyclerView;
import melbelia.presentation.features.invoice.pendinginvoices.PendingPaymentsFragment;

import app.invoice.InvoiceListViewModel;
import app.di.BR;

public class PendingPaymentsBinding2 extends PendingPaymentsBinding implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    /**
     * Bit 0x1 means the handler changed and bit 0x4 means full invalidation. Starts at -1, and the
     * constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0, the layout root.
     */
    public final LinearLayout mboundView0;
    /**
     * Slot 1 has no entry in sViewsWithIds, so mapBindings has to find it by its binding tag. It
     * receives mCallback8.
     */
    public final TextView mboundView1;

    public PendingPaymentsBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 slots: 0 to 2 come from binding tags, 3 to 12 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public PendingPaymentsBinding2(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        super(bindingComponent, root, 0, (Button) bindings[2], (CardContentsRecyclerView) bindings[3], (ConstraintLayout) bindings[7], (EditText) bindings[12], (ImageView) bindings[8], (LinearLayout) bindings[11], (LinearLayout) bindings[10], (RadioButton) bindings[6], (RadioButton) bindings[5], (RadioGroup) bindings[4], (TextView) bindings[9]);
        // submitButton holds a tagged view, so its tag is cleared the same way as the root's and
        // mboundView1's.
        submitButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        // The source id picks the onClick branch: 2 for actionButton launches the payment web
        // view, and 1 for mboundView1 shows the info sheet. Both are created before invalidateAll() so they
        // are non-null when m() handles bit 0x4.
        mCallback7 = new ClickHandler(this, 2);
        mCallback8 = new ClickHandler(this, 1);
        invalidateAll();
    }

    public boolean onFieldChange(int idx, Object obj, int fieldId) {
        return false;
    }
    public boolean setVariable(int variableId, Object obj) {
        // Id 3 is checked first, then BR.viewModel; any other id returns false.
        if (3 == variableId) {
            setHandler((PendingPaymentsFragment) obj);
            return true;
        }
        else if (BR.viewModel == variableId) {
            setViewModel((InvoiceListViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(PendingPaymentsFragment item) {
        this.mHandler = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Stores the view model only: no dirty bit, no property notice and no rebind, and
     * executeBindings never reads it.
     */
    public void setViewModel(InvoiceListViewModel item) {
        this.mViewModel = item;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the bit executeBindings checks before attaching the click listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public void executeBindings() {
        // The copy and the clear happen under the lock, and the view work after it runs on the
        // copy. A bit set in the meantime stays for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x4, so the listeners are attached. After
        // only setHandler they are 0x1; 0x1 & 0x4 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(mCallback7);
            this.mboundView1.setOnClickListener(mCallback8);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        switch(sourceId) {
            case 1: {
                PendingPaymentsFragment fragment = this.mHandler;
                if (fragment != null) {
                    fragment.showInfoSheet();
                }
                break;
            }
            case 2: {
                PendingPaymentsFragment fragment = this.mHandler;
                if (fragment != null) {
                    fragment.launchPaymentWebView();
                }
                break;
            }
        }
    }
    static {
        // Slots 0, 1 and 2 are left out here because they are found by tag, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_contents_list, 3);
        sViewsWithIds.put(R.id.option_group, 4);
        sViewsWithIds.put(R.id.option_second, 5);
        sViewsWithIds.put(R.id.option_first, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.icon_3, 8);
        sViewsWithIds.put(R.id.hint_text, 9);
        sViewsWithIds.put(R.id.right_panel_2, 10);
        sViewsWithIds.put(R.id.left_panel_2, 11);
        sViewsWithIds.put(R.id.input, 12);
    }
}
