package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout item_bottom_navigation. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ItemBottomNavigationBinding extends ViewDataBinding {

    public ItemBottomNavigationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemBottomNavigationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemBottomNavigationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bottom_navigation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBottomNavigationBinding bind(View view) {
        return (ItemBottomNavigationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_bottom_navigation);
    }
}
