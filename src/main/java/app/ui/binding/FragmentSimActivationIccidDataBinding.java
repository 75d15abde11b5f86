package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_sim_activation_iccid_data. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentSimActivationIccidDataBinding extends ViewDataBinding {

    public FragmentSimActivationIccidDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentSimActivationIccidDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSimActivationIccidDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sim_activation_iccid_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSimActivationIccidDataBinding bind(View view) {
        return (FragmentSimActivationIccidDataBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sim_activation_iccid_data);
    }
}
