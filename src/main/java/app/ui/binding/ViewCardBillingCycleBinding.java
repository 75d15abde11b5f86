package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout view_card_billing_cycle. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ViewCardBillingCycleBinding extends ViewDataBinding {

    public ViewCardBillingCycleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ViewCardBillingCycleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ViewCardBillingCycleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_card_billing_cycle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewCardBillingCycleBinding bind(View view) {
        return (ViewCardBillingCycleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_card_billing_cycle);
    }
}
