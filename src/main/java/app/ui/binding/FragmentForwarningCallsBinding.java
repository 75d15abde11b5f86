package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_forwarning_calls. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentForwarningCallsBinding extends ViewDataBinding {

    public FragmentForwarningCallsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentForwarningCallsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentForwarningCallsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forwarning_calls, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentForwarningCallsBinding bind(View view) {
        return (FragmentForwarningCallsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_forwarning_calls);
    }
}
