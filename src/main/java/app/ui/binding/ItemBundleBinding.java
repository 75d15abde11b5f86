package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout item_bundle. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ItemBundleBinding extends ViewDataBinding {

    public ItemBundleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemBundleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemBundleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bundle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBundleBinding bind(View view) {
        return (ItemBundleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_bundle);
    }
}
