package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_change_prepaid_to_postpaid. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentChangePrepaidToPostpaidBinding extends ViewDataBinding {

    public FragmentChangePrepaidToPostpaidBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentChangePrepaidToPostpaidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentChangePrepaidToPostpaidBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_prepaid_to_postpaid, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChangePrepaidToPostpaidBinding bind(View view) {
        return (FragmentChangePrepaidToPostpaidBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_change_prepaid_to_postpaid);
    }
}
