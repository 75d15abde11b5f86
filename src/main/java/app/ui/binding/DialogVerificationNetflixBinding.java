package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_verification_netflix. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogVerificationNetflixBinding extends ViewDataBinding {

    public DialogVerificationNetflixBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogVerificationNetflixBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogVerificationNetflixBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_verification_netflix, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVerificationNetflixBinding bind(View view) {
        return (DialogVerificationNetflixBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_verification_netflix);
    }
}
