/*
 * Concrete binding for an order details layout rooted in a LinearLayout, with no variables and no
 * observed fields. The two-argument constructor maps 25 ids into a 26-slot array. The
 * three-argument one casts each slot into the order DetailScreenBinding expects, tags the root and
 * calls invalidateAll. The only state is the dirty flag: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class OrderDetailsBinding extends DetailScreenBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Slots 1 to 25 come from these ids and slot 0 is the root. The order of the casts in the
     * constructor, not the slot number, decides which super parameter gets which view; for
     * example, slot 18 (btn_disabled) is passed first and slot 15 (cart1) fourth.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.label_text_2, 1);
        viewIdMap.put(R.id.scroll_view, 2);
        viewIdMap.put(R.id.tv_desc, 3);
        viewIdMap.put(R.id.end_icon, 4);
        viewIdMap.put(R.id.tv_free, 5);
        viewIdMap.put(R.id.tv_price, 6);
        viewIdMap.put(R.id.tv_row_details, 7);
        viewIdMap.put(R.id.photos, 8);
        viewIdMap.put(R.id.cart2, 9);
        viewIdMap.put(R.id.rv_options, 10);
        viewIdMap.put(R.id.btn_numeric2, 11);
        viewIdMap.put(R.id.tv_price_gb, 12);
        viewIdMap.put(R.id.tv_promo_price, 13);
        viewIdMap.put(R.id.photo, 14);
        viewIdMap.put(R.id.cart1, 15);
        viewIdMap.put(R.id.products_rv, 16);
        viewIdMap.put(R.id.btn_numeric, 17);
        viewIdMap.put(R.id.btn_disabled, 18);
        viewIdMap.put(R.id.tv_tan, 19);
        viewIdMap.put(R.id.tv_subcription, 20);
        viewIdMap.put(R.id.tv_shipping_cost, 21);
        viewIdMap.put(R.id.tv_row_details_label, 22);
        viewIdMap.put(R.id.divider, 23);
        viewIdMap.put(R.id.tv_total_cost, 24);
        viewIdMap.put(R.id.tv_tax, 25);
    }
    // Pending-rebind flags; -1 marks everything dirty until bindings are executed.
    public long mDirtyFlags = -1L;

    public OrderDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one past the highest mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
    }
    public OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
                , (Button) bindings[18]
                , (Button) bindings[17]
                , (Button) bindings[11]
                , (View) bindings[15]
                , (View) bindings[9]
                , (ImageView) bindings[4]
                , (ImageView) bindings[14]
                , (ImageView) bindings[8]
                , (RecyclerView) bindings[16]
                , (RecyclerView) bindings[10]
                , (NestedScrollView) bindings[2]
                , (View) bindings[23]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
                , (TextView) bindings[25]
                , (TextView) bindings[24]
        );
        // Slot 0 holds the root view; its tag is cleared before setRootTag stores this binding on
        // root.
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
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
