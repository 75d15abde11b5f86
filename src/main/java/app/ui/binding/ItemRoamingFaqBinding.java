package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout item_roaming_faq. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ItemRoamingFaqBinding extends ViewDataBinding {

    public ItemRoamingFaqBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemRoamingFaqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemRoamingFaqBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_roaming_faq, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRoamingFaqBinding bind(View view) {
        return (ItemRoamingFaqBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_roaming_faq);
    }
}
