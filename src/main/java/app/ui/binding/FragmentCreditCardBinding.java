package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_credit_card. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentCreditCardBinding extends ViewDataBinding {

    public FragmentCreditCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentCreditCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentCreditCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_credit_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreditCardBinding bind(View view) {
        return (FragmentCreditCardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_credit_card);
    }
}
