package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_expired_bundle_discontinued. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogExpiredBundleDiscontinuedBinding extends ViewDataBinding {

    public DialogExpiredBundleDiscontinuedBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogExpiredBundleDiscontinuedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogExpiredBundleDiscontinuedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_expired_bundle_discontinued, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogExpiredBundleDiscontinuedBinding bind(View view) {
        return (DialogExpiredBundleDiscontinuedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_expired_bundle_discontinued);
    }
}
