package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_simple_bottomsheet. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentSimpleBottomsheetBinding extends ViewDataBinding {

    public FragmentSimpleBottomsheetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentSimpleBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSimpleBottomsheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simple_bottomsheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSimpleBottomsheetBinding bind(View view) {
        return (FragmentSimpleBottomsheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_simple_bottomsheet);
    }
}
