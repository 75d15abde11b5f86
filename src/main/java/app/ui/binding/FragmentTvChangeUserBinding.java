package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_melbelia_tv_change_user. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentTvChangeUserBinding extends ViewDataBinding {

    public FragmentTvChangeUserBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentTvChangeUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentTvChangeUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_melbelia_tv_change_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTvChangeUserBinding bind(View view) {
        return (FragmentTvChangeUserBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_melbelia_tv_change_user);
    }
}
