package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_bundle_group_list. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentBundleGroupListBinding extends ViewDataBinding {

    public FragmentBundleGroupListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentBundleGroupListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentBundleGroupListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bundle_group_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBundleGroupListBinding bind(View view) {
        return (FragmentBundleGroupListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bundle_group_list);
    }
}
