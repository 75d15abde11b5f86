package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_hiring_fiber. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentHiringFiberBinding extends ViewDataBinding {

    public FragmentHiringFiberBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentHiringFiberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentHiringFiberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hiring_fiber, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHiringFiberBinding bind(View view) {
        return (FragmentHiringFiberBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_hiring_fiber);
    }
}
