package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_sim. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentSimBinding extends ViewDataBinding {

    public FragmentSimBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentSimBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSimBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sim, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSimBinding bind(View view) {
        return (FragmentSimBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sim);
    }
}
