package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_sign_up. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DuplicateEmailViewBinding extends ViewDataBinding {

    public DuplicateEmailViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DuplicateEmailViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DuplicateEmailViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DuplicateEmailViewBinding bind(View view) {
        return (DuplicateEmailViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sign_up);
    }
}
