package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_confirm_recharge_secure_payment. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogConfirmRechargeSecurePaymentBinding extends ViewDataBinding {

    public DialogConfirmRechargeSecurePaymentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogConfirmRechargeSecurePaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogConfirmRechargeSecurePaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_recharge_secure_payment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogConfirmRechargeSecurePaymentBinding bind(View view) {
        return (DialogConfirmRechargeSecurePaymentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_confirm_recharge_secure_payment);
    }
}
