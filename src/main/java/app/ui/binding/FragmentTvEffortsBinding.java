package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_melbelia_tv_efforts. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentTvEffortsBinding extends ViewDataBinding {

    public FragmentTvEffortsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentTvEffortsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentTvEffortsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_melbelia_tv_efforts, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTvEffortsBinding bind(View view) {
        return (FragmentTvEffortsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_melbelia_tv_efforts);
    }
}
