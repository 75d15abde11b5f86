package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_rate_confirmation. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentRateConfirmationBinding extends ViewDataBinding {

    public FragmentRateConfirmationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRateConfirmationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRateConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rate_confirmation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRateConfirmationBinding bind(View view) {
        return (FragmentRateConfirmationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rate_confirmation);
    }
}
