package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_pending_payments. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentPendingPaymentsBinding extends ViewDataBinding {

    public FragmentPendingPaymentsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentPendingPaymentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentPendingPaymentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pending_payments, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPendingPaymentsBinding bind(View view) {
        return (FragmentPendingPaymentsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pending_payments);
    }
}
