package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_verification_address. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogVerificationAddressBinding extends ViewDataBinding {

    public DialogVerificationAddressBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogVerificationAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogVerificationAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_verification_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVerificationAddressBinding bind(View view) {
        return (DialogVerificationAddressBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_verification_address);
    }
}
