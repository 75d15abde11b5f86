package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout view_section_mgm_you_have_in_bag. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ViewSectionMgmYouHaveInBagBinding extends ViewDataBinding {

    public ViewSectionMgmYouHaveInBagBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ViewSectionMgmYouHaveInBagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ViewSectionMgmYouHaveInBagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_section_mgm_you_have_in_bag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSectionMgmYouHaveInBagBinding bind(View view) {
        return (ViewSectionMgmYouHaveInBagBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_section_mgm_you_have_in_bag);
    }
}
