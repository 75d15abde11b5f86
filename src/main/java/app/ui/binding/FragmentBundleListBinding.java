package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_bundle_list. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentBundleListBinding extends ViewDataBinding {

    public FragmentBundleListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentBundleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentBundleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bundle_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBundleListBinding bind(View view) {
        return (FragmentBundleListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bundle_list);
    }
}
