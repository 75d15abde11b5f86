package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_confirm_change_my_password. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogConfirmChangeMyPasswordBinding extends ViewDataBinding {

    public DialogConfirmChangeMyPasswordBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogConfirmChangeMyPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogConfirmChangeMyPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_change_my_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogConfirmChangeMyPasswordBinding bind(View view) {
        return (DialogConfirmChangeMyPasswordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_confirm_change_my_password);
    }
}
