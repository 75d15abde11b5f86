package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_data_share_container. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentDataShareContainerBinding extends ViewDataBinding {

    public FragmentDataShareContainerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentDataShareContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDataShareContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_data_share_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDataShareContainerBinding bind(View view) {
        return (FragmentDataShareContainerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_data_share_container);
    }
}
