package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_consumption_detail_data. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentConsumptionDetailDataBinding extends ViewDataBinding {

    public FragmentConsumptionDetailDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentConsumptionDetailDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentConsumptionDetailDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consumption_detail_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConsumptionDetailDataBinding bind(View view) {
        return (FragmentConsumptionDetailDataBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_consumption_detail_data);
    }
}
