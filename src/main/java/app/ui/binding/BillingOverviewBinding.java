/*
 * Binds a billing overview screen whose layout holds no binding variables, and wires its views
 * into the superclass by slot. The static id table maps each view id to a slot number. The
 * two-argument constructor has mapBindings fill a 77-slot Object array from the root, and the
 * three-argument constructor casts the slots to view types and hands them to DashboardBinding2.
 * Slot 0 is the root LinearLayout, which this class keeps as rootLayout. The only state is
 * mDirtyFlags: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it to 0,
 * and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.cards.BillingCycleView;
import melbelia.presentation.common.views.cards.PromoActionView;

public class BillingOverviewBinding extends DashboardBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * The root view from slot 0, which is not listed in sViewsWithIds.
     */
    public final LinearLayout rootLayout;
    /**
     * Bit mask of pending work. This class only ever writes -1, 1 and 0 to it, and any nonzero
     * value counts as pending.
     */
    public long mDirtyFlags;


    static {
        // Slots are numbered 1 through 76 in insertion order, each used once, so with the root at
        // slot 0 the array needs 77 entries.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tariff_price_text, 1);
        sViewsWithIds.put(R.id.bundle_layout, 2);
        sViewsWithIds.put(R.id.billing_cycle_view, 3);
        sViewsWithIds.put(R.id.primary_promo_view, 4);
        sViewsWithIds.put(R.id.promo_layout, 5);
        sViewsWithIds.put(R.id.help_value_text, 6);
        sViewsWithIds.put(R.id.help_text, 7);
        sViewsWithIds.put(R.id.primary_button_5, 8);
        sViewsWithIds.put(R.id.options_layout, 9);
        sViewsWithIds.put(R.id.device_text, 10);
        sViewsWithIds.put(R.id.network_value_text, 11);
        sViewsWithIds.put(R.id.secondary_button_4, 12);
        sViewsWithIds.put(R.id.plan_layout, 13);
        sViewsWithIds.put(R.id.coverage_text, 14);
        sViewsWithIds.put(R.id.network_text, 15);
        sViewsWithIds.put(R.id.usage_layout, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.tariff_name_text, 18);
        sViewsWithIds.put(R.id.top_divider, 19);
        sViewsWithIds.put(R.id.voice_layout, 20);
        sViewsWithIds.put(R.id.alert_text, 21);
        sViewsWithIds.put(R.id.data_layout, 22);
        sViewsWithIds.put(R.id.device_value_text, 23);
        sViewsWithIds.put(R.id.sms_layout, 24);
        sViewsWithIds.put(R.id.alert_value_text, 25);
        sViewsWithIds.put(R.id.alerts_layout, 26);
        sViewsWithIds.put(R.id.usage_pie_chart, 27);
        sViewsWithIds.put(R.id.tertiary_button_3, 28);
        sViewsWithIds.put(R.id.device_layout, 29);
        sViewsWithIds.put(R.id.network_layout, 30);
        sViewsWithIds.put(R.id.coverage_value_text, 31);
        sViewsWithIds.put(R.id.discount_text, 32);
        sViewsWithIds.put(R.id.coverage_layout, 33);
        sViewsWithIds.put(R.id.footer_text_5, 34);
        sViewsWithIds.put(R.id.sms_recycler, 35);
        sViewsWithIds.put(R.id.promo_divider, 36);
        sViewsWithIds.put(R.id.footer_layout_3, 37);
        sViewsWithIds.put(R.id.footer_value_text, 38);
        sViewsWithIds.put(R.id.extras_recycler, 39);
        sViewsWithIds.put(R.id.separator, 40);
        sViewsWithIds.put(R.id.tariff_layout, 41);
        sViewsWithIds.put(R.id.speed_text, 42);
        sViewsWithIds.put(R.id.discount_layout, 43);
        sViewsWithIds.put(R.id.discount_value_text, 44);
        sViewsWithIds.put(R.id.data_recycler, 45);
        sViewsWithIds.put(R.id.alert_divider, 46);
        sViewsWithIds.put(R.id.speed_layout, 47);
        sViewsWithIds.put(R.id.speed_value_text, 48);
        sViewsWithIds.put(R.id.voice_recycler, 49);
        sViewsWithIds.put(R.id.header_divider, 50);
        sViewsWithIds.put(R.id.roaming_layout, 51);
        sViewsWithIds.put(R.id.sms_title_text, 52);
        sViewsWithIds.put(R.id.extras_layout, 53);
        sViewsWithIds.put(R.id.data_title_text, 54);
        sViewsWithIds.put(R.id.data_value_text, 55);
        sViewsWithIds.put(R.id.payment_layout, 56);
        sViewsWithIds.put(R.id.sms_value_text, 57);
        sViewsWithIds.put(R.id.roaming_title_text, 58);
        sViewsWithIds.put(R.id.invoice_layout, 59);
        sViewsWithIds.put(R.id.voice_title_text, 60);
        sViewsWithIds.put(R.id.voice_value_text, 61);
        sViewsWithIds.put(R.id.contract_layout, 62);
        sViewsWithIds.put(R.id.plan_status_text, 63);
        sViewsWithIds.put(R.id.support_layout, 64);
        sViewsWithIds.put(R.id.roaming_value_text, 65);
        sViewsWithIds.put(R.id.plan_name_text, 66);
        sViewsWithIds.put(R.id.history_layout, 67);
        sViewsWithIds.put(R.id.bundle_title_text, 68);
        sViewsWithIds.put(R.id.bundle_value_text, 69);
        sViewsWithIds.put(R.id.changes_layout, 70);
        sViewsWithIds.put(R.id.plan_price_text, 71);
        sViewsWithIds.put(R.id.plan_period_text, 72);
        sViewsWithIds.put(R.id.info_layout, 73);
        sViewsWithIds.put(R.id.cost_pie_chart, 74);
        sViewsWithIds.put(R.id.quaternary_button, 75);
        sViewsWithIds.put(R.id.secondary_promo_view, 76);
    }

    public BillingOverviewBinding(DataBindingComponent bindingComponent, View root) {
        // 77 is the array length, the highest slot 76 plus one for the root. It must stay one more
        // than the largest slot in sViewsWithIds whenever a view id is added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }

    public BillingOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of the superclass constructor, not slot order, so each
        // cast must match the type expected at that position. For example, slot 50
        // (header_divider) goes first as a View and slot 3 (billing_cycle_view) goes second as a
        // BillingCycleView. A slot whose view was not found arrives as null.
        super(bindingComponent, root, 0, (View) bindings[50], (BillingCycleView) bindings[3], (View) bindings[40], (Button) bindings[8], (Button) bindings[12], (Button) bindings[28], (Button) bindings[75], (PieChart) bindings[27], (PieChart) bindings[74], (LinearLayout) bindings[16], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[5], (LinearLayout) bindings[22], (LinearLayout) bindings[20], (LinearLayout) bindings[24], (LinearLayout) bindings[51], (LinearLayout) bindings[53], (LinearLayout) bindings[59], (LinearLayout) bindings[56], (LinearLayout) bindings[62], (LinearLayout) bindings[64], (LinearLayout) bindings[70], (LinearLayout) bindings[67], (LinearLayout) bindings[26], (LinearLayout) bindings[73], (LinearLayout) bindings[2], (LinearLayout) bindings[41], (LinearLayout) bindings[43], (LinearLayout) bindings[47], (LinearLayout) bindings[30], (LinearLayout) bindings[29], (LinearLayout) bindings[33], (LinearLayout) bindings[37], (RecyclerView) bindings[45], (RecyclerView) bindings[49], (RecyclerView) bindings[35], (RecyclerView) bindings[39], (View) bindings[17], (View) bindings[19], (TextView) bindings[54], (TextView) bindings[55], (TextView) bindings[60], (TextView) bindings[61], (TextView) bindings[52], (TextView) bindings[57], (TextView) bindings[58], (TextView) bindings[65], (TextView) bindings[66], (TextView) bindings[71], (TextView) bindings[72], (TextView) bindings[63], (TextView) bindings[68], (TextView) bindings[69], (TextView) bindings[18], (TextView) bindings[1], (TextView) bindings[32], (TextView) bindings[44], (TextView) bindings[42], (TextView) bindings[48], (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[23], (TextView) bindings[14], (TextView) bindings[31], (TextView) bindings[34], (TextView) bindings[38], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[21], (TextView) bindings[25], (View) bindings[46], (PromoActionView) bindings[4], (PromoActionView) bindings[76], (View) bindings[36]);
        // All bits are set while setRootTag(root) runs, and invalidateAll() then narrows the value to 1.
        this.mDirtyFlags = -1L;
        // Slot 0 is dereferenced two lines below without a check, so the root must have been
        // mapped or setTag throws NullPointerException.
        final LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Clears the root's plain tag, and setRootTag then attaches this binding to root under its
        // own key.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view is written here. With no variables there is nothing to bind, so running the
        // bindings only clears the flags.
        synchronized (this) {
            // Clears every pending flag under the same lock that w() and invalidateAll() use.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // later invalidateAll.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so every change report is ignored and no rebind follows
        // from it.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Any variable id is reported as handled, and the value is discarded.
        return true;
    }

    @Override
    public void invalidateAll() {
        // Flags are set under the lock, and requestRebind() runs after the lock is released, so it is never
        // called while holding this monitor.
        synchronized (this) {
            // Example: after executeBindings leaves the flags at 0, this sets them to 1, so
            // hasPendingBindings returns true until requestRebind leads to the next
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
