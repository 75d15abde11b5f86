package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_limits_warnings_info_bottomsheet. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentLimitsWarningsInfoBottomsheetBinding extends ViewDataBinding {

    public FragmentLimitsWarningsInfoBottomsheetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentLimitsWarningsInfoBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentLimitsWarningsInfoBottomsheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_limits_warnings_info_bottomsheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLimitsWarningsInfoBottomsheetBinding bind(View view) {
        return (FragmentLimitsWarningsInfoBottomsheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_limits_warnings_info_bottomsheet);
    }
}
