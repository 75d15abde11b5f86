package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_change_prepaid_to_postpaid_confirm. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentChangePrepaidToPostpaidConfirmBinding extends ViewDataBinding {

    public FragmentChangePrepaidToPostpaidConfirmBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentChangePrepaidToPostpaidConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentChangePrepaidToPostpaidConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_prepaid_to_postpaid_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChangePrepaidToPostpaidConfirmBinding bind(View view) {
        return (FragmentChangePrepaidToPostpaidConfirmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_change_prepaid_to_postpaid_confirm);
    }
}
