package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_limits_warnings. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentLimitsWarningsBinding extends ViewDataBinding {

    public FragmentLimitsWarningsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentLimitsWarningsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentLimitsWarningsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_limits_warnings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLimitsWarningsBinding bind(View view) {
        return (FragmentLimitsWarningsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_limits_warnings);
    }
}
