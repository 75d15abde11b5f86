package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout toolbar_layout. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public ToolbarLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ToolbarLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarLayoutBinding bind(View view) {
        return (ToolbarLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar_layout);
    }
}
