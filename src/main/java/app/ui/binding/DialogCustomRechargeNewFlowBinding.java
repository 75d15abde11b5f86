package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_custom_recharge_new_flow. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogCustomRechargeNewFlowBinding extends ViewDataBinding {

    public DialogCustomRechargeNewFlowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogCustomRechargeNewFlowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogCustomRechargeNewFlowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom_recharge_new_flow, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCustomRechargeNewFlowBinding bind(View view) {
        return (DialogCustomRechargeNewFlowBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_custom_recharge_new_flow);
    }
}
