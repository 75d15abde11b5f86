package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout item_image. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ItemImageBinding extends ViewDataBinding {

    public ItemImageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImageBinding bind(View view) {
        return (ItemImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_image);
    }
}
