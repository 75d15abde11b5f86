package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_portability. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentPortabilityBinding extends ViewDataBinding {

    public FragmentPortabilityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentPortabilityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentPortabilityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_portability, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPortabilityBinding bind(View view) {
        return (FragmentPortabilityBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_portability);
    }
}
