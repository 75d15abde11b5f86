package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout item_submenu. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ItemSubmenuBinding extends ViewDataBinding {

    public ItemSubmenuBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSubmenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSubmenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_submenu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSubmenuBinding bind(View view) {
        return (ItemSubmenuBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_submenu);
    }
}
