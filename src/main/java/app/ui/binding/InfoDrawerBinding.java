package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout info_drawer. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class InfoDrawerBinding extends ViewDataBinding {

    public InfoDrawerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static InfoDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (InfoDrawerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.info_drawer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InfoDrawerBinding bind(View view) {
        return (InfoDrawerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.info_drawer);
    }
}
