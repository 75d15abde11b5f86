package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_verification_purchase. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogVerificationPurchaseBinding extends ViewDataBinding {

    public DialogVerificationPurchaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogVerificationPurchaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogVerificationPurchaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_verification_purchase, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVerificationPurchaseBinding bind(View view) {
        return (DialogVerificationPurchaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_verification_purchase);
    }
}
