package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_duplicate_no_change. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentDuplicateNoChangeBinding extends ViewDataBinding {

    public FragmentDuplicateNoChangeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentDuplicateNoChangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDuplicateNoChangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_duplicate_no_change, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDuplicateNoChangeBinding bind(View view) {
        return (FragmentDuplicateNoChangeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_duplicate_no_change);
    }
}
