package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_deco_confirmation. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentDecoConfirmationBinding extends ViewDataBinding {

    public FragmentDecoConfirmationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentDecoConfirmationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDecoConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_deco_confirmation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDecoConfirmationBinding bind(View view) {
        return (FragmentDecoConfirmationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_deco_confirmation);
    }
}
