package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_payment_data. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentPaymentDataBinding extends ViewDataBinding {

    public FragmentPaymentDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentPaymentDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentPaymentDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaymentDataBinding bind(View view) {
        return (FragmentPaymentDataBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_payment_data);
    }
}
