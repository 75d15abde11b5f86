package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_recharge_periodical_info. its action button; the root is reached through getRoot().
 */
public abstract class FragmentRechargePeriodicalInfoBinding extends ViewDataBinding {

    public final android.view.View actionButton;

    public FragmentRechargePeriodicalInfoBinding(Object bindingComponent, View root, int localFieldCount, android.view.View actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    public static FragmentRechargePeriodicalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRechargePeriodicalInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge_periodical_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRechargePeriodicalInfoBinding bind(View view) {
        return (FragmentRechargePeriodicalInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_recharge_periodical_info);
    }
}
