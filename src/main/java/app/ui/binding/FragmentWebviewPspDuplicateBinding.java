package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_webview_psp_duplicate. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentWebviewPspDuplicateBinding extends ViewDataBinding {

    public FragmentWebviewPspDuplicateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentWebviewPspDuplicateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentWebviewPspDuplicateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview_psp_duplicate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWebviewPspDuplicateBinding bind(View view) {
        return (FragmentWebviewPspDuplicateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_webview_psp_duplicate);
    }
}
