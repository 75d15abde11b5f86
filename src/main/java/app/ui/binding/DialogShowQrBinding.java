package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_show_qr. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogShowQrBinding extends ViewDataBinding {

    public DialogShowQrBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogShowQrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogShowQrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_show_qr, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogShowQrBinding bind(View view) {
        return (DialogShowQrBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_show_qr);
    }
}
