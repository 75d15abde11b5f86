package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_verification_duplicate. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogVerificationDuplicateBinding extends ViewDataBinding {

    public DialogVerificationDuplicateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogVerificationDuplicateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogVerificationDuplicateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_verification_duplicate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVerificationDuplicateBinding bind(View view) {
        return (DialogVerificationDuplicateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_verification_duplicate);
    }
}
