package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_mgm_operations. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentMgmOperationsBinding extends ViewDataBinding {

    public FragmentMgmOperationsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentMgmOperationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentMgmOperationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mgm_operations, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMgmOperationsBinding bind(View view) {
        return (FragmentMgmOperationsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mgm_operations);
    }
}
