package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_repair_my_phone. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentRepairMyPhoneBinding extends ViewDataBinding {

    public FragmentRepairMyPhoneBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRepairMyPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRepairMyPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_repair_my_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRepairMyPhoneBinding bind(View view) {
        return (FragmentRepairMyPhoneBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_repair_my_phone);
    }
}
