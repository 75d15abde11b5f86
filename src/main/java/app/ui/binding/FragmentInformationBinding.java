package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_information. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentInformationBinding extends ViewDataBinding {

    public FragmentInformationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_information, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInformationBinding bind(View view) {
        return (FragmentInformationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_information);
    }
}
