package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_bundle. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentBundleBinding extends ViewDataBinding {

    public FragmentBundleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentBundleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentBundleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bundle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBundleBinding bind(View view) {
        return (FragmentBundleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bundle);
    }
}
