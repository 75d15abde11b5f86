/*
 * Binds a five-slot tab layout to the TabsBase fields and keeps a single pending-rebind flag. The
 * two-argument constructor maps the view tree through sViewsWithIds. The three-argument
 * constructor casts the slots and keeps slot 0 as rootLayout. invalidateAll sets dirtyFlags and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it, each under the
 * instance lock.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TabsBinding8 extends TabsBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray localSparseIntArray = new SparseIntArray();
        sViewsWithIds = localSparseIntArray;
        // Slots 1 to 4; the root occupies 0. tab_container_4 at 4 becomes tabContainer, so the
        // numbers here and the casts below must agree.
        localSparseIntArray.put(R.id.tab_layout_4, 1);
        localSparseIntArray.put(R.id.second_tab_2, 2);
        localSparseIntArray.put(R.id.first_tab_2, 3);
        localSparseIntArray.put(R.id.tab_container_4, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so a new binding reports pending work.
     */
    public long dirtyFlags = -1L;

    public TabsBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 slots: the root plus four ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public TabsBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] viewBindings) {
        // 0 observable local fields. The tab items are read from slots 3 and 2 and the TabLayout
        // from slot 1.
        super(bindingComponent, view, 0, (FrameLayout) viewBindings[4], (TabItem) viewBindings[3],
                (TabItem) viewBindings[2], (TabLayout) viewBindings[1]);
        rootLayout = (LinearLayout) viewBindings[0];
        // Removes the tag mapBindings relied on to find the root.
        rootLayout.setTag(null);

        // Stores this binding on the root view for lookup from the view.
        this.setRootTag(view);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Treats every variable id as handled and keeps no value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated, so executing just clears the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Non-zero, so hasPendingBindings is true until the scheduled executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
