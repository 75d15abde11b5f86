/*
 * Concrete data binding for a six-slot tab screen whose root at slot 0 is a LinearLayout.
 * mapBindings fills the slots, with sViewsWithIds placing the tab layout, the three tabs and the
 * container at slots 1 to 5. The three-argument constructor casts them into TabLayoutBinding5.
 * With no variables, the only state is dirtyFlags, marked by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TabLayoutScreenBinding extends TabLayoutBinding5 {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tab_layout_6, 1);
        sparseIntArray.put(R.id.second_tab_4, 2);
        sparseIntArray.put(R.id.third_tab_2, 3);
        sparseIntArray.put(R.id.first_tab_4, 4);
        sparseIntArray.put(R.id.container_2, 5);
    }

    public TabLayoutScreenBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any id and ignores the value; nothing is bound.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public TabLayoutScreenBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The casts reorder slots into the superclass order: container_2 at slot 5 comes first,
        // then first_tab_4 at slot 4, second_tab_4 at 2 and third_tab_2 at 3, and tab_layout_6 at
        // slot 1 comes last.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[5], (TabItem) bindings[4], (TabItem) bindings[2], (TabItem) bindings[3], (TabLayout) bindings[1]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
