/*
 * Binds a tabbed layout with no variables. mapBindings fills a five-slot array from four view ids
 * plus the root. The parent receives the container, two tabs and the tab layout, and the root
 * LinearLayout stays here. The flag methods only track whether the initial bind pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.R;

public class TabsBinding4 extends TabsBaseBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.telefono_tab, 2);
        sViewsWithIds.put(R.id.smartphone_tab, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public TabsBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TabsBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By the parent's parameter order, container (4) becomes container, smartphone_tab (3)
        // firstTab, telefono_tab (2) secondTab and tab_layout (1) tablayoutDataShare.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , (com.google.android.material.tabs.TabItem) bindings[3]
                , (com.google.android.material.tabs.TabItem) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag mapBindings read from the root before setRootTag records this
        // binding on it.
        this.rootLayout.setTag(null);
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
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set and the value is dropped; no view here reads a variable.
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
}
