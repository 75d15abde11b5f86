package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_mgm_use_euros. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentMgmUseEurosBinding extends ViewDataBinding {

    public FragmentMgmUseEurosBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentMgmUseEurosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentMgmUseEurosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mgm_use_euros, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMgmUseEurosBinding bind(View view) {
        return (FragmentMgmUseEurosBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mgm_use_euros);
    }
}
