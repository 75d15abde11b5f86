/*
 * Binds a twenty-slot card list layout to the SettingsBaseBinding fields, including one nested
 * header that gets its own binding. The two-argument constructor runs mapBindings over the view
 * tree with sViewsWithIds. It passes the array to the three-argument constructor, which casts the
 * slots into the base constructor and keeps slot 0 as rootLayout. dirtyFlags is the only state:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, all under the instance lock.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.CardContentsRecyclerView;
import melbelia.presentation.common.views.cards.CardContentsView;
import melbelia.presentation.common.views.slider.LabeledSliderView;

public class CardListBinding2 extends SettingsBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray localSparseIntArray = new SparseIntArray();
        sViewsWithIds = localSparseIntArray;
        // Slot numbers here must match the casts in the three-argument constructor. For example,
        // save_button sits at 7 and is passed as the Button, and card_list at 19 is passed as the
        // CardContentsRecyclerView.
        localSparseIntArray.put(R.id.view_03d2, 1);
        localSparseIntArray.put(R.id.body_view, 2);
        localSparseIntArray.put(R.id.top_container, 3);
        localSparseIntArray.put(R.id.scroll_view, 4);
        localSparseIntArray.put(R.id.card_contents, 5);
        localSparseIntArray.put(R.id.primary_card, 6);
        localSparseIntArray.put(R.id.save_button, 7);
        localSparseIntArray.put(R.id.footer_text_2, 8);
        localSparseIntArray.put(R.id.body_text_4, 9);
        localSparseIntArray.put(R.id.first_layout_4, 10);
        localSparseIntArray.put(R.id.footer_view_2, 11);
        localSparseIntArray.put(R.id.icon_start, 12);
        localSparseIntArray.put(R.id.first_slider, 13);
        localSparseIntArray.put(R.id.bottom_container, 14);
        localSparseIntArray.put(R.id.action_text, 15);
        localSparseIntArray.put(R.id.icon_end, 16);
        localSparseIntArray.put(R.id.second_slider, 17);
        localSparseIntArray.put(R.id.title_view_4, 18);
        localSparseIntArray.put(R.id.card_list, 19);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set (-1), so hasPendingBindings is true until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public CardListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 20 is the array length: the root at 0 plus the nineteen ids at 1 to 19.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }
    public CardListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] viewBindings) {
        // Slot 1 is not passed as a view: it is wrapped in its own HeaderBinding through
        // HeaderBinding.bind. If mapBindings found nothing for that id, the slot is null and a
        // null header binding is passed on. Every other slot is cast straight to its view type, so
        // a view of another type at that id would throw ClassCastException here.
        super(bindingComponent, view, 0, (Button) viewBindings[7], (CardContentsView) viewBindings[6],
                (CardContentsView) viewBindings[5], (CardContentsRecyclerView) viewBindings[19], (ImageView) viewBindings[12],
                (ImageView) viewBindings[16], (LabeledSliderView) viewBindings[13], (LabeledSliderView) viewBindings[17],
                (LinearLayout) viewBindings[3], (LinearLayout) viewBindings[10], (LinearLayout) viewBindings[14],
                viewBindings[1] != null ? HeaderBinding.bind((View) viewBindings[1]) : null, (NestedScrollView) viewBindings[4],
                (TextView) viewBindings[18], (TextView) viewBindings[2], (TextView) viewBindings[11],
                (TextView) viewBindings[9], (TextView) viewBindings[8], (TextView) viewBindings[15]);
        rootLayout = (LinearLayout) viewBindings[0];
        // Clears the marker tag that let mapBindings find the root.
        rootLayout.setTag(null);
        // Tags the root view with this binding so the library can look it up from the view.
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any variable id as handled; the value is not stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only resets the pending state.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag makes hasPendingBindings true; requestRebind then queues
            // executeBindings, which clears it again.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
