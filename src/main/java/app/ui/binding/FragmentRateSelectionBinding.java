package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_rate_selection. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentRateSelectionBinding extends ViewDataBinding {

    public FragmentRateSelectionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRateSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRateSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rate_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRateSelectionBinding bind(View view) {
        return (FragmentRateSelectionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rate_selection);
    }
}
