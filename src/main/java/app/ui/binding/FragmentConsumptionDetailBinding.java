package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_consumption_detail. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentConsumptionDetailBinding extends ViewDataBinding {

    public FragmentConsumptionDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentConsumptionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentConsumptionDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consumption_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConsumptionDetailBinding bind(View view) {
        return (FragmentConsumptionDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_consumption_detail);
    }
}
