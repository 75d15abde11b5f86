package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_rate_extra_infobottomsheet. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentRateExtraInfobottomsheetBinding extends ViewDataBinding {

    public FragmentRateExtraInfobottomsheetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRateExtraInfobottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRateExtraInfobottomsheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rate_extra_infobottomsheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRateExtraInfobottomsheetBinding bind(View view) {
        return (FragmentRateExtraInfobottomsheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rate_extra_infobottomsheet);
    }
}
