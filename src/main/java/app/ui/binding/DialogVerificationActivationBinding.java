package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_verification_activation. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogVerificationActivationBinding extends ViewDataBinding {

    public DialogVerificationActivationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogVerificationActivationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogVerificationActivationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_verification_activation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVerificationActivationBinding bind(View view) {
        return (DialogVerificationActivationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_verification_activation);
    }
}
