/*
 * Maps a 14-slot layout onto the CardDetailBinding fields, with one view wrapped in its own
 * HeaderBinding. The id table assigns slots 1 to 13, mapBindings fills them, and the second
 * constructor casts each slot and passes it up. Only a dirty flag is kept: the constructor sets
 * it, executeBindings clears it, and no view is updated in between.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.CardContentsView;
import melbelia.presentation.common.views.slider.LabeledSliderView;

public class CardContentsSliderBinding extends CardDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor calls invalidateAll, which sets it to 1.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public CardContentsSliderBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: slot 0 for the root and 13 from the id table. sIncludes is null, so slot 1 is
        // found by its id like the others.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public CardContentsSliderBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // Slot 1 is the only slot checked for null. When the view is present it is wrapped with
        // HeaderBinding.bind; otherwise the super gets a null header binding. Every other missing
        // slot is simply cast as null.
        super(bindingComponent, root, 0, (CardContentsView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[12], (LabeledSliderView) bindings[9], (LabeledSliderView) bindings[13], (LinearLayout) bindings[6], (LinearLayout) bindings[10], bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null, (NestedScrollView) bindings[2], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[11]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root.
        rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() comes after rootLayout is assigned, so the flags are set only once the object is
        // fully built.
        invalidateAll();
    }

    /**
     * No fields are observed because localFieldCount is 0, so nothing here marks the binding
     * dirty.
     */
    public boolean onFieldChange(int idx, Object obj, int fieldId) {
        return false;
    }
    /**
     * Any variable id is accepted and its value dropped.
     */
    public boolean setVariable(int variableId, Object obj) {
        return true;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll() and m() write under.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The flag is set before requestRebind, so the rebind it asks for finds pending work.
        requestRebind();
    }

    /**
     * Clears the flag only; no view is written.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    static {
        // Slot numbers here must match the casts in the constructor. For example, first_slider
        // goes to slot 9, which is cast to LabeledSliderView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_03d2, 1);
        sViewsWithIds.put(R.id.scroll_view_4, 2);
        sViewsWithIds.put(R.id.card_contents_3, 3);
        sViewsWithIds.put(R.id.footer_text_2, 4);
        sViewsWithIds.put(R.id.body_text_4, 5);
        sViewsWithIds.put(R.id.first_layout_4, 6);
        sViewsWithIds.put(R.id.footer_view_2, 7);
        sViewsWithIds.put(R.id.icon_start, 8);
        sViewsWithIds.put(R.id.first_slider, 9);
        sViewsWithIds.put(R.id.bottom_container, 10);
        sViewsWithIds.put(R.id.action_text, 11);
        sViewsWithIds.put(R.id.icon_end, 12);
        sViewsWithIds.put(R.id.second_slider, 13);
    }
}
