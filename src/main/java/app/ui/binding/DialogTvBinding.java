package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_melbelia_tv. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogTvBinding extends ViewDataBinding {

    public DialogTvBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogTvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogTvBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_melbelia_tv, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogTvBinding bind(View view) {
        return (DialogTvBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_melbelia_tv);
    }
}
