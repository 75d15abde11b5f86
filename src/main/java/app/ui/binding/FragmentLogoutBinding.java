package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_logout. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentLogoutBinding extends ViewDataBinding {

    public FragmentLogoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentLogoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentLogoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_logout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLogoutBinding bind(View view) {
        return (FragmentLogoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_logout);
    }
}
