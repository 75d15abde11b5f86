package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_expired_bundle_active. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogExpiredBundleActiveBinding extends ViewDataBinding {

    public DialogExpiredBundleActiveBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogExpiredBundleActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogExpiredBundleActiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_expired_bundle_active, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogExpiredBundleActiveBinding bind(View view) {
        return (DialogExpiredBundleActiveBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_expired_bundle_active);
    }
}
