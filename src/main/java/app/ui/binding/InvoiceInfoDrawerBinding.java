package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout invoice_info_drawer. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class InvoiceInfoDrawerBinding extends ViewDataBinding {

    public InvoiceInfoDrawerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static InvoiceInfoDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (InvoiceInfoDrawerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.invoice_info_drawer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InvoiceInfoDrawerBinding bind(View view) {
        return (InvoiceInfoDrawerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.invoice_info_drawer);
    }
}
