package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;
import melbelia.presentation.features.personalArea.personalInfo.viewComponents.ManagePersonalInfoView;

/**
 * Binding of layout fragment_personal_info: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentPersonalInfoBinding extends ViewDataBinding {

    public final ManagePersonalInfoView personalInfoView;

    public FragmentPersonalInfoBinding(Object bindingComponent, View root, int localFieldCount,
            ManagePersonalInfoView personalInfoView) {
        super(bindingComponent, root, localFieldCount);
        this.personalInfoView = personalInfoView;
    }

    public static FragmentPersonalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentPersonalInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonalInfoBinding bind(View view) {
        return (FragmentPersonalInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_personal_info);
    }
}
