package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_sim_activation_qr. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentSimActivationQrBinding extends ViewDataBinding {

    public FragmentSimActivationQrBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentSimActivationQrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSimActivationQrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sim_activation_qr, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSimActivationQrBinding bind(View view) {
        return (FragmentSimActivationQrBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sim_activation_qr);
    }
}
