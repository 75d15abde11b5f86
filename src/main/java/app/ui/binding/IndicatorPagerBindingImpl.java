/*
 * Builds an IndicatorPagerBinding from an inflated tree, with the icon and pager ids mapped to
 * slots 1 and 2 and the root ConstraintLayout in slot 0 of a 3-slot array. It accepts one layout
 * variable, id 3, which setVariable or setIndicatorState stores in mIndicatorState. Its dirty bit
 * is 0x2, set by invalidateAll and cleared by executeBindings, which binds nothing.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.indicator.ZippingBottomSheetFragment;

public class IndicatorPagerBindingImpl extends IndicatorPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.icon, 1);
        viewIdMap.put(R.id.pager_2, 2);
    }

    public IndicatorPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    public IndicatorPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (melbelia.presentation.common.views.viewPager.zipping.IndicatorViewPagerZipping) bindings[2]
            );
        // Clears the layout tag that let mapBindings place the root in slot 0.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class uses bit 0x2 rather than 0x1. hasPendingBindings only tests for a
                // nonzero value, so either bit reports pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted. For example, setVariable(3, state) stores state and returns true,
        // while setVariable(4, x) leaves mIndicatorState unchanged and returns false. A value of
        // another type throws ClassCastException.
        if (3 == variableId) {
            setIndicatorState((ZippingBottomSheetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setIndicatorState(@Nullable ZippingBottomSheetFragment IndicatorState) {
        this.mIndicatorState = IndicatorState;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
