package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_disabled_lines_invoices. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentDisabledLinesInvoicesBinding extends ViewDataBinding {

    public FragmentDisabledLinesInvoicesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentDisabledLinesInvoicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDisabledLinesInvoicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_disabled_lines_invoices, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDisabledLinesInvoicesBinding bind(View view) {
        return (FragmentDisabledLinesInvoicesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_disabled_lines_invoices);
    }
}
