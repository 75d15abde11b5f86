package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_product_selector: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentProductSelectorBinding extends ViewDataBinding {

    public final RecyclerView recyclerProductSelectorItems;
    public final TextView textEmptyMessage;

    public FragmentProductSelectorBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerProductSelectorItems,
            TextView textEmptyMessage) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerProductSelectorItems = recyclerProductSelectorItems;
        this.textEmptyMessage = textEmptyMessage;
    }

    public static FragmentProductSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentProductSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_selector, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProductSelectorBinding bind(View view) {
        return (FragmentProductSelectorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_product_selector);
    }
}
