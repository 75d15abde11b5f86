package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout view_credit_card. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ViewCreditCardBinding extends ViewDataBinding {

    public ViewCreditCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ViewCreditCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ViewCreditCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_credit_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewCreditCardBinding bind(View view) {
        return (ViewCreditCardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_credit_card);
    }
}
