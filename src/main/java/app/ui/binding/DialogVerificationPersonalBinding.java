package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_verification_personal. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogVerificationPersonalBinding extends ViewDataBinding {

    public DialogVerificationPersonalBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogVerificationPersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogVerificationPersonalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_verification_personal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVerificationPersonalBinding bind(View view) {
        return (DialogVerificationPersonalBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_verification_personal);
    }
}
