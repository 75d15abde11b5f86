package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_my_contract. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentMyContractBinding extends ViewDataBinding {

    public FragmentMyContractBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentMyContractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentMyContractBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_contract, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyContractBinding bind(View view) {
        return (FragmentMyContractBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_contract);
    }
}
