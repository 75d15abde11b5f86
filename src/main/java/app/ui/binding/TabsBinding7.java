/*
 * Connects a tab layout, two tab items, a FrameLayout container and a LinearLayout root to
 * TabLayoutBinding4's fields, with no variables. mapBindings fills a five-slot array from four ids
 * plus the tagged root. The second constructor passes the slots in reverse id order: 4, 3, 2, 1.
 * It then keeps slot 0 as rootLayout, clears its tag, tags the root with this binding and requests
 * a first rebind.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TabsBinding7 extends TabLayoutBinding4  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_layout_2, 1);
        sViewsWithIds.put(R.id.second_tab_2, 2);
        sViewsWithIds.put(R.id.first_tab_2, 3);
        sViewsWithIds.put(R.id.tab_container_3, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll stores 0x1.
     */
    public long mDirtyFlags = -1L;

    public TabsBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TabsBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // first_tab_2 in slot 3 becomes firstTab and second_tab_2 in slot 2 becomes secondTab.
        // Both are TabItems, so swapping these casts would still compile.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (com.google.android.material.tabs.TabItem) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that located the root, before setRootTag records this binding on
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so one executeBindings pass follows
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
        // No variable is kept, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, the pass only clears the flags so hasPendingBindings becomes
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
