package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_expired. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentExpiredBinding extends ViewDataBinding {

    public FragmentExpiredBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentExpiredBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentExpiredBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_expired, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentExpiredBinding bind(View view) {
        return (FragmentExpiredBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_expired);
    }
}
