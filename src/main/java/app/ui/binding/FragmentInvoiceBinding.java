package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import melbelia.presentation.common.views.cards.AppRedirectionView;
import melbelia.presentation.common.views.cards.BillingCycleView;
import melbelia.presentation.common.views.cards.CardContentsRecyclerView;
import melbelia.presentation.common.views.cards.CardShareNowView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invoice: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentInvoiceBinding extends ViewDataBinding {

    public final BarChart chartviewInvoiceBilling;
    public final BillingCycleView cycle;
    public final AppRedirectionView alerts;
    public final CardShareNowView actionRow;
    public final AppRedirectionView faq;
    public final TextView textviewInvoiceInvoiceInfo;
    public final LinearLayout constraintInvoiceNoDataContainer;
    public final LinearLayout constraintInvoiceChartContainer;
    public final CardContentsRecyclerView cardcontentsviewInvoiceInvoiceList;
    public final TextView amountFirst;
    public final LinearLayout linearInvoicePendingAmountContainer;
    public final TextView amountSixth;
    public final TextView labelSixth;
    public final TextView textviewInvoiceChartTitle;

    public FragmentInvoiceBinding(Object bindingComponent, View root, int localFieldCount,
            BarChart chartviewInvoiceBilling,
            BillingCycleView cycle,
            AppRedirectionView alerts,
            CardShareNowView actionRow,
            AppRedirectionView faq,
            TextView textviewInvoiceInvoiceInfo,
            LinearLayout constraintInvoiceNoDataContainer,
            LinearLayout constraintInvoiceChartContainer,
            CardContentsRecyclerView cardcontentsviewInvoiceInvoiceList,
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
