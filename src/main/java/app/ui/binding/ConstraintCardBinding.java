/*
 * Connects a layout of twelve id-addressed views and a LinearLayout root to
 * ConstraintCardBaseBinding's fields, with no variables. mapBindings fills a thirteen-slot array
 * from sViewsWithIds, and the second constructor casts the slots in the superclass's parameter
 * order. It then keeps the root in rootLayout, clears its tag, tags the root with this binding and
 * schedules a first rebind. mDirtyFlags, guarded by the binding's lock, is the only state that
 * changes afterwards.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintCardBinding extends ConstraintCardBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_0790, 1);
        sViewsWithIds.put(R.id.divider_2, 2);
        sViewsWithIds.put(R.id.view_078c, 3);
        sViewsWithIds.put(R.id.view_02df, 4);
        sViewsWithIds.put(R.id.view_078b, 5);
        sViewsWithIds.put(R.id.view_00f1, 6);
        sViewsWithIds.put(R.id.view_015f, 7);
        sViewsWithIds.put(R.id.view_02e0, 8);
        sViewsWithIds.put(R.id.view_078f, 9);
        sViewsWithIds.put(R.id.view_078e, 10);
        sViewsWithIds.put(R.id.view_078d, 11);
        sViewsWithIds.put(R.id.view_078a, 12);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll stores 0x1.
     */
    public long mDirtyFlags = -1L;

    public ConstraintCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ConstraintCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. Slot 6 becomes the
        // Button, slot 7 the ConstraintLayout, and slot 2, divider_2, is passed last as a plain
        // View.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used for slot 0, before setRootTag records this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so one executeBindings pass follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable is stored, and every id is reported as accepted.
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
            // Nothing is written to the views. The flags are cleared so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}
