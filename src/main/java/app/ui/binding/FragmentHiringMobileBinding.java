package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_hiring_mobile. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentHiringMobileBinding extends ViewDataBinding {

    public FragmentHiringMobileBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentHiringMobileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentHiringMobileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hiring_mobile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHiringMobileBinding bind(View view) {
        return (FragmentHiringMobileBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_hiring_mobile);
    }
}
