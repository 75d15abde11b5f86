package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_lock_unlock. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentLockUnlockBinding extends ViewDataBinding {

    public FragmentLockUnlockBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentLockUnlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentLockUnlockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lock_unlock, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLockUnlockBinding bind(View view) {
        return (FragmentLockUnlockBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_lock_unlock);
    }
}
