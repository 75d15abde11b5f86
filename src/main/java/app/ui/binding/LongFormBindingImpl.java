/*
 * Builds a BaseHomeBinding from the inflated tree of a larger screen. Sixteen view ids map to
 * slots 1 to 16, mapBindings fills a 17-slot array with a LinearLayout in slot 0, and the second
 * constructor casts sixteen slots into the superclass constructor and keeps slot 0 as root. The
 * views are two AppRedirectionView cards, a button, four ConstraintLayouts, two RecyclerViews, a
 * NestedScrollView, a divider and five TextViews. No variables are declared, so binding passes
 * only clear the 0x1 dirty bit set by invalidateAll.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LongFormBindingImpl extends BaseHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.scroll_view, 1);
        viewIdMap.put(R.id.view_0187, 2);
        viewIdMap.put(R.id.view_0188, 3);
        viewIdMap.put(R.id.view_0740, 4);
        viewIdMap.put(R.id.view_073e, 5);
        viewIdMap.put(R.id.view_0533, 6);
        viewIdMap.put(R.id.view_015b, 7);
        viewIdMap.put(R.id.view_073f, 8);
        viewIdMap.put(R.id.view_073d, 9);
        viewIdMap.put(R.id.view_00d3, 10);
        viewIdMap.put(R.id.view_015a, 11);
        viewIdMap.put(R.id.view_073c, 12);
        viewIdMap.put(R.id.divider, 13);
        viewIdMap.put(R.id.view_054f, 14);
        viewIdMap.put(R.id.view_0067, 15);
        viewIdMap.put(R.id.view_0066, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;

    public LongFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is one more than the highest id slot, 16, leaving room for slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIdMap));
    }
    public LongFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass parameter order, not slot order. For example, slot 16 comes
        // first and slot 1 (the scroll view id) is the tenth argument. Adding a view needs a new
        // id entry, a larger slot count and a new argument in the matching position.
        super(bindingComponent, root, 0
            , (melbelia.presentation.common.views.cards.AppRedirectionView) bindings[16]
            , (melbelia.presentation.common.views.cards.AppRedirectionView) bindings[15]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // This receives the root View parameter, not the LinearLayout field of the same name.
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
     * Every id is ignored and true is returned.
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
    /**
     * Resets the dirty bits under the lock that invalidateAll and hasPendingBindings also take; no
     * view is changed.
     */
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
