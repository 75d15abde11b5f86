package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout item_my_deadlines_product. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ItemMyDeadlinesProductBinding extends ViewDataBinding {

    public ItemMyDeadlinesProductBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemMyDeadlinesProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemMyDeadlinesProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_deadlines_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyDeadlinesProductBinding bind(View view) {
        return (ItemMyDeadlinesProductBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_my_deadlines_product);
    }
}
