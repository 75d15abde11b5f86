package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_rate_error_no_balance. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogRateErrorNoBalanceBinding extends ViewDataBinding {

    public DialogRateErrorNoBalanceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogRateErrorNoBalanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogRateErrorNoBalanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rate_error_no_balance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRateErrorNoBalanceBinding bind(View view) {
        return (DialogRateErrorNoBalanceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_rate_error_no_balance);
    }
}
