package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_warnings_setting. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentWarningsSettingBinding extends ViewDataBinding {

    public FragmentWarningsSettingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentWarningsSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentWarningsSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_warnings_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWarningsSettingBinding bind(View view) {
        return (FragmentWarningsSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_warnings_setting);
    }
}
