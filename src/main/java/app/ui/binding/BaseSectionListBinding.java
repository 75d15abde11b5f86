package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout base_section_list. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class BaseSectionListBinding extends ViewDataBinding {

    public BaseSectionListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static BaseSectionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BaseSectionListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_section_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseSectionListBinding bind(View view) {
        return (BaseSectionListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_section_list);
    }
}
