package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_recharge_once. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentRechargeOnceBinding extends ViewDataBinding {

    public FragmentRechargeOnceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRechargeOnceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRechargeOnceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge_once, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRechargeOnceBinding bind(View view) {
        return (FragmentRechargeOnceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_recharge_once);
    }
}
