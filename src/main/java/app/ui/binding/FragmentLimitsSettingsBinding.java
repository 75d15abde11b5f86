package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_limits_settings. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentLimitsSettingsBinding extends ViewDataBinding {

    public FragmentLimitsSettingsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentLimitsSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentLimitsSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_limits_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLimitsSettingsBinding bind(View view) {
        return (FragmentLimitsSettingsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_limits_settings);
    }
}
