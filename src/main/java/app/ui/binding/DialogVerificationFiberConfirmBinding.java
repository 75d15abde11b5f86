package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_verification_fiber_confirm. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogVerificationFiberConfirmBinding extends ViewDataBinding {

    public DialogVerificationFiberConfirmBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogVerificationFiberConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogVerificationFiberConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_verification_fiber_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVerificationFiberConfirmBinding bind(View view) {
        return (DialogVerificationFiberConfirmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_verification_fiber_confirm);
    }
}
