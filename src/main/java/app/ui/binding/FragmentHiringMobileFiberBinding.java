package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_hiring_mobile_fiber. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentHiringMobileFiberBinding extends ViewDataBinding {

    public FragmentHiringMobileFiberBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentHiringMobileFiberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentHiringMobileFiberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hiring_mobile_fiber, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHiringMobileFiberBinding bind(View view) {
        return (FragmentHiringMobileFiberBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_hiring_mobile_fiber);
    }
}
