/*
 * Ties a detail layout made of a NestedScrollView, six ConstraintLayout panels, five images,
 * twelve texts and four divider views to typed fields, and binds no data. mapBindings fills a
 * 29-slot array from the root and the id table. The second constructor passes slots 1 to 28 to
 * ConstraintContentBinding and keeps slot 0 as rootLayout. After that the class only tracks a
 * pending-rebind bit that invalidateAll sets and executeBindings clears, and it never writes a
 * view.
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
import androidx.core.widget.NestedScrollView;

public class DetailLayoutBinding extends ConstraintContentBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final SparseIntArray viewIdIndexes =
            new SparseIntArray();
    public final LinearLayout rootLayout;

    // runtime dirty flags
    public long dirtyFlags = -1L;
    static {
        // Indices 1 to 28 each appear once. Index 0 is not in the table; the constructor reads it
        // from the same array as the LinearLayout rootLayout.
        viewIdIndexes.put(R.id.scroll_container, 1);
        viewIdIndexes.put(R.id.panel_six, 2);
        viewIdIndexes.put(R.id.text_twelve_2, 3);
        viewIdIndexes.put(R.id.text_one_5, 4);
        viewIdIndexes.put(R.id.panel_one, 5);
        viewIdIndexes.put(R.id.text_seven_2, 6);
        viewIdIndexes.put(R.id.text_two_5, 7);
        viewIdIndexes.put(R.id.image_one, 8);
        viewIdIndexes.put(R.id.divider_one, 9);
        viewIdIndexes.put(R.id.panel_three, 10);
        viewIdIndexes.put(R.id.text_nine, 11);
        viewIdIndexes.put(R.id.text_four_4, 12);
        viewIdIndexes.put(R.id.image_three, 13);
        viewIdIndexes.put(R.id.divider_three, 14);
        viewIdIndexes.put(R.id.panel_two, 15);
        viewIdIndexes.put(R.id.text_eight_2, 16);
        viewIdIndexes.put(R.id.text_three_6, 17);
        viewIdIndexes.put(R.id.image_two, 18);
        viewIdIndexes.put(R.id.divider_two, 19);
        viewIdIndexes.put(R.id.panel_five, 20);
        viewIdIndexes.put(R.id.text_eleven_2, 21);
        viewIdIndexes.put(R.id.text_six_2, 22);
        viewIdIndexes.put(R.id.image_five, 23);
        viewIdIndexes.put(R.id.divider_four, 24);
        viewIdIndexes.put(R.id.panel_four, 25);
        viewIdIndexes.put(R.id.text_ten_2, 26);
        viewIdIndexes.put(R.id.text_five_2, 27);
        viewIdIndexes.put(R.id.image_four, 28);
    }

    public DetailLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-nine slots cover indices 0 to 28, and image_four's 28 is the highest. Raising an
        // index in viewIdIndexes means raising this count as well.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        29,
                        includedLayouts,
                        viewIdIndexes
                )
        );
    }

    public DetailLayoutBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The casts follow the order of the superclass constructor's parameters, not the order of
        // the indices. Changing one order without the other hands a view to the wrong field or
        // throws ClassCastException.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[25],
                (ConstraintLayout) bindings[20],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[8],
                (ImageView) bindings[18],
                (ImageView) bindings[13],
                (ImageView) bindings[28],
                (ImageView) bindings[23],
                (NestedScrollView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[17],
                (TextView) bindings[12],
                (TextView) bindings[27],
                (TextView) bindings[22],
                (TextView) bindings[6],
                (TextView) bindings[16],
                (TextView) bindings[11],
                (TextView) bindings[26],
                (TextView) bindings[21],
                (TextView) bindings[3],
                (View) bindings[9],
                (View) bindings[19],
                (View) bindings[14],
                (View) bindings[24]);

        // Slot 0 must hold a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Overwrites the -1 from the field initializer with 0x1 and requests the first rebind.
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
            // Any set bit counts as pending, including the 0x1 set by invalidateAll().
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
        // The local field count is 0, so no observable is registered and there is never a change
        // to record.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit ends the pending state that invalidateAll started; there is nothing
            // to bind.
            this.dirtyFlags = 0;
        }
    }
}
