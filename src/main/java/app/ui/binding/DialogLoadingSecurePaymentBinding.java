package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_loading_secure_payment. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogLoadingSecurePaymentBinding extends ViewDataBinding {

    public DialogLoadingSecurePaymentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogLoadingSecurePaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogLoadingSecurePaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading_secure_payment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogLoadingSecurePaymentBinding bind(View view) {
        return (DialogLoadingSecurePaymentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_loading_secure_payment);
    }
}
