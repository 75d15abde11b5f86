/*
 * Binds the cards section layout to its base class. The static id map gives each child view id a
 * slot from 1 to 7, and mapBindings fills an eight-slot array with the root in slot 0. The
 * constructor then casts each slot to the type the superclass expects. The other overrides only
 * keep a pending-rebind flag, as the layout binds no variables or observable fields.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardsSectionBinding extends CardsContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeLayouts = null;

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each slot number here must match the index cast in the constructor. The root
        // LinearLayout takes slot 0, so this map starts at 1.
        viewIdMap.put(R.id.title_text_18, 1);
        viewIdMap.put(R.id.divider_2, 2);
        viewIdMap.put(R.id.cards_recycler, 3);
        viewIdMap.put(R.id.fourth_card, 4);
        viewIdMap.put(R.id.second_card, 5);
        viewIdMap.put(R.id.first_card, 6);
        viewIdMap.put(R.id.third_card, 7);
    }

    // non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    @NonNull
    public final android.widget.LinearLayout cardsLayout;

    public CardsSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includeLayouts, viewIdMap));
    }

    public CardsSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 6 (first_card)
        // becomes firstCard, 5 becomes secondCard, 3 the recycler, 7 thirdCard, 4 fourthCard, 1
        // titleText and 2 divider.
        super(bindingComponent, root, 0
            , (melbelia.presentation.common.views.cards.CardContentsView) bindings[6]
            , (melbelia.presentation.common.views.cards.CardContentsView) bindings[5]
            , (melbelia.presentation.common.views.cards.CardContentsRecyclerView) bindings[3]
            , (melbelia.presentation.common.views.cards.CardContentsView) bindings[7]
            , (melbelia.presentation.common.views.cards.CardContentsView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
        );

        this.cardsLayout = (android.widget.LinearLayout) bindings[0];
        this.cardsLayout.setTag(null);

        setRootTag(root);
        // Sets the flag and schedules a first pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
