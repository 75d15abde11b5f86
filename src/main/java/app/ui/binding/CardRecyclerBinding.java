/*
 * Binds a layout whose root view is itself a card contents recycler view. The public constructor
 * finds that one view. The three-argument constructor hands it to the superclass and marks a
 * rebind pending. The overrides track only that pending flag, since no variable or observable
 * field is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardRecyclerBinding extends CardContentsBinding6 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = null;

    // non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    public CardRecyclerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one slot and there is no id map, so only the root is captured, at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includeLayouts, viewIdMap));
    }

    public CardRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (melbelia.presentation.common.views.cards.CardContentsRecyclerView) bindings[0]
        );

        // Clearing the tag removes the marker used while locating the view, now that the field
        // holds the reference.
        this.contentscardviewItemBreakdownview.setTag(null);

        setRootTag(root);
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
            // The flag is set before requestRebind, so hasPendingBindings reports true until
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
