package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_limits_setting. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentLimitsSettingBinding extends ViewDataBinding {

    public FragmentLimitsSettingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentLimitsSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentLimitsSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_limits_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLimitsSettingBinding bind(View view) {
        return (FragmentLimitsSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_limits_setting);
    }
}
