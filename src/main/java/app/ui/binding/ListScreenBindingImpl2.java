/*
 * Builds a BaseButtonListBinding from an inflated tree. Six view ids map to slots 1 to 6, and
 * mapBindings fills a 7-slot array with a ConstraintLayout in slot 0. The second constructor
 * passes six slots to the superclass and keeps slot 0 in its own root field. No variables are
 * declared, so the rebind cycle only sets, reports and clears the single 0x1 dirty bit.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListScreenBindingImpl2 extends BaseButtonListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.divider_2, 1);
        viewIdMap.put(R.id.first_text_4, 2);
        viewIdMap.put(R.id.second_text_2, 3);
        viewIdMap.put(R.id.divider_3, 4);
        viewIdMap.put(R.id.recycler_view, 5);
        viewIdMap.put(R.id.view_00f0, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ListScreenBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    public ListScreenBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is cast to Button, slots 4 and 1 to View, slot 5 to RecyclerView, and slots 2 and
        // 3 to TextView. If the layout puts another view type behind one of these ids, the cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Inside this constructor, root names the View parameter. So setRootTag below receives the
        // inflated root passed in, not this field.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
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

    /**
     * Every id and value is ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
