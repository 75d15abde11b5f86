package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_payment: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentPaymentBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public FragmentPaymentBinding(Object bindingComponent, View root, int localFieldCount,
            TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
    }

    public static FragmentPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentPaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaymentBinding bind(View view) {
        return (FragmentPaymentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_payment);
    }
}
