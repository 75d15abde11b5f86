package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import melbelia.entity.Recharge;

/**
 * Bit 1 of mDirtyFlags marks a new recharge and bit 2 is the one invalidateAll() sets. m() acts when either is
 * present (mask 3).
 */
public class RechargeBinding extends RechargeItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;

    // View ids mapped to their index in the bindings array
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_3, 2);
        sViewsWithIds.put(R.id.price_text_3, 3);
        sViewsWithIds.put(R.id.title_text_17, 4);
        sViewsWithIds.put(R.id.textview_recharge_breakdown_amount, 5);
    }

    public long mDirtyFlags;
    public final ConstraintLayout rootlayout;

    public RechargeBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots. Indices 0 and 1 have no entry in sViewsWithIds, and they are the two views
        // whose tag is cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }

    public RechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.rootlayout = (ConstraintLayout) bindings[0];
        this.rootlayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. A pending bit 1 is dropped, but m() still runs because
            // mask 3 includes bit 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 9 is accepted, the same id passed to notifyPropertyChanged() in setRecharge. Any other id
        // returns false.
        if (9 != variableId) {
            return false;
        }
        setRecharge((Recharge) variable);
        return true;
    }

    @Override
    public void setRecharge(Recharge recharge) {
        this.recharge = recharge;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so a setRecharge racing with this call re-dirties
            // the flags instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Recharge recharge = this.recharge;
        int bindingsAutomaticRechargeDetailsTextViewGoneIsRechargeAutomaticRecharge = 0;
        boolean recharge_isAutomaticRecharge = false;
        // Example: construction leaves 2 and setRecharge makes 3. Since 3 & 3 is non-zero,
        // visibility is recomputed, and the flags end at 0.
        if ((dirtyFlags & 3) != 0) {
            // A null recharge hands null to ViewDataBinding.safeUnbox instead of being dereferenced.
            recharge_isAutomaticRecharge = ViewDataBinding.safeUnbox((Boolean) (recharge != null ? recharge.isAutomaticRecharge() : null));
            if ((dirtyFlags & 3) != 0) {
                if (recharge_isAutomaticRecharge) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Details are only shown for automatic recharges
            if (!recharge_isAutomaticRecharge) {
                // 8 is View.GONE. The default 0 is View.VISIBLE.
                bindingsAutomaticRechargeDetailsTextViewGoneIsRechargeAutomaticRecharge = 8;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.descriptionText.setVisibility(bindingsAutomaticRechargeDetailsTextViewGoneIsRechargeAutomaticRecharge);
        }
    }
}
