package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invoice: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentInvoiceBinding extends ViewDataBinding {

    public final TextView chartviewInvoiceBilling;
    public final View cycle;
    public final View alerts;
    public final LinearLayout actionRow;
    public final View faq;
    public final TextView textviewInvoiceInvoiceInfo;
    public final LinearLayout constraintInvoiceNoDataContainer;
    public final LinearLayout constraintInvoiceChartContainer;
    public final RecyclerView cardcontentsviewInvoiceInvoiceList;
    public final TextView amountFirst;
    public final LinearLayout linearInvoicePendingAmountContainer;
    public final TextView amountSixth;
    public final TextView labelSixth;
    public final TextView textviewInvoiceChartTitle;

    public FragmentInvoiceBinding(Object bindingComponent, View root, int localFieldCount,
            TextView chartviewInvoiceBilling,
            View cycle,
            View alerts,
            LinearLayout actionRow,
            View faq,
            TextView textviewInvoiceInvoiceInfo,
            LinearLayout constraintInvoiceNoDataContainer,
            LinearLayout constraintInvoiceChartContainer,
            RecyclerView cardcontentsviewInvoiceInvoiceList,
            TextView amountFirst,
            LinearLayout linearInvoicePendingAmountContainer,
            TextView amountSixth,
            TextView labelSixth,
            TextView textviewInvoiceChartTitle) {
        super(bindingComponent, root, localFieldCount);
        this.chartviewInvoiceBilling = chartviewInvoiceBilling;
        this.cycle = cycle;
        this.alerts = alerts;
        this.actionRow = actionRow;
        this.faq = faq;
        this.textviewInvoiceInvoiceInfo = textviewInvoiceInvoiceInfo;
        this.constraintInvoiceNoDataContainer = constraintInvoiceNoDataContainer;
        this.constraintInvoiceChartContainer = constraintInvoiceChartContainer;
        this.cardcontentsviewInvoiceInvoiceList = cardcontentsviewInvoiceInvoiceList;
        this.amountFirst = amountFirst;
        this.linearInvoicePendingAmountContainer = linearInvoicePendingAmountContainer;
        this.amountSixth = amountSixth;
        this.labelSixth = labelSixth;
        this.textviewInvoiceChartTitle = textviewInvoiceChartTitle;
    }

    public static FragmentInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInvoiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invoice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInvoiceBinding bind(View view) {
        return (FragmentInvoiceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invoice);
    }
}
