package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_sim_activation_iccid. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentSimActivationIccidBinding extends ViewDataBinding {

    public FragmentSimActivationIccidBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentSimActivationIccidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSimActivationIccidBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sim_activation_iccid, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSimActivationIccidBinding bind(View view) {
        return (FragmentSimActivationIccidBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sim_activation_iccid);
    }
}
