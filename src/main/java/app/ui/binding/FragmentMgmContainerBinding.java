package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_mgm_container. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentMgmContainerBinding extends ViewDataBinding {

    public FragmentMgmContainerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentMgmContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentMgmContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mgm_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMgmContainerBinding bind(View view) {
        return (FragmentMgmContainerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mgm_container);
    }
}
