package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_rate_fiber_confirm. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentRateFiberConfirmBinding extends ViewDataBinding {

    public FragmentRateFiberConfirmBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRateFiberConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRateFiberConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rate_fiber_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRateFiberConfirmBinding bind(View view) {
        return (FragmentRateFiberConfirmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rate_fiber_confirm);
    }
}
