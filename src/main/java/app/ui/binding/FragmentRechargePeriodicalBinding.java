package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_recharge_periodical. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentRechargePeriodicalBinding extends ViewDataBinding {

    public FragmentRechargePeriodicalBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRechargePeriodicalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRechargePeriodicalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge_periodical, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRechargePeriodicalBinding bind(View view) {
        return (FragmentRechargePeriodicalBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_recharge_periodical);
    }
}
