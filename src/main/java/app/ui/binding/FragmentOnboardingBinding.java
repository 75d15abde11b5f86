package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_onboarding. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentOnboardingBinding extends ViewDataBinding {

    public FragmentOnboardingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentOnboardingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOnboardingBinding bind(View view) {
        return (FragmentOnboardingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_onboarding);
    }
}
