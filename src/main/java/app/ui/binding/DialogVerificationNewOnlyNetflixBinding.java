package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_verification_new_only_netflix. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogVerificationNewOnlyNetflixBinding extends ViewDataBinding {

    public DialogVerificationNewOnlyNetflixBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogVerificationNewOnlyNetflixBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogVerificationNewOnlyNetflixBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_verification_new_only_netflix, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVerificationNewOnlyNetflixBinding bind(View view) {
        return (DialogVerificationNewOnlyNetflixBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_verification_new_only_netflix);
    }
}
