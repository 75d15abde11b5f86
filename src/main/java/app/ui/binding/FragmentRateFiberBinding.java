package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_rate_fiber. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentRateFiberBinding extends ViewDataBinding {

    public FragmentRateFiberBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRateFiberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRateFiberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rate_fiber, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRateFiberBinding bind(View view) {
        return (FragmentRateFiberBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rate_fiber);
    }
}
