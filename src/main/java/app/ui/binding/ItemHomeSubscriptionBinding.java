package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout item_home_subscription. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ItemHomeSubscriptionBinding extends ViewDataBinding {

    public ItemHomeSubscriptionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemHomeSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemHomeSubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_subscription, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeSubscriptionBinding bind(View view) {
        return (ItemHomeSubscriptionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_subscription);
    }
}
