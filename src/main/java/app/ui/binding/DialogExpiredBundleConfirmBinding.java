package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_expired_bundle_confirm. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogExpiredBundleConfirmBinding extends ViewDataBinding {

    public DialogExpiredBundleConfirmBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogExpiredBundleConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogExpiredBundleConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_expired_bundle_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogExpiredBundleConfirmBinding bind(View view) {
        return (DialogExpiredBundleConfirmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_expired_bundle_confirm);
    }
}
