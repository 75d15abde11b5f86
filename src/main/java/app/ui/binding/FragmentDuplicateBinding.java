package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_duplicate. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentDuplicateBinding extends ViewDataBinding {

    public FragmentDuplicateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentDuplicateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDuplicateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_duplicate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDuplicateBinding bind(View view) {
        return (FragmentDuplicateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_duplicate);
    }
}
