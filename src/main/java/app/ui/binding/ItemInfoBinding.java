/*
 * Ties an info item layout made of an image, four row LinearLayouts and six texts to typed fields,
 * and binds no data. mapBindings fills a twelve-slot array from the root and the id table. The
 * second constructor passes slots 1 to 11 to LinearRowsBinding and keeps slot 0 as the
 * ConstraintLayout rootLayout. After that it only tracks a pending-rebind bit, set by
 * invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemInfoBinding extends LinearRowsBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final SparseIntArray viewIdIndexes =
            new SparseIntArray();
    public final ConstraintLayout rootLayout;

    // runtime dirty flags
    public long dirtyFlags = -1L;
    static {
        // Indices 1 to 11 each appear once; index 0 is left for the root view that the constructor
        // reads from the same array.
        viewIdIndexes.put(R.id.icon_view_2, 1);
        viewIdIndexes.put(R.id.row_two_3, 2);
        viewIdIndexes.put(R.id.text_one_3, 3);
        viewIdIndexes.put(R.id.coverage_text, 4);
        viewIdIndexes.put(R.id.row_four_2, 5);
        viewIdIndexes.put(R.id.row_three_2, 6);
        viewIdIndexes.put(R.id.text0_badge, 7);
        viewIdIndexes.put(R.id.text_three_2, 8);
        viewIdIndexes.put(R.id.row_one_2, 9);
        viewIdIndexes.put(R.id.text_four_2, 10);
        viewIdIndexes.put(R.id.text_two_3, 11);
    }

    public ItemInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots cover indices 0 to 11. Raising an index in viewIdIndexes means raising this
        // count as well.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        12,
                        includedLayouts,
                        viewIdIndexes
                )
        );
    }

    public ItemInfoBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The local field count is 0 because no LiveData or observable is registered, which is why
        // onFieldChange returns false. The casts follow the superclass parameter order, so it must
        // stay in step with that constructor.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[11],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[7],
                (TextView) bindings[4]);

        // Slot 0 must hold a ConstraintLayout, or this cast throws ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Replaces the -1 from the field initializer with 0x1, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the bit; no view is written.
            this.dirtyFlags = 0;
        }
    }
}
