package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_comunication. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentComunicationBinding extends ViewDataBinding {

    public FragmentComunicationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentComunicationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentComunicationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comunication, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentComunicationBinding bind(View view) {
        return (FragmentComunicationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_comunication);
    }
}
