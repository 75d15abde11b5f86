package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_expired_bundles. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentExpiredBundlesBinding extends ViewDataBinding {

    public FragmentExpiredBundlesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentExpiredBundlesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentExpiredBundlesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_expired_bundles, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentExpiredBundlesBinding bind(View view) {
        return (FragmentExpiredBundlesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_expired_bundles);
    }
}
