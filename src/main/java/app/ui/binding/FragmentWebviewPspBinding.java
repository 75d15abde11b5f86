package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_webview_psp. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentWebviewPspBinding extends ViewDataBinding {

    public FragmentWebviewPspBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentWebviewPspBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentWebviewPspBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview_psp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWebviewPspBinding bind(View view) {
        return (FragmentWebviewPspBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_webview_psp);
    }
}
