/*
 * Binds a card layout of 22 views to typed references. The id table below gives each view id its
 * slot, mapBindings fills the slots from the inflated tree, and the second constructor casts each
 * slot and hands it to the ChartCardBinding constructor. Only a dirty flag is tracked. Setting
 * variables, field changes and executeBindings touch no view. The constructor leaves the flag set,
 * so hasPendingBindings reports true until executeBindings clears it.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.AppRedirectionView;
import melbelia.presentation.common.views.cards.BillingCycleView;
import melbelia.presentation.common.views.cards.CardContentsRecyclerView;
import melbelia.presentation.common.views.cards.CardShareNowView;

public class AppRedirectionCardsBinding extends ChartCardBinding {

    /**
     * Null means mapBindings resolves no included layouts here, only plain views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll resets it to 1.
     * hasPendingBindings only tests for zero, so any nonzero value counts as pending.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public AppRedirectionCardsBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count: slot 0 for the root and slots 1 to 21 from sViewsWithIds. A slot
        // whose view is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public AppRedirectionCardsBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // Slots reach the super constructor in the order of its parameters, not by index. For
        // example, app_redirection_first is slot 21 and becomes the first view argument. A view of
        // the wrong type in any slot throws ClassCastException here.
        super(bindingComponent, root, 0, (AppRedirectionView) bindings[21], (AppRedirectionView) bindings[20], (BillingCycleView) bindings[6], (CardContentsRecyclerView) bindings[18], (BarChart) bindings[17], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[14], (ImageView) bindings[15], (ImageView) bindings[11], (ImageView) bindings[10], (ImageView) bindings[5], (LinearLayout) bindings[3], (CardShareNowView) bindings[19], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[16], (TextView) bindings[4], (TextView) bindings[1], (View) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        // Removes the tag that marked the root for mapBindings. setRootTag then attaches this
        // binding to root so it can be looked up from the view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The super call gets localFieldCount 0, so no field is observed and no change is ever
     * reported as needing a rebind.
     */
    public boolean onFieldChange(int idx, Object obj, int fieldId) {
        return false;
    }
    /**
     * Accepts any variable id and stores nothing, so no call here changes a view.
     */
    public boolean setVariable(int variableId, Object obj) {
        return true;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the single dirty bit and then asks for a rebind, so the later executeBindings finds
     * pending work and clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Only clears the flag; the bound views keep whatever state the layout gave them.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    static {
        // Each put pairs a view id with its slot in the mapBindings array. Slot 0 is not listed
        // because it is left for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_seventh, 1);
        sViewsWithIds.put(R.id.spacer, 2);
        sViewsWithIds.put(R.id.action_row_2, 3);
        sViewsWithIds.put(R.id.label_sixth, 4);
        sViewsWithIds.put(R.id.icon_fourth, 5);
        sViewsWithIds.put(R.id.billing_cycle_2, 6);
        sViewsWithIds.put(R.id.label_third, 7);
        sViewsWithIds.put(R.id.label_fourth, 8);
        sViewsWithIds.put(R.id.content_layout_4, 9);
        sViewsWithIds.put(R.id.icon_third, 10);
        sViewsWithIds.put(R.id.icon_second, 11);
        sViewsWithIds.put(R.id.label_second, 12);
        sViewsWithIds.put(R.id.label_first_2, 13);
        sViewsWithIds.put(R.id.header_layout_2, 14);
        sViewsWithIds.put(R.id.icon_first_2, 15);
        sViewsWithIds.put(R.id.label_fifth, 16);
        sViewsWithIds.put(R.id.chart, 17);
        sViewsWithIds.put(R.id.card_contents_list, 18);
        sViewsWithIds.put(R.id.share_now, 19);
        sViewsWithIds.put(R.id.app_redirection_second, 20);
        sViewsWithIds.put(R.id.app_redirection_first, 21);
    }
}
