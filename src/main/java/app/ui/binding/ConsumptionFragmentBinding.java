package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout consumption_fragment: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class ConsumptionFragmentBinding extends ViewDataBinding {

    public final TabLayout tablayoutProductListProductType;

    public ConsumptionFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            TabLayout tablayoutProductListProductType) {
        super(bindingComponent, root, localFieldCount);
        this.tablayoutProductListProductType = tablayoutProductListProductType;
    }

    public static ConsumptionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ConsumptionFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consumption_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ConsumptionFragmentBinding bind(View view) {
        return (ConsumptionFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.consumption_fragment);
    }
}
