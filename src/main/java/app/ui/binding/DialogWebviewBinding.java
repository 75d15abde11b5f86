package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_webview. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogWebviewBinding extends ViewDataBinding {

    public DialogWebviewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_webview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWebviewBinding bind(View view) {
        return (DialogWebviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_webview);
    }
}
