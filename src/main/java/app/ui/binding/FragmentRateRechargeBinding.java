package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_rate_recharge. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentRateRechargeBinding extends ViewDataBinding {

    public FragmentRateRechargeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRateRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRateRechargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rate_recharge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRateRechargeBinding bind(View view) {
        return (FragmentRateRechargeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rate_recharge);
    }
}
