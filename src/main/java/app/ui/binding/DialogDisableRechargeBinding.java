package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_disable_recharge. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogDisableRechargeBinding extends ViewDataBinding {

    public DialogDisableRechargeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogDisableRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogDisableRechargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_disable_recharge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDisableRechargeBinding bind(View view) {
        return (DialogDisableRechargeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_disable_recharge);
    }
}
