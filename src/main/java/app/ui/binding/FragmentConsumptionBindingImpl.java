package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Slot 0 is the root of fragment_consumption, tagged "layout/fragment_consumption_0"; slots 1 to 57 are its views, found by id.
 */
public class FragmentConsumptionBindingImpl extends FragmentConsumptionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.button_show_details, 1);
        sViewsWithIds.put(R.id.billing_cycle_view, 2);
        sViewsWithIds.put(R.id.textview_product_description, 3);
        sViewsWithIds.put(R.id.promo_action_tariff, 4);
        sViewsWithIds.put(R.id.linearlayout_secondary_recharge, 5);
        sViewsWithIds.put(R.id.button_secondary_recharge, 6);
        sViewsWithIds.put(R.id.linearlayout_recharge, 7);
        sViewsWithIds.put(R.id.button_recharge, 8);
        sViewsWithIds.put(R.id.constraint_available_balance, 9);
        sViewsWithIds.put(R.id.textview_available_balance_value, 10);
        sViewsWithIds.put(R.id.linear_member_get_member, 11);
        sViewsWithIds.put(R.id.textview_mgm_amount, 12);
        sViewsWithIds.put(R.id.linear_unmonetized_mgm, 13);
        sViewsWithIds.put(R.id.textview_unmonetized_mgm, 14);
        sViewsWithIds.put(R.id.linear_recharge, 15);
        sViewsWithIds.put(R.id.textview_recharge_amount, 16);
        sViewsWithIds.put(R.id.textview_aditional_consumption_price, 17);
        sViewsWithIds.put(R.id.textview_aditional_consumption_data_price, 18);
        sViewsWithIds.put(R.id.textview_aditional_consumption_data_count, 19);
        sViewsWithIds.put(R.id.textview_aditional_consumption_voice_price, 20);
        sViewsWithIds.put(R.id.textview_aditional_consumption_voice_count, 21);
        sViewsWithIds.put(R.id.textview_aditional_consumption_messages_price, 22);
        sViewsWithIds.put(R.id.textview_aditional_consumption_messages_count, 23);
        sViewsWithIds.put(R.id.textview_aditional_roaming_consumption_price, 24);
        sViewsWithIds.put(R.id.textview_aditional_roaming_consumption_data_price, 25);
        sViewsWithIds.put(R.id.textview_aditional_roaming_consumption_data_count, 26);
        sViewsWithIds.put(R.id.textview_aditional_roaming_consumption_voice_price, 27);
        sViewsWithIds.put(R.id.textview_aditional_roaming_consumption_voice_count, 28);
        sViewsWithIds.put(R.id.textview_aditional_roaming_consumption_messages_price, 29);
        sViewsWithIds.put(R.id.textview_aditional_roaming_consumption_messages_count, 30);
        sViewsWithIds.put(R.id.textview_extra_bundles_price, 31);
        sViewsWithIds.put(R.id.linearlayout_extra_bundles_data, 32);
        sViewsWithIds.put(R.id.linearlayout_extra_bundles_voice, 33);
        sViewsWithIds.put(R.id.view_extra_separate_data_voice, 34);
        sViewsWithIds.put(R.id.linearlayout_extra_bundles, 35);
        sViewsWithIds.put(R.id.recycler_extra_bundles_data, 36);
        sViewsWithIds.put(R.id.recycler_extra_bundles_voice, 37);
        sViewsWithIds.put(R.id.textview_my_rate_price, 38);
        sViewsWithIds.put(R.id.linearlayout_my_rate, 39);
        sViewsWithIds.put(R.id.textview_expired_bundles, 40);
        sViewsWithIds.put(R.id.textview_subscription_label, 41);
        sViewsWithIds.put(R.id.recycler_my_rate_data, 42);
        sViewsWithIds.put(R.id.linearlayout_my_rate_data, 43);
        sViewsWithIds.put(R.id.recycler_my_rate_voice, 44);
        sViewsWithIds.put(R.id.linearlayout_my_rate_voice, 45);
        sViewsWithIds.put(R.id.view_rate_separate_data_voice, 46);
        sViewsWithIds.put(R.id.chart, 47);
        sViewsWithIds.put(R.id.layout_additional_consumption, 48);
        sViewsWithIds.put(R.id.layout_additional_consumption_data, 49);
        sViewsWithIds.put(R.id.layout_additional_consumption_voice, 50);
        sViewsWithIds.put(R.id.layout_additional_consumption_messages, 51);
        sViewsWithIds.put(R.id.layout_additional_consumption_separator, 52);
        sViewsWithIds.put(R.id.layout_additional_roaming, 53);
        sViewsWithIds.put(R.id.layout_additional_roaming_data, 54);
        sViewsWithIds.put(R.id.layout_additional_roaming_voice, 55);
        sViewsWithIds.put(R.id.layout_additional_roaming_messages, 56);
        sViewsWithIds.put(R.id.linearlayout_extra_bundles_title, 57);
    }

    public FragmentConsumptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    private FragmentConsumptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (melbelia.presentation.common.views.cards.BillingCycleView) bindings[2], (TextView) bindings[3], (melbelia.presentation.common.views.cards.PromoActionView) bindings[4], (View) bindings[5], (Button) bindings[6], (View) bindings[7], (Button) bindings[8], (View) bindings[9], (TextView) bindings[10], (View) bindings[11], (TextView) bindings[12], (View) bindings[13], (TextView) bindings[14], (View) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31], (View) bindings[32], (View) bindings[33], (View) bindings[34], (View) bindings[35], (RecyclerView) bindings[36], (RecyclerView) bindings[37], (TextView) bindings[38], (View) bindings[39], (TextView) bindings[40], (TextView) bindings[41], (RecyclerView) bindings[42], (View) bindings[43], (RecyclerView) bindings[44], (View) bindings[45], (View) bindings[46], (com.github.mikephil.charting.charts.PieChart) bindings[47], (LinearLayout) bindings[48], (LinearLayout) bindings[49], (LinearLayout) bindings[50], (LinearLayout) bindings[51], (LinearLayout) bindings[52], (LinearLayout) bindings[53], (LinearLayout) bindings[54], (LinearLayout) bindings[55], (LinearLayout) bindings[56], (TextView) bindings[57]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
