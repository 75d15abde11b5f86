package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_rate_bottomsheet_hiring. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentRateBottomsheetHiringBinding extends ViewDataBinding {

    public FragmentRateBottomsheetHiringBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRateBottomsheetHiringBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRateBottomsheetHiringBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rate_bottomsheet_hiring, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRateBottomsheetHiringBinding bind(View view) {
        return (FragmentRateBottomsheetHiringBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rate_bottomsheet_hiring);
    }
}
