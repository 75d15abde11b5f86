package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_limits_warnings_choice_bottomsheet. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentLimitsWarningsChoiceBottomsheetBinding extends ViewDataBinding {

    public FragmentLimitsWarningsChoiceBottomsheetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentLimitsWarningsChoiceBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentLimitsWarningsChoiceBottomsheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_limits_warnings_choice_bottomsheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLimitsWarningsChoiceBottomsheetBinding bind(View view) {
        return (FragmentLimitsWarningsChoiceBottomsheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_limits_warnings_choice_bottomsheet);
    }
}
