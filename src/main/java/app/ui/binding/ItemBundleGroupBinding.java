package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout item_bundle_group. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ItemBundleGroupBinding extends ViewDataBinding {

    public ItemBundleGroupBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemBundleGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemBundleGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bundle_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBundleGroupBinding bind(View view) {
        return (ItemBundleGroupBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_bundle_group);
    }
}
