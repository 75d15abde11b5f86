package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_rate_conditions_bottomsheet. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentRateConditionsBottomsheetBinding extends ViewDataBinding {

    public FragmentRateConditionsBottomsheetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRateConditionsBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRateConditionsBottomsheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rate_conditions_bottomsheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRateConditionsBottomsheetBinding bind(View view) {
        return (FragmentRateConditionsBottomsheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rate_conditions_bottomsheet);
    }
}
