package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;
import melbelia.presentation.features.invoice.pendinginvoices.PaymentInfoBottomSheet;

/**
 * Binding of layout fragment_bank_payment_info_bottomsheet: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentBankPaymentInfoBottomsheetBinding extends ViewDataBinding {

    public final TextView amountText;

    protected PaymentInfoBottomSheet mHandler;

    public FragmentBankPaymentInfoBottomsheetBinding(Object bindingComponent, View root, int localFieldCount,
            TextView amountText) {
        super(bindingComponent, root, localFieldCount);
        this.amountText = amountText;
    }

    public abstract void setHandler(PaymentInfoBottomSheet handler);

    public PaymentInfoBottomSheet getHandler() {
        return mHandler;
    }

    public static FragmentBankPaymentInfoBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentBankPaymentInfoBottomsheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_payment_info_bottomsheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBankPaymentInfoBottomsheetBinding bind(View view) {
        return (FragmentBankPaymentInfoBottomsheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bank_payment_info_bottomsheet);
    }
}
