package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_melbelia_tv_change_pin. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentTvChangePinBinding extends ViewDataBinding {

    public FragmentTvChangePinBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentTvChangePinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentTvChangePinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_melbelia_tv_change_pin, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTvChangePinBinding bind(View view) {
        return (FragmentTvChangePinBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_melbelia_tv_change_pin);
    }
}
