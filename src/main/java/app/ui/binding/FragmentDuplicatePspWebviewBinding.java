package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_duplicate_psp_webview. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentDuplicatePspWebviewBinding extends ViewDataBinding {

    public FragmentDuplicatePspWebviewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentDuplicatePspWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDuplicatePspWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_duplicate_psp_webview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDuplicatePspWebviewBinding bind(View view) {
        return (FragmentDuplicatePspWebviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_duplicate_psp_webview);
    }
}
