package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout view_section_mgm_you_have_from_gift. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ViewSectionMgmYouHaveFromGiftBinding extends ViewDataBinding {

    public ViewSectionMgmYouHaveFromGiftBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ViewSectionMgmYouHaveFromGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ViewSectionMgmYouHaveFromGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_section_mgm_you_have_from_gift, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSectionMgmYouHaveFromGiftBinding bind(View view) {
        return (ViewSectionMgmYouHaveFromGiftBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_section_mgm_you_have_from_gift);
    }
}
