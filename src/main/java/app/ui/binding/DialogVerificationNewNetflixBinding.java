package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_verification_new_netflix. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogVerificationNewNetflixBinding extends ViewDataBinding {

    public DialogVerificationNewNetflixBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogVerificationNewNetflixBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogVerificationNewNetflixBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_verification_new_netflix, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVerificationNewNetflixBinding bind(View view) {
        return (DialogVerificationNewNetflixBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_verification_new_netflix);
    }
}
