package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_product_list. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentProductListBinding extends ViewDataBinding {

    public FragmentProductListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentProductListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProductListBinding bind(View view) {
        return (FragmentProductListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_product_list);
    }
}
