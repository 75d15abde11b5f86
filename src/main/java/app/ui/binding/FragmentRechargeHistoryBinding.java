package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_recharge_history. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentRechargeHistoryBinding extends ViewDataBinding {

    public FragmentRechargeHistoryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRechargeHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRechargeHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRechargeHistoryBinding bind(View view) {
        return (FragmentRechargeHistoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_recharge_history);
    }
}
