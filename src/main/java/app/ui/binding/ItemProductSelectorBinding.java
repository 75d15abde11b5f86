package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout item_product_selector. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ItemProductSelectorBinding extends ViewDataBinding {

    public ItemProductSelectorBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemProductSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemProductSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_selector, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductSelectorBinding bind(View view) {
        return (ItemProductSelectorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_product_selector);
    }
}
