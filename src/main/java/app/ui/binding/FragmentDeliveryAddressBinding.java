package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_delivery_address. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentDeliveryAddressBinding extends ViewDataBinding {

    public FragmentDeliveryAddressBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentDeliveryAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDeliveryAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDeliveryAddressBinding bind(View view) {
        return (FragmentDeliveryAddressBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_delivery_address);
    }
}
