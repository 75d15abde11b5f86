package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_melbelia_tv_channels. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentTvChannelsBinding extends ViewDataBinding {

    public FragmentTvChannelsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentTvChannelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentTvChannelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_melbelia_tv_channels, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTvChannelsBinding bind(View view) {
        return (FragmentTvChannelsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_melbelia_tv_channels);
    }
}
