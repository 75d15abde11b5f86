package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Slot 0 is the root of fragment_invoice, tagged "layout/fragment_invoice_0"; slots 1 to 14 are its views, found by id.
 */
public class FragmentInvoiceBindingImpl extends FragmentInvoiceBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.chartview_invoice_billing, 1);
        sViewsWithIds.put(R.id.cycle, 2);
        sViewsWithIds.put(R.id.alerts, 3);
        sViewsWithIds.put(R.id.action_row, 4);
        sViewsWithIds.put(R.id.faq, 5);
        sViewsWithIds.put(R.id.textview_invoice_invoice_info, 6);
        sViewsWithIds.put(R.id.constraint_invoice_no_data_container, 7);
        sViewsWithIds.put(R.id.constraint_invoice_chart_container, 8);
        sViewsWithIds.put(R.id.cardcontentsview_invoice_invoice_list, 9);
        sViewsWithIds.put(R.id.amount_first, 10);
        sViewsWithIds.put(R.id.linear_invoice_pending_amount_container, 11);
        sViewsWithIds.put(R.id.amount_sixth, 12);
        sViewsWithIds.put(R.id.label_sixth, 13);
        sViewsWithIds.put(R.id.textview_invoice_chart_title, 14);
    }

    public FragmentInvoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.github.mikephil.charting.charts.BarChart) bindings[1], (melbelia.presentation.common.views.cards.BillingCycleView) bindings[2], (melbelia.presentation.common.views.cards.AppRedirectionView) bindings[3], (melbelia.presentation.common.views.cards.CardShareNowView) bindings[4], (melbelia.presentation.common.views.cards.AppRedirectionView) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (melbelia.presentation.common.views.cards.CardContentsRecyclerView) bindings[9], (TextView) bindings[10], (LinearLayout) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14]);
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
