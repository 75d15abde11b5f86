package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout view_section_mgm_you_have_in_piggy_bank. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ViewSectionMgmYouHaveInPiggyBankBinding extends ViewDataBinding {

    public ViewSectionMgmYouHaveInPiggyBankBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ViewSectionMgmYouHaveInPiggyBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ViewSectionMgmYouHaveInPiggyBankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_section_mgm_you_have_in_piggy_bank, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSectionMgmYouHaveInPiggyBankBinding bind(View view) {
        return (ViewSectionMgmYouHaveInPiggyBankBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_section_mgm_you_have_in_piggy_bank);
    }
}
