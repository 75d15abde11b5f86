package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_change_my_password. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentChangeMyPasswordBinding extends ViewDataBinding {

    public FragmentChangeMyPasswordBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentChangeMyPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentChangeMyPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_my_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChangeMyPasswordBinding bind(View view) {
        return (FragmentChangeMyPasswordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_change_my_password);
    }
}
