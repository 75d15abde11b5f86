package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_confirm_recharge_periodical. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogConfirmRechargePeriodicalBinding extends ViewDataBinding {

    public DialogConfirmRechargePeriodicalBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogConfirmRechargePeriodicalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogConfirmRechargePeriodicalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_recharge_periodical, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogConfirmRechargePeriodicalBinding bind(View view) {
        return (DialogConfirmRechargePeriodicalBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_confirm_recharge_periodical);
    }
}
