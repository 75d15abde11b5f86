/*
 * Concrete binding for a tabbed product layout rooted in a LinearLayout, with no variables or
 * observed fields. Six ids map to slots 1 to 6 of a seven-slot array, and the views are cast into
 * the order TabsBinding5 takes. The root is then tagged and invalidateAll marks the binding dirty
 * and schedules a rebind; executeBindings afterwards only clears the flag.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public class TabsBinding6 extends TabsBinding5 {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Slot 0 is the root. For example, tabs_product in slot 2 is the TabLayout and slots 3 to 5
     * hold its three TabItem views, which the constructor passes as modem, plan and price in that
     * order.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.tabs_product, 2);
        viewIdMap.put(R.id.tab_modem, 3);
        viewIdMap.put(R.id.tab_price, 4);
        viewIdMap.put(R.id.tab_plan, 5);
        viewIdMap.put(R.id.content_product, 6);
    }
    // Pending-rebind flags; -1 marks everything dirty until bindings are executed.
    public long mDirtyFlags = -1L;

    public TabsBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    public TabsBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (TabItem) bindings[3]
                , (TabItem) bindings[5]
                , (TabItem) bindings[4]
                , (TabLayout) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as accepted without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets the
            // flags to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
