package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_limits_warnings_container. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentLimitsWarningsContainerBinding extends ViewDataBinding {

    public FragmentLimitsWarningsContainerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentLimitsWarningsContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentLimitsWarningsContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_limits_warnings_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLimitsWarningsContainerBinding bind(View view) {
        return (FragmentLimitsWarningsContainerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_limits_warnings_container);
    }
}
