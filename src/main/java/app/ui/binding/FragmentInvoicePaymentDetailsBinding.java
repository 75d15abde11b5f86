package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invoice_payment_details. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentInvoicePaymentDetailsBinding extends ViewDataBinding {

    public FragmentInvoicePaymentDetailsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInvoicePaymentDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInvoicePaymentDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invoice_payment_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInvoicePaymentDetailsBinding bind(View view) {
        return (FragmentInvoicePaymentDetailsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invoice_payment_details);
    }
}
