/*
 * Binds a scrolling billing screen layout to the fifteen child views held by
 * BillingSummaryBinding, plus the root scroll view. The constructor lets mapBindings fill a
 * 16-slot array and casts each slot into the superclass by position. It then tags the root and
 * requests a first rebind. No variables or observed fields exist, so the dirty-flag word only
 * tracks whether that one pending rebind has run. executeBindings clears it and sets nothing on
 * the views.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

public class BillingScreenBinding extends BillingSummaryBinding {
    /**
     * Null because this layout includes no other binding layouts.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final NestedScrollView mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, and
     * executeBindings drops it to 0, which is the value hasPendingBindings tests.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Maps each view ID to its slot in the bindings array. Slot 0 has no entry here and is
        // read by the constructor as the root NestedScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billingCycleView, 1);
        sViewsWithIds.put(R.id.firstButton, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.pagerGraph, 4);
        sViewsWithIds.put(R.id.secondButton, 5);
        sViewsWithIds.put(R.id.detailText, 6);
        sViewsWithIds.put(R.id.subtitleText, 7);
        sViewsWithIds.put(R.id.noteView, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.cardLayout, 10);
        sViewsWithIds.put(R.id.titleView, 11);
        sViewsWithIds.put(R.id.titleText, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.animationView, 14);
        sViewsWithIds.put(R.id.thirdButton, 15);
    }

    public BillingScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is one more than the highest slot in sViewsWithIds, so indices 0 through 15 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));

    }

    public BillingScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the ID names: titleView gets slot
        // 12 (R.id.titleText), textviewTotal gets slot 11 (R.id.titleView) and rootLayout gets
        // slot 10 (R.id.cardLayout). The 0 is the local field count, as nothing is observed.
        super(bindingComponent, root, 0
                , (melbelia.presentation.common.views.cards.BillingCycleView) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (melbelia.presentation.common.views.viewPager.graph.IndicatorViewPagerGraph) bindings[4]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's plain tag is cleared once it has been mapped. setRootTag then records this
        // binding on the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is accepted, nothing is stored and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled and every id returns
        // false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Nothing is bound. Clearing the flags under the lock is what ends the pending state
        // started by invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
