package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_spent_bundles. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentSpentBundlesBinding extends ViewDataBinding {

    public FragmentSpentBundlesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentSpentBundlesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSpentBundlesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_spent_bundles, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSpentBundlesBinding bind(View view) {
        return (FragmentSpentBundlesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_spent_bundles);
    }
}
