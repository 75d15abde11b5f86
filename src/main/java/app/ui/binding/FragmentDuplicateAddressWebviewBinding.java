package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_duplicate_address_webview. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentDuplicateAddressWebviewBinding extends ViewDataBinding {

    public FragmentDuplicateAddressWebviewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentDuplicateAddressWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDuplicateAddressWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_duplicate_address_webview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDuplicateAddressWebviewBinding bind(View view) {
        return (FragmentDuplicateAddressWebviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_duplicate_address_webview);
    }
}
