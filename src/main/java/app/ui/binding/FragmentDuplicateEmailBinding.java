package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_duplicate_email. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentDuplicateEmailBinding extends ViewDataBinding {

    public FragmentDuplicateEmailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentDuplicateEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDuplicateEmailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_duplicate_email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDuplicateEmailBinding bind(View view) {
        return (FragmentDuplicateEmailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_duplicate_email);
    }
}
