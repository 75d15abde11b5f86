package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_sim_activation. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentSimActivationBinding extends ViewDataBinding {

    public FragmentSimActivationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentSimActivationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSimActivationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sim_activation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSimActivationBinding bind(View view) {
        return (FragmentSimActivationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sim_activation);
    }
}
